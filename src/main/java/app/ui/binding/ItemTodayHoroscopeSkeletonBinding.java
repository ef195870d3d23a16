/*
 * Binds the item_today_horoscope_skeleton layout, a RelativeLayout with a ShapeableImageView
 * background and title and subtitle TextViews. Both inflate overloads go through bind, which
 * checks the three IDs in order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.pelnoria.midheaven.R;

public final class ItemTodayHoroscopeSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material ShapeableImageView, so the view under this ID must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemTodayHoroscopeSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView background, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayHoroscopeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHoroscopeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the item's own root; parent, if given, only supplies
    // layout params unless attachToParent adds the root explicitly.
    View root = inflater.inflate(R.layout.item_today_horoscope_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayHoroscopeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run background, subtitle, title; with two IDs missing, only the earlier one is
      // reported.
      id = R.id.iv_today_horoscope_background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTodayHoroscopeSkeletonBinding((RelativeLayout) rootView, background, subtitle,
          title);
    }
    // Example: a layout lacking tv_item_today_horoscope_title gets past the first two checks and
    // throws with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
