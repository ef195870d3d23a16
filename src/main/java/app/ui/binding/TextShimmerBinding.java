/*
 * Wraps the text_shimmer layout, whose root view is itself the shimmer, so bind needs no child
 * lookup and cannot report a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout textShimmer;

  private TextShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout textShimmer) {
    this.rootView = rootView;
    this.textShimmer = textShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextShimmerBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView here, before the cast.
    Objects.requireNonNull(rootView, "rootView");
    ShimmerFrameLayout textShimmer = (ShimmerFrameLayout) rootView;

    // The same view is passed twice, so getRoot() and textShimmer always refer to one object; a
    // root that is not a ShimmerFrameLayout fails at the cast above with ClassCastException.
    return new TextShimmerBinding(textShimmer, textShimmer);
  }
}
