/*
 * Holds typed references to the dialog_edit_boundary_sign layout: a root RelativeLayout, fourteen
 * required plain views, and two nested BoundarySignBinding objects built over the two
 * boundary-sign item subtrees. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind looks up each child by resource id, in a fixed order. For each of the two
 * items it finds the item root as a plain View and at once hands that root to
 * BoundarySignBinding.bind. A constructed instance therefore has every field set, and a missing id
 * ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class DialogEditBoundarySignBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEditBoundarySignBack;

  @NonNull
  public final Button btnEditBoundarySignNext;

  @NonNull
  public final ImageView ivEditBoundarySignLines;

  @NonNull
  public final ImageView ivEditBoundarySignTextLogo;

  @NonNull
  public final ImageView ivEditBoundarySignYellowOval;

  @NonNull
  public final ImageView ivEditOnboardingBoundarySignImage;

  @NonNull
  public final LinearLayout llEditBoundarySign;

  @NonNull
  public final LinearLayout llEditBoundarySignButtons;

  @NonNull
  public final LinearLayout llEditBoundarySignText;

  @NonNull
  public final RelativeLayout rlEditBoundarySignActions;

  @NonNull
  public final RelativeLayout rlEditBoundarySignYellowOval;

  @NonNull
  public final TextView tvEditBoundarySignHeaderText;

  @NonNull
  public final TextView tvEditBoundarySignHeaderTextSubtitle;

  @NonNull
  public final TextView tvEditBoundarySignHeaderTextTitle;

  /**
   * Holds a binding, not a view. It wraps the child found under v_item_boundary_sign_first and was
   * produced by BoundarySignBinding.bind during this class's bind.
   */
  @NonNull
  public final BoundarySignBinding vItemBoundarySignFirst;

  /**
   * Built the same way as the first item, from the child found under v_item_boundary_sign_second.
   */
  @NonNull
  public final BoundarySignBinding vItemBoundarySignSecond;

  /**
   * The last two parameters are the nested bindings; they are stored under the v_item field names
   * rather than under their own parameter names.
   */
  private DialogEditBoundarySignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEditBoundarySignBack, @NonNull Button btnEditBoundarySignNext,
      @NonNull ImageView ivEditBoundarySignLines, @NonNull ImageView ivEditBoundarySignTextLogo,
      @NonNull ImageView ivEditBoundarySignYellowOval,
      @NonNull ImageView ivEditOnboardingBoundarySignImage, @NonNull LinearLayout llEditBoundarySign,
      @NonNull LinearLayout llEditBoundarySignButtons, @NonNull LinearLayout llEditBoundarySignText,
      @NonNull RelativeLayout rlEditBoundarySignActions,
      @NonNull RelativeLayout rlEditBoundarySignYellowOval,
      @NonNull TextView tvEditBoundarySignHeaderText,
      @NonNull TextView tvEditBoundarySignHeaderTextSubtitle,
      @NonNull TextView tvEditBoundarySignHeaderTextTitle,
      @NonNull BoundarySignBinding firstBoundarySignItem,
      @NonNull BoundarySignBinding secondBoundarySignItem) {
    this.rootView = rootView;
    this.btnEditBoundarySignBack = btnEditBoundarySignBack;
    this.btnEditBoundarySignNext = btnEditBoundarySignNext;
    this.ivEditBoundarySignLines = ivEditBoundarySignLines;
    this.ivEditBoundarySignTextLogo = ivEditBoundarySignTextLogo;
    this.ivEditBoundarySignYellowOval = ivEditBoundarySignYellowOval;
    this.ivEditOnboardingBoundarySignImage = ivEditOnboardingBoundarySignImage;
    this.llEditBoundarySign = llEditBoundarySign;
    this.llEditBoundarySignButtons = llEditBoundarySignButtons;
    this.llEditBoundarySignText = llEditBoundarySignText;
    this.rlEditBoundarySignActions = rlEditBoundarySignActions;
    this.rlEditBoundarySignYellowOval = rlEditBoundarySignYellowOval;
    this.tvEditBoundarySignHeaderText = tvEditBoundarySignHeaderText;
    this.tvEditBoundarySignHeaderTextSubtitle = tvEditBoundarySignHeaderTextSubtitle;
    this.tvEditBoundarySignHeaderTextTitle = tvEditBoundarySignHeaderTextTitle;
    this.vItemBoundarySignFirst = firstBoundarySignItem;
    this.vItemBoundarySignSecond = secondBoundarySignItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, so callers can use layout-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogEditBoundarySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBoundarySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is what the RelativeLayout cast in bind needs. The parent, if given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edit_boundary_sign, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBoundarySignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed check breaks out with id holding the failed id, and the code after the block
    // reports it. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_edit_boundary_sign_back;
      // findChildViewById searches below the root, and its generic result is cast on assignment. A
      // view of the wrong class under this id therefore throws ClassCastException here instead of
      // taking the missing-id path.
      Button btnEditBoundarySignBack = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBoundarySignBack == null) {
        break missingId;
      }

      id = R.id.btn_edit_boundary_sign_next;
      Button btnEditBoundarySignNext = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBoundarySignNext == null) {
        break missingId;
      }

      id = R.id.iv_edit_boundary_sign_lines;
      ImageView ivEditBoundarySignLines = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBoundarySignLines == null) {
        break missingId;
      }

      id = R.id.iv_edit_boundary_sign_text_logo;
      ImageView ivEditBoundarySignTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBoundarySignTextLogo == null) {
        break missingId;
      }

      id = R.id.iv_edit_boundary_sign_yellow_oval;
      ImageView ivEditBoundarySignYellowOval = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBoundarySignYellowOval == null) {
        break missingId;
      }

      id = R.id.iv_edit_onboarding_boundary_sign_image;
      ImageView ivEditOnboardingBoundarySignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditOnboardingBoundarySignImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_boundary_sign;
      LinearLayout llEditBoundarySign = ViewBindings.findChildViewById(rootView, id);
      if (llEditBoundarySign == null) {
        break missingId;
      }

      id = R.id.ll_edit_boundary_sign_buttons;
      LinearLayout llEditBoundarySignButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditBoundarySignButtons == null) {
        break missingId;
      }

      id = R.id.ll_edit_boundary_sign_text;
      LinearLayout llEditBoundarySignText = ViewBindings.findChildViewById(rootView, id);
      if (llEditBoundarySignText == null) {
        break missingId;
      }

      id = R.id.rl_edit_boundary_sign_actions;
      RelativeLayout rlEditBoundarySignActions = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBoundarySignActions == null) {
        break missingId;
      }

      id = R.id.rl_edit_boundary_sign_yellow_oval;
      RelativeLayout rlEditBoundarySignYellowOval = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBoundarySignYellowOval == null) {
        break missingId;
      }

      id = R.id.tv_edit_boundary_sign_header_text;
      TextView tvEditBoundarySignHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBoundarySignHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_edit_boundary_sign_header_text_subtitle;
      TextView tvEditBoundarySignHeaderTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBoundarySignHeaderTextSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_boundary_sign_header_text_title;
      TextView tvEditBoundarySignHeaderTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBoundarySignHeaderTextTitle == null) {
        break missingId;
      }

      id = R.id.v_item_boundary_sign_first;
      // Kept as a plain View because only the item's root is needed here; the typed lookups inside
      // it are left to BoundarySignBinding.bind.
      View vItemBoundarySignFirst = ViewBindings.findChildViewById(rootView, id);
      if (vItemBoundarySignFirst == null) {
        break missingId;
      }
      // Runs before the second item is searched for. If this nested bind throws, the second lookup
      // never happens, and the error comes from the nested bind rather than from the missing-id
      // report below.
      BoundarySignBinding firstBoundarySignItem = BoundarySignBinding.bind(vItemBoundarySignFirst);

      id = R.id.v_item_boundary_sign_second;
      View vItemBoundarySignSecond = ViewBindings.findChildViewById(rootView, id);
      if (vItemBoundarySignSecond == null) {
        break missingId;
      }
      // Same nested binding type and the same immediate construction as the first item, applied to
      // the second item's root.
      BoundarySignBinding secondBoundarySignItem = BoundarySignBinding.bind(vItemBoundarySignSecond);

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it is checked only
      // after every child and both nested bindings exist.
      return new DialogEditBoundarySignBinding((RelativeLayout) rootView, btnEditBoundarySignBack,
          btnEditBoundarySignNext, ivEditBoundarySignLines, ivEditBoundarySignTextLogo,
          ivEditBoundarySignYellowOval, ivEditOnboardingBoundarySignImage, llEditBoundarySign,
          llEditBoundarySignButtons, llEditBoundarySignText, rlEditBoundarySignActions,
          rlEditBoundarySignYellowOval, tvEditBoundarySignHeaderText,
          tvEditBoundarySignHeaderTextSubtitle, tvEditBoundarySignHeaderTextTitle,
          firstBoundarySignItem, secondBoundarySignItem);
    }
    // Example: if the three views before it are found but iv_edit_boundary_sign_text_logo is not,
    // the resulting message ends in net.pelnoria.midheaven:id/iv_edit_boundary_sign_text_logo. A
    // missing item root is reported under v_item_boundary_sign_first or
    // v_item_boundary_sign_second.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that does not match surfaces at bind time without forcing callers to
    // catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
