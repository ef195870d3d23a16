/*
 * Binds the moon-calendar skeleton item, a LinearLayout root with a single TextView exposed as
 * phase. Both inflate overloads end in bind, so every binding, however it is created, has passed
 * the same lookup and cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoonCalendarSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phase;

  private MoonCalendarSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView phase) {
    this.rootView = rootView;
    this.phase = phase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moon_calendar_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The phase text view is the only required child. If it is absent, id still holds its id and
      // the code after the block throws a NullPointerException with its resource name, so callers
      // never receive a binding with a null phase.
      id = R.id.tv_moon_calendar_phase;
      TextView phase = ViewBindings.findChildViewById(rootView, id);
      if (phase == null) {
        break missingId;
      }

      return new MoonCalendarSkeletonBinding((LinearLayout) rootView, phase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
