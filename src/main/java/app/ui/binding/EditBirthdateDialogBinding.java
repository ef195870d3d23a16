/*
 * Binds the views of the birthdate dialog layout, including its DatePicker, to typed final fields.
 * The two inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind finds each of the fourteen required children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws with the resource name of the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBirthdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ImageView ivEditBirthDateLines;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView textLogoImage;

  @NonNull
  public final ImageView ovalImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final RelativeLayout yellowOvalLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView headerTitleText;

  /**
   * bind is the only caller, and its argument list must follow this parameter order. Four
   * ImageView parameters sit next to each other here (lines, image, logo, oval), so a swapped pair
   * would compile and silently bind the wrong image to a field.
   */
  private EditBirthdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button nextButton, @NonNull DatePicker datePicker, @NonNull ImageView linesImage,
      @NonNull ImageView imageView, @NonNull ImageView textLogoImage, @NonNull ImageView ovalImage,
      @NonNull LinearLayout textLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout actionsLayout, @NonNull RelativeLayout yellowOvalLayout,
      @NonNull TextView headerText, @NonNull TextView headerSubtitleText,
      @NonNull TextView headerTitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.datePicker = datePicker;
    // The parameter linesImage fills ivEditBirthDateLines; the other parameters mostly share their
    // field's name.
    this.ivEditBirthDateLines = linesImage;
    this.imageView = imageView;
    this.textLogoImage = textLogoImage;
    this.ovalImage = ovalImage;
    this.textLayout = textLayout;
    this.buttonsLayout = buttonsLayout;
    this.actionsLayout = actionsLayout;
    this.yellowOvalLayout = yellowOvalLayout;
    this.headerText = headerText;
    this.headerSubtitleText = headerSubtitleText;
    this.headerTitleText = headerTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBirthdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching: the returned root has no layout
    // params from a parent, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBirthdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. Attaching,
    // when asked for, happens below so the view is added just once.
    View root = inflater.inflate(R.layout.dialog_edit_birthdate, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBirthdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any null lookup breaks out of this block, which skips the constructor call and lands on the
    // error code that follows the block.
    missingId: {
      id = R.id.btn_edit_birthdate_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_edit_birthdate_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dp_edit_birthdate;
      // The DatePicker is found the same way as the other views. A view under this id that is not
      // a DatePicker fails with ClassCastException instead of the missing-view error.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_edit_birth_date_lines;
      ImageView linesImage = ViewBindings.findChildViewById(rootView, id);
      if (linesImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_birthdate_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_edit_birthdate_text_logo;
      ImageView textLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (textLogoImage == null) {
        break missingId;
      }

      // The oval is looked up twice over, as an ImageView here and as its RelativeLayout container
      // under a separate id further down; each is checked on its own.
      id = R.id.iv_edit_yellow_oval;
      ImageView ovalImage = ViewBindings.findChildViewById(rootView, id);
      if (ovalImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_date_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_birthdate_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.rl_edit_birthdate_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.rl_edit_yellow_oval;
      RelativeLayout yellowOvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowOvalLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthdate_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthdate_header_text_subtitle;
      TextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthdate_header_text_title;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new EditBirthdateDialogBinding((RelativeLayout) rootView, backButton, nextButton,
          datePicker, linesImage, imageView, textLogoImage, ovalImage, textLayout, buttonsLayout,
          actionsLayout, yellowOvalLayout, headerText, headerSubtitleText, headerTitleText);
    }
    // id holds the id of the lookup that failed, for example the next button's id when only that
    // button is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
