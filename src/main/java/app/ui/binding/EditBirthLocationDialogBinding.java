/*
 * Binds the views of the birth-location dialog layout to typed, final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree from the layout
 * resource and then pass its root to bind. bind looks up each required child by id in a fixed
 * order and hands them all to the private constructor. If any lookup fails, bind throws at once,
 * so a binding object exists only with every field filled. The root must be a RelativeLayout,
 * because bind casts it just before construction.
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBirthLocationDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every public field below was found by
   * searching under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText acEditBirthLocation;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnEditBirthLocationNext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEditBirthLocationLines;

  @NonNull
  public final ImageView textLogoImage;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final LinearLayout llEditBirthLocationButtons;

  @NonNull
  public final LinearLayout llEditBirthLocationText;

  @NonNull
  public final RelativeLayout yellowOvalLayout;

  @NonNull
  public final RelativeLayout noInternetStubLayout;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView tvEditBirthLocationHint;

  @NonNull
  public final TextView noInternetStubText;

  @NonNull
  public final TextView noInternetTitleText;

  /**
   * Only bind calls this, after all lookups have succeeded. The argument order there must match
   * this parameter list exactly, because many parameters share a type: three ImageView, three
   * RelativeLayout besides the root, and six TextView. Swapping two of them would still compile
   * but wire the wrong view to a field.
   */
  private EditBirthLocationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText birthLocationInput, @NonNull Button backButton, @NonNull Button nextButton,
      @NonNull ImageView imageView, @NonNull ImageView linesImage,
      @NonNull ImageView textLogoImage, @NonNull RelativeLayout actionsLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout textLayout,
      @NonNull RelativeLayout yellowOvalLayout, @NonNull RelativeLayout noInternetStubLayout,
      @NonNull RecyclerView locationRecyclerView, @NonNull TextView headerText,
      @NonNull TextView headerSubtitleText, @NonNull TextView headerTitleText,
      @NonNull TextView hintText, @NonNull TextView noInternetStubText,
      @NonNull TextView noInternetTitleText) {
    this.rootView = rootView;
    // Several parameter names differ from their field names, so each pairing must be kept as
    // written: birthLocationInput goes to acEditBirthLocation, nextButton to
    // btnEditBirthLocationNext, and hintText to tvEditBirthLocationHint.
    this.acEditBirthLocation = birthLocationInput;
    this.backButton = backButton;
    this.btnEditBirthLocationNext = nextButton;
    this.imageView = imageView;
    this.ivEditBirthLocationLines = linesImage;
    this.textLogoImage = textLogoImage;
    this.actionsLayout = actionsLayout;
    this.llEditBirthLocationButtons = buttonsLayout;
    this.llEditBirthLocationText = textLayout;
    this.yellowOvalLayout = yellowOvalLayout;
    this.noInternetStubLayout = noInternetStubLayout;
    this.locationRecyclerView = locationRecyclerView;
    this.headerText = headerText;
    this.headerSubtitleText = headerSubtitleText;
    this.headerTitleText = headerTitleText;
    this.tvEditBirthLocationHint = hintText;
    this.noInternetStubText = noInternetStubText;
    this.noInternetTitleText = noInternetTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so whatever this is added to shows all the bound
    // children.
    return rootView;
  }

  @NonNull
  public static EditBirthLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached; the caller must place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBirthLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by the next step instead, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.dialog_edit_birth_location, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only when the root is already a
    // child of the parent.
    return bind(root);
  }

  @NonNull
  public static EditBirthLocationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and jumping
    // straight to the error code after the block. Reaching the return means all eighteen lookups
    // found a view.
    missingId: {
      id = R.id.ac_edit_birth_location;
      // findChildViewById searches the root's descendants, and the generic result is cast to the
      // declared type at the call. A view under this id with an unrelated type fails here with
      // ClassCastException instead of returning null.
      EditText birthLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (birthLocationInput == null) {
        break missingId;
      }

      // Lookups run in this order, so when several ids are missing the error names the earliest
      // one. With both buttons absent, for example, the message reports the back button's id, not
      // the next button's.
      id = R.id.btn_edit_birth_location_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_edit_birth_location_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_edit_birt_location_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_edit_birth_location_lines;
      ImageView linesImage = ViewBindings.findChildViewById(rootView, id);
      if (linesImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_birth_location_text_logo;
      ImageView textLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (textLogoImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_location_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_location_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_birth_location_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.rl_birth_location_yellow_oval;
      RelativeLayout yellowOvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowOvalLayout == null) {
        break missingId;
      }

      id = R.id.rl_edit_birth_place_no_internet_stub;
      RelativeLayout noInternetStubLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStubLayout == null) {
        break missingId;
      }

      id = R.id.rv_edit_birth_location;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_location_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_location_header_text_subtitle;
      TextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_location_header_text_title;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_location_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_place_no_internet_stub;
      TextView noInternetStubText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStubText == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth_place_no_internet_title;
      TextView noInternetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new EditBirthLocationDialogBinding((RelativeLayout) rootView, birthLocationInput,
          backButton, nextButton, imageView, linesImage, textLogoImage, actionsLayout,
          buttonsLayout, textLayout, yellowOvalLayout, noInternetStubLayout, locationRecyclerView,
          headerText, headerSubtitleText, headerTitleText, hintText, noInternetStubText,
          noInternetTitleText);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
