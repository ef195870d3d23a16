/*
 * Wraps the inflated onboarding forecast layout, whose root must be a RelativeLayout and which
 * exposes no child views. Both inflate overloads end in bind, which only checks for null and casts
 * the root. getRoot therefore returns the same view that was inflated or passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;

public final class AstrologicalForecastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AstrologicalForecastBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstrologicalForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologicalForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_astrological_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstrologicalForecastBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null from a caller that skips nullness checks; this
    // check turns it into an exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AstrologicalForecastBinding((RelativeLayout) rootView);
  }
}
