/*
 * Binds the moon calendar text content skeleton layout, which exposes no child views. bind only
 * checks and casts the root, and getRoot returns it as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.pelnoria.midheaven.R;

public final class MoonCalendarTextContentSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MoonCalendarTextContentSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarTextContentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarTextContentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.item_moon_calendar_text_content_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarTextContentSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds. This test makes a null
    // argument throw a NullPointerException named rootView instead of yielding a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new MoonCalendarTextContentSkeletonBinding((LinearLayout) rootView);
  }
}
