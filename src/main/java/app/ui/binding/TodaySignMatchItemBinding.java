/*
 * Binds today_sign_match_item, a LinearLayout row with two background images, a sign image and two
 * texts for the sign and the match type. inflate creates the row and hands it to bind. bind looks
 * up the five children in order and builds the binding, or names the first missing id in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TodaySignMatchItemBinding implements ViewBinding {
  /**
   * The inflated row root returned by getRoot, typed as LinearLayout because bind casts the
   * incoming view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView matchBackground;

  /**
   * A second ImageView beside matchBackground, bound from its own id
   * iv_today_sign_match_background_click; bind attaches no listener to it.
   */
  @NonNull
  public final ImageView matchBackgroundClick;

  @NonNull
  public final ImageView matchSignImage;

  @NonNull
  public final TextView matchSignText;

  @NonNull
  public final TextView matchTypeText;

  private TodaySignMatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView matchBackground, @NonNull ImageView matchBackgroundClick,
      @NonNull ImageView matchSignImage, @NonNull TextView matchSignText,
      @NonNull TextView matchTypeText) {
    this.rootView = rootView;
    this.matchBackground = matchBackground;
    this.matchBackgroundClick = matchBackgroundClick;
    this.matchSignImage = matchSignImage;
    this.matchSignText = matchSignText;
    this.matchTypeText = matchTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySignMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySignMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the row gets the parent's layout params but stays detached, which
    // is the form a RecyclerView item needs because the list adds rows itself.
    View root = inflater.inflate(R.layout.today_sign_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySignMatchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The two background images are checked before the sign views, so when several ids are
      // missing only the earliest in this order is named.
      id = R.id.iv_today_sign_match_background;
      ImageView matchBackground = ViewBindings.findChildViewById(rootView, id);
      if (matchBackground == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_background_click;
      ImageView matchBackgroundClick = ViewBindings.findChildViewById(rootView, id);
      if (matchBackgroundClick == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_sign;
      ImageView matchSignImage = ViewBindings.findChildViewById(rootView, id);
      if (matchSignImage == null) {
        break missingId;
      }

      id = R.id.tv_today_sign_match_sign;
      TextView matchSignText = ViewBindings.findChildViewById(rootView, id);
      if (matchSignText == null) {
        break missingId;
      }

      id = R.id.tv_today_sign_match_type;
      TextView matchTypeText = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException instead of the missing-view error.
      return new TodaySignMatchItemBinding((LinearLayout) rootView, matchBackground,
          matchBackgroundClick, matchSignImage, matchSignText, matchTypeText);
    }
    // id holds the last value assigned before the break. For a missing tv_today_sign_match_type,
    // the message names that resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
