package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

/**
 * Binding for dialog_rate_us. The close, dislike and like images are all required. Because only
 * bind creates instances, every field is non-null.
 */
public final class DialogRateUsBinding implements c_2 {
  @e.e0_2
  private final RelativeLayout rootView;

  @e.e0_2
  public final ImageView ivRateUsClose;

  @e.e0_2
  public final ImageView ivRateUsDislike;

  @e.e0_2
  public final ImageView ivRateUsLike;

  private DialogRateUsBinding(@e.e0_2 RelativeLayout rootView,
      @e.e0_2 ImageView ivRateUsClose, @e.e0_2 ImageView ivRateUsDislike,
      @e.e0_2 ImageView ivRateUsLike) {
    this.rootView = rootView;
    this.ivRateUsClose = ivRateUsClose;
    this.ivRateUsDislike = ivRateUsDislike;
    this.ivRateUsLike = ivRateUsLike;
  }

  @Override
  @e.e0_2
  public RelativeLayout H() {
    return rootView;
  }

  @e.e0_2
  public static DialogRateUsBinding inflate(@e.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.e0_2
  public static DialogRateUsBinding inflate(@e.e0_2 LayoutInflater inflater,
      @e.g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the new root, not the parent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.e0_2
  public static DialogRateUsBinding bind(@e.e0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id is the one named in the error.
      id = R.id.iv_rate_us_close;
      ImageView ivRateUsClose = (ImageView) d_2.a(rootView, id);
      if (ivRateUsClose == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_dislike;
      ImageView ivRateUsDislike = (ImageView) d_2.a(rootView, id);
      if (ivRateUsDislike == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_like;
      ImageView ivRateUsLike = (ImageView) d_2.a(rootView, id);
      if (ivRateUsLike == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws once all three images have
      // been found.
      return new DialogRateUsBinding((RelativeLayout) rootView, ivRateUsClose, ivRateUsDislike,
          ivRateUsLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
