/*
 * Binds the views of R.layout.item_compatibility under a LinearLayout root: a RelativeLayout
 * frame, an ImageView, two LinearLayouts, and top and bottom sign and dates TextViews. inflate
 * creates the tree, and bind resolves eight children by ID in order, throwing a
 * NullPointerException for the first one missing. The binding keeps no state beyond these view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * compatibilityImageFrame is typed RelativeLayout even though its ID starts with f_. A different
 * view class under that ID in the layout would fail the assignment in bind with
 * ClassCastException.
 */
public final class ItemCompatibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout compatibilityImageFrame;

  @NonNull
  public final ImageView compatibilityIcon;

  @NonNull
  public final LinearLayout bottomTextLayout;

  @NonNull
  public final LinearLayout topTextLayout;

  @NonNull
  public final TextView bottomDates;

  @NonNull
  public final TextView bottomSign;

  @NonNull
  public final TextView topDates;

  @NonNull
  public final TextView topSign;

  /**
   * Private; bind supplies every argument after confirming none is null.
   */
  private ItemCompatibilityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout compatibilityImageFrame, @NonNull ImageView compatibilityIcon,
      @NonNull LinearLayout bottomTextLayout, @NonNull LinearLayout topTextLayout,
      @NonNull TextView bottomDates, @NonNull TextView bottomSign, @NonNull TextView topDates,
      @NonNull TextView topSign) {
    this.rootView = rootView;
    this.compatibilityImageFrame = compatibilityImageFrame;
    this.compatibilityIcon = compatibilityIcon;
    this.bottomTextLayout = bottomTextLayout;
    this.topTextLayout = topTextLayout;
    this.bottomDates = bottomDates;
    this.bottomSign = bottomSign;
    this.topDates = topDates;
    this.topSign = topSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // still returning the item's own root. addView then attaches it, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompatibilityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out, id is the ID that was not
    // found. Lookups run frame, icon, bottom text, top text, then the four TextViews, and the
    // first gap in that order is the one reported.
    int id;
    missingId: {
      id = R.id.f_item_compatibility_image;
      RelativeLayout compatibilityImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityImageFrame == null) {
        break missingId;
      }

      id = R.id.iv_item_compatibility;
      ImageView compatibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_compatibility_bottom_text;
      LinearLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.ll_item_compatibility_top_text;
      LinearLayout topTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTextLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_compatibility_bottom_dates;
      TextView bottomDates = ViewBindings.findChildViewById(rootView, id);
      if (bottomDates == null) {
        break missingId;
      }

      id = R.id.tv_item_compatibility_bottom_sign;
      TextView bottomSign = ViewBindings.findChildViewById(rootView, id);
      if (bottomSign == null) {
        break missingId;
      }

      id = R.id.tv_item_compatibility_top_dates;
      TextView topDates = ViewBindings.findChildViewById(rootView, id);
      if (topDates == null) {
        break missingId;
      }

      id = R.id.tv_item_compatibility_top_sign;
      TextView topSign = ViewBindings.findChildViewById(rootView, id);
      if (topSign == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new ItemCompatibilityBinding((LinearLayout) rootView, compatibilityImageFrame,
          compatibilityIcon, bottomTextLayout, topTextLayout, bottomDates, bottomSign, topDates,
          topSign);
    }
    // getResourceName converts the failing int ID into a package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
