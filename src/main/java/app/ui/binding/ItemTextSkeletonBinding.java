/*
 * Wraps the item_text_skeleton layout and exposes only its root LinearLayout; there are no child
 * fields and so no id lookups. The inflate overloads inflate the layout and pass the root to bind,
 * which only checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.pelnoria.midheaven.R;

public final class ItemTextSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTextSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind casts; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_text_skeleton, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSkeletonBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. Apart from that, the only
    // failure is a ClassCastException from the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemTextSkeletonBinding((LinearLayout) rootView);
  }
}
