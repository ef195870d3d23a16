/*
 * Binds the item layout R.layout.item_boundary_sign to typed fields on a RelativeLayout root. The
 * layout holds a frame with sign, alpha-mask, background and arc images, a container and two text
 * labels. bind resolves all eight views once, and an instance exists only when all were found, so
 * every field can be used without null checks. A missing id produces a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class BoundarySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fBoundarySignImage;

  @NonNull
  public final ImageView ivBoundarySign;

  @NonNull
  public final ImageView signAlphaMask;

  @NonNull
  public final ImageView ivBoundarySignBackground;

  @NonNull
  public final ImageView ivItemBoundaryArc;

  @NonNull
  public final LinearLayout llItemBoundarySign;

  @NonNull
  public final TextView signLabel;

  @NonNull
  public final TextView yourSignLabel;

  /**
   * Four consecutive ImageView parameters map to ivBoundarySign, signAlphaMask,
   * ivBoundarySignBackground and ivItemBoundaryArc by position only, so their order in the call
   * from bind decides which field holds which image.
   */
  private BoundarySignBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout boundarySignFrame, @NonNull ImageView signImage,
      @NonNull ImageView signAlphaMask, @NonNull ImageView signBackground, @NonNull ImageView arcImage,
      @NonNull LinearLayout signContainer, @NonNull TextView signLabel,
      @NonNull TextView yourSignLabel) {
    this.rootView = rootView;
    this.fBoundarySignImage = boundarySignFrame;
    this.ivBoundarySign = signImage;
    this.signAlphaMask = signAlphaMask;
    this.ivBoundarySignBackground = signBackground;
    this.ivItemBoundaryArc = arcImage;
    this.llItemBoundarySign = signContainer;
    this.signLabel = signLabel;
    this.yourSignLabel = yourSignLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoundarySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoundarySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the item's own root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_boundary_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoundarySignBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup; on a null result the break leaves it pointing at the
    // missing view. If iv_boundary_sign_arc were absent, for instance, the first four lookups pass
    // and the message names R.id.iv_item_boundary_arc.
    int id;
    missingId: {
      id = R.id.f_boundary_sign_image;
      FrameLayout boundarySignFrame = ViewBindings.findChildViewById(rootView, id);
      if (boundarySignFrame == null) {
        break missingId;
      }

      id = R.id.iv_boundary_sign;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.iv_boundary_sign_alpha_mask;
      ImageView signAlphaMask = ViewBindings.findChildViewById(rootView, id);
      if (signAlphaMask == null) {
        break missingId;
      }

      id = R.id.iv_boundary_sign_background;
      ImageView signBackground = ViewBindings.findChildViewById(rootView, id);
      if (signBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_boundary_arc;
      ImageView arcImage = ViewBindings.findChildViewById(rootView, id);
      if (arcImage == null) {
        break missingId;
      }

      id = R.id.ll_item_boundary_sign;
      LinearLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.tv_boundary_sign;
      TextView signLabel = ViewBindings.findChildViewById(rootView, id);
      if (signLabel == null) {
        break missingId;
      }

      id = R.id.tv_boundary_sign_your_sign;
      TextView yourSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourSignLabel == null) {
        break missingId;
      }

      // All eight lookups passed; this cast still throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new BoundarySignBinding((RelativeLayout) rootView, boundarySignFrame, signImage,
          signAlphaMask, signBackground, arcImage, signContainer, signLabel, yourSignLabel);
    }
    // Converts the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
