/*
 * Binds the onboarding everything layout and exposes only its RelativeLayout root, since no child
 * view is looked up. inflate builds the tree, and bind wraps it after a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.pelnoria.midheaven.R;

public final class OnboardingEverythingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OnboardingEverythingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingEverythingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingEverythingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_onboarding_everything, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingEverythingBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null argument is rejected here rather than
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new OnboardingEverythingBinding((RelativeLayout) rootView);
  }
}
