/*
 * Wraps the view tree of the dialog_edit_name layout in one object whose final fields hold its
 * thirteen required child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which resolves each child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The root must be a RelativeLayout,
 * because bind casts it and getRoot returns it with that type. Fields are set once in the private
 * constructor, so a binding keeps the views that were present at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class DialogEditNameBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same RelativeLayout instance
   * that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnEditNameNext;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView ivEditNameLines;

  @NonNull
  public final ImageView textLogoImage;

  @NonNull
  public final LinearLayout llEditNameButtons;

  @NonNull
  public final LinearLayout llEditNameText;

  /**
   * Bound to R.id.ll_onboarding_name_actions; the lookup in bind is the only link between a field
   * and its ID, so renaming either side needs the matching change there.
   */
  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final RelativeLayout yellowOvalLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tvEditSkipName;

  private DialogEditNameBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button nextButton, @NonNull EditText nameInput, @NonNull ImageView linesImage,
      @NonNull ImageView textLogoImage, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout textLayout, @NonNull RelativeLayout actionsLayout,
      @NonNull RelativeLayout yellowOvalLayout, @NonNull TextView headerText,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnEditNameNext = nextButton;
    this.nameInput = nameInput;
    this.ivEditNameLines = linesImage;
    this.textLogoImage = textLogoImage;
    this.llEditNameButtons = buttonsLayout;
    this.llEditNameText = textLayout;
    this.actionsLayout = actionsLayout;
    this.yellowOvalLayout = yellowOvalLayout;
    this.headerText = headerText;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.tvEditSkipName = skipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater build layout params from the parent while
    // still returning the inflated root, which bind needs; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so when a lookup fails and breaks out of the labelled
    // block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_edit_name_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_edit_name_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type EditText drives an unchecked cast; a
      // view with this ID of another class fails here with ClassCastException instead of reaching
      // the break.
      id = R.id.et_edit_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_edit_name_lines;
      ImageView linesImage = ViewBindings.findChildViewById(rootView, id);
      if (linesImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_name_text_logo;
      ImageView textLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (textLogoImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_name_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_name_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_name_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.rl_edit_name_yellow_oval;
      RelativeLayout yellowOvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowOvalLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_name_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_edit_name_header_text_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_name_header_text_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_skip_name;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // Several neighbouring parameters share a type (two Buttons, two ImageViews, four
      // TextViews), so a swapped argument would compile and bind the wrong view; the root cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogEditNameBinding((RelativeLayout) rootView, backButton, nextButton, nameInput,
          linesImage, textLogoImage, buttonsLayout, textLayout, actionsLayout, yellowOvalLayout,
          headerText, headerSubtitle, headerTitle, skipText);
    }
    // Reached only through a break. Example: if both buttons exist but et_edit_name does not, id
    // holds R.id.et_edit_name, the message ends with its full resource name such as
    // package:id/et_edit_name, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
