package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import net.pelnoria.midheaven.R;

import w1.c_2;

import e.e0_2;
import e.g0_2;

/**
 * Binding for a layout that is a single ShimmerFrameLayout.
 */
public final class TextShimmerBinding implements c_2 {
  @e0_2
  private final ShimmerFrameLayout rootView;

  @e0_2
  public final ShimmerFrameLayout textShimmer;

  private TextShimmerBinding(@e0_2 ShimmerFrameLayout rootView,
      @e0_2 ShimmerFrameLayout textShimmer) {
    this.rootView = rootView;
    this.textShimmer = textShimmer;
  }

  @Override
  @e0_2
  public ShimmerFrameLayout H() {
    return rootView;
  }

  @e0_2
  public static TextShimmerBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static TextShimmerBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static TextShimmerBinding bind(@e0_2 View rootView) {
    // Rejects null with the message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");
    // The root is itself the shimmer, so no child lookup can fail; a root of another type throws
    // ClassCastException.
    ShimmerFrameLayout textShimmer = (ShimmerFrameLayout) rootView;

    // Both fields refer to the same object.
    return new TextShimmerBinding(textShimmer, textShimmer);
  }
}
