/*
 * Holds typed references to a rate-us dialog layout: a RelativeLayout root with three ImageView
 * children for close, dislike and like. Both inflate overloads end in bind, and bind can also be
 * called on an existing view; each id is resolved once into a final field, so later access needs
 * no lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRateUsClose;

  @NonNull
  public final ImageView ivRateUsDislike;

  @NonNull
  public final ImageView ivRateUsLike;

  private DialogRateUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRateUsClose, @NonNull ImageView ivRateUsDislike,
      @NonNull ImageView ivRateUsLike) {
    this.rootView = rootView;
    this.ivRateUsClose = ivRateUsClose;
    this.ivRateUsDislike = ivRateUsDislike;
    this.ivRateUsLike = ivRateUsLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent to build layout params for the
    // root from, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here because LayoutInflater returns parent rather than the layout
    // root when attaching, and bind needs the root. Attaching is done by hand, and a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_rate_us_close;
      ImageView ivRateUsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRateUsClose == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_dislike;
      ImageView ivRateUsDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRateUsDislike == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_like;
      ImageView ivRateUsLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRateUsLike == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root of any other type
      // throws ClassCastException here.
      return new DialogRateUsBinding((RelativeLayout) rootView, ivRateUsClose, ivRateUsDislike,
          ivRateUsLike);
    }
    // id still holds the id whose lookup returned null, so the message carries that view's full
    // resource name, for example the like image's name when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
