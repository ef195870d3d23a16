/*
 * Holds typed references to the item_today_horoscope layout: a root RelativeLayout and five
 * required children, a ShapeableImageView, an ImageView, a RelativeLayout and two text views.
 * Inflating goes through bind. bind finds each child by id beneath the root and only then calls
 * the private constructor, so every field of a returned instance is non-null. If an id is absent,
 * bind throws a NullPointerException that carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class ItemTodayHoroscopeBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material ShapeableImageView rather than ImageView, so its shape-related methods
   * are reachable without casting.
   */
  @NonNull
  public final ShapeableImageView ivTodayHoroscopeBackground;

  @NonNull
  public final ImageView ivTodayHoroscopeGradient;

  @NonNull
  public final RelativeLayout rlTodayHoroscopeLock;

  @NonNull
  public final TextView tvItemTodayHoroscopeSubtitle;

  @NonNull
  public final TextView tvItemTodayHoroscopeTitle;

  private ItemTodayHoroscopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivTodayHoroscopeBackground,
      @NonNull ImageView ivTodayHoroscopeGradient, @NonNull RelativeLayout rlTodayHoroscopeLock,
      @NonNull TextView tvItemTodayHoroscopeSubtitle,
      @NonNull TextView tvItemTodayHoroscopeTitle) {
    this.rootView = rootView;
    this.ivTodayHoroscopeBackground = ivTodayHoroscopeBackground;
    this.ivTodayHoroscopeGradient = ivTodayHoroscopeGradient;
    this.rlTodayHoroscopeLock = rlTodayHoroscopeLock;
    this.tvItemTodayHoroscopeSubtitle = tvItemTodayHoroscopeSubtitle;
    this.tvItemTodayHoroscopeTitle = tvItemTodayHoroscopeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the item's own root
    // rather than the parent. The cast in bind depends on that.
    View root = inflater.inflate(R.layout.item_today_horoscope, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayHoroscopeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id holding the failed id; passing all five checks reaches
    // the return inside the block.
    missingId: {
      id = R.id.iv_today_horoscope_background;
      // The generic lookup is cast to ShapeableImageView at this assignment. A plain ImageView
      // under this id would throw ClassCastException instead of taking the missing-id path.
      ShapeableImageView ivTodayHoroscopeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayHoroscopeBackground == null) {
        break missingId;
      }

      id = R.id.iv_today_horoscope_gradient;
      ImageView ivTodayHoroscopeGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayHoroscopeGradient == null) {
        break missingId;
      }

      id = R.id.rl_today_horoscope_lock;
      RelativeLayout rlTodayHoroscopeLock = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayHoroscopeLock == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_subtitle;
      TextView tvItemTodayHoroscopeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTodayHoroscopeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_title;
      TextView tvItemTodayHoroscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTodayHoroscopeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTodayHoroscopeBinding((RelativeLayout) rootView, ivTodayHoroscopeBackground,
          ivTodayHoroscopeGradient, rlTodayHoroscopeLock, tvItemTodayHoroscopeSubtitle,
          tvItemTodayHoroscopeTitle);
    }
    // Example: if the background is found but iv_today_horoscope_gradient is not, id still holds
    // R.id.iv_today_horoscope_gradient, and the message ends in
    // net.pelnoria.midheaven:id/iv_today_horoscope_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that does not match fails as soon as it is bound, and callers need no
    // try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
