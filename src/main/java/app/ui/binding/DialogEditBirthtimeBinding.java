/*
 * Holds typed references to the views of the dialog_edit_birthtime layout: a root RelativeLayout
 * plus fourteen required children, among them two buttons, a TimePicker and four text views.
 * Callers get an instance either through one of the two inflate overloads or by passing an already
 * inflated root to bind. Both inflate paths end in bind, which is the only caller of the private
 * constructor. bind resolves every child by resource id before constructing the object, so a
 * returned instance never holds a null field. If the layout lacks any of the ids, bind throws
 * instead of returning.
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
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class DialogEditBirthtimeBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to RelativeLayout; getRoot hands back this same object, so it
   * is the view a caller should display or attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEditBirthtimeBack;

  @NonNull
  public final Button btnEditBirthtimeNext;

  @NonNull
  public final ImageView ivEditBirthTimeLines;

  @NonNull
  public final ImageView ivEditBirthtimeImage;

  @NonNull
  public final ImageView ivEditBirthtimeTextLogo;

  @NonNull
  public final LinearLayout llEditBirthTimeButtons;

  @NonNull
  public final LinearLayout llEditBirthTimeText;

  @NonNull
  public final RelativeLayout llEditBirthtimeActions;

  @NonNull
  public final RelativeLayout rlBirthTimeYellowOval;

  @NonNull
  public final TimePicker tpEditBirthtime;

  @NonNull
  public final TextView tvEditBirthtimeHeaderText;

  @NonNull
  public final TextView tvEditBirthtimeHeaderTextSubtitle;

  @NonNull
  public final TextView tvEditBirthtimeHeaderTextTitle;

  @NonNull
  public final TextView tvEditTimeHelp;

  /**
   * Only stores references. Every argument has already been checked for null by bind, its sole
   * caller, which is why the fields can carry NonNull.
   */
  private DialogEditBirthtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEditBirthtimeBack, @NonNull Button btnEditBirthtimeNext,
      @NonNull ImageView ivEditBirthTimeLines, @NonNull ImageView ivEditBirthtimeImage,
      @NonNull ImageView ivEditBirthtimeTextLogo, @NonNull LinearLayout llEditBirthTimeButtons,
      @NonNull LinearLayout llEditBirthTimeText, @NonNull RelativeLayout llEditBirthtimeActions,
      @NonNull RelativeLayout rlBirthTimeYellowOval, @NonNull TimePicker tpEditBirthtime,
      @NonNull TextView tvEditBirthtimeHeaderText,
      @NonNull TextView tvEditBirthtimeHeaderTextSubtitle,
      @NonNull TextView tvEditBirthtimeHeaderTextTitle, @NonNull TextView tvEditTimeHelp) {
    this.rootView = rootView;
    this.btnEditBirthtimeBack = btnEditBirthtimeBack;
    this.btnEditBirthtimeNext = btnEditBirthtimeNext;
    this.ivEditBirthTimeLines = ivEditBirthTimeLines;
    this.ivEditBirthtimeImage = ivEditBirthtimeImage;
    this.ivEditBirthtimeTextLogo = ivEditBirthtimeTextLogo;
    this.llEditBirthTimeButtons = llEditBirthTimeButtons;
    this.llEditBirthTimeText = llEditBirthTimeText;
    this.llEditBirthtimeActions = llEditBirthtimeActions;
    this.rlBirthTimeYellowOval = rlBirthTimeYellowOval;
    this.tpEditBirthtime = tpEditBirthtime;
    this.tvEditBirthtimeHeaderText = tvEditBirthtimeHeaderText;
    this.tvEditBirthtimeHeaderTextSubtitle = tvEditBirthtimeHeaderTextSubtitle;
    this.tvEditBirthtimeHeaderTextTitle = tvEditBirthtimeHeaderTextTitle;
    this.tvEditTimeHelp = tvEditTimeHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBirthtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBirthtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and the
    // RelativeLayout cast in bind would be applied to the wrong view. The parent still supplies
    // LayoutParams during inflation, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_edit_birthtime, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBirthtimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed check breaks out of this block with id still holding the id that failed, and
    // the code after the block reports that id. Reaching the return means all fourteen children
    // were found.
    missingId: {
      id = R.id.btn_edit_birthtime_back;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      Button btnEditBirthtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBirthtimeBack == null) {
        break missingId;
      }

      id = R.id.btn_edit_birthtime_next;
      Button btnEditBirthtimeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBirthtimeNext == null) {
        break missingId;
      }

      id = R.id.iv_edit_birth_time_lines;
      ImageView ivEditBirthTimeLines = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBirthTimeLines == null) {
        break missingId;
      }

      id = R.id.iv_edit_birthtime_image;
      ImageView ivEditBirthtimeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBirthtimeImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_birthtime_text_logo;
      ImageView ivEditBirthtimeTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBirthtimeTextLogo == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_time_buttons;
      LinearLayout llEditBirthTimeButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditBirthTimeButtons == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_time_text;
      LinearLayout llEditBirthTimeText = ViewBindings.findChildViewById(rootView, id);
      if (llEditBirthTimeText == null) {
        break missingId;
      }

      id = R.id.ll_edit_birthtime_actions;
      RelativeLayout llEditBirthtimeActions = ViewBindings.findChildViewById(rootView, id);
      if (llEditBirthtimeActions == null) {
        break missingId;
      }

      id = R.id.rl_birth_time_yellow_oval;
      RelativeLayout rlBirthTimeYellowOval = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthTimeYellowOval == null) {
        break missingId;
      }

      id = R.id.tp_edit_birthtime;
      TimePicker tpEditBirthtime = ViewBindings.findChildViewById(rootView, id);
      if (tpEditBirthtime == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthtime_header_text;
      TextView tvEditBirthtimeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBirthtimeHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthtime_header_text_subtitle;
      TextView tvEditBirthtimeHeaderTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBirthtimeHeaderTextSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthtime_header_text_title;
      TextView tvEditBirthtimeHeaderTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBirthtimeHeaderTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_time_help;
      TextView tvEditTimeHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTimeHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; this check comes
      // only after all children are found.
      return new DialogEditBirthtimeBinding((RelativeLayout) rootView, btnEditBirthtimeBack,
          btnEditBirthtimeNext, ivEditBirthTimeLines, ivEditBirthtimeImage, ivEditBirthtimeTextLogo,
          llEditBirthTimeButtons, llEditBirthTimeText, llEditBirthtimeActions,
          rlBirthTimeYellowOval, tpEditBirthtime, tvEditBirthtimeHeaderText,
          tvEditBirthtimeHeaderTextSubtitle, tvEditBirthtimeHeaderTextTitle, tvEditTimeHelp);
    }
    // Example: if the back button is found but btn_edit_birthtime_next is not, id still holds
    // R.id.btn_edit_birthtime_next, and getResourceName turns it into the full package:type/entry
    // form, net.pelnoria.midheaven:id/btn_edit_birthtime_next.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that does not match fails
    // when it is bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
