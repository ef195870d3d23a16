/*
 * Binds the onboarding birth-date layout: a RelativeLayout root holding a DatePicker, back and
 * next buttons, three images and three nested layouts, each exposed as a public final field. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up all nine children by id
 * and either returns a binding holding every one or throws naming the first id it could not find.
 * The fields are final, so one binding stays tied to one inflated tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BirthDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView birthDateImage;

  @NonNull
  public final ImageView ivOnboardingBirthDateLines;

  @NonNull
  public final ImageView birthDateYellowOval;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout yellowOvalLayout;

  private BirthDateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionsLayout,
      @NonNull Button backButton, @NonNull ImageView birthDateImage,
      @NonNull ImageView birthDateLines, @NonNull ImageView birthDateYellowOval,
      @NonNull LinearLayout buttonsLayout, @NonNull DatePicker datePicker,
      @NonNull Button nextButton, @NonNull RelativeLayout yellowOvalLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.backButton = backButton;
    this.birthDateImage = birthDateImage;
    // The field for the lines image is filled from the constructor parameter birthDateLines, which
    // bind finds under R.id.iv_onboarding_birth_date_lines.
    this.ivOnboardingBirthDateLines = birthDateLines;
    this.birthDateYellowOval = birthDateYellowOval;
    this.buttonsLayout = buttonsLayout;
    this.datePicker = datePicker;
    this.nextButton = nextButton;
    this.yellowOvalLayout = yellowOvalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so it returns the new layout root
    // itself, with layout params taken from the parent. Passing true would return the parent,
    // which bind would then cast and search instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding_birth_date, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws; the one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. Breaking out of this labeled block leaves id set
    // to the first missing view, and control skips straight to the exception below without running
    // the later lookups. For example, if the date picker is absent, both buttons are found, id is
    // set to the picker's id and the message names it.
    missingId: {
      id = R.id.btn_onboarding_birthdate_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_birthdate_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dp_onboarding_birthdate;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_birthdate_yellow_oval;
      ImageView birthDateYellowOval = ViewBindings.findChildViewById(rootView, id);
      if (birthDateYellowOval == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_birth_date_lines;
      ImageView birthDateLines = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLines == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_birthdate_image;
      ImageView birthDateImage = ViewBindings.findChildViewById(rootView, id);
      if (birthDateImage == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_birthdate_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.rl_birthdate_yellow_oval;
      RelativeLayout yellowOvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowOvalLayout == null) {
        break missingId;
      }

      id = R.id.rl_onboarding_birthdate_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Several parameters share a type (three ImageViews, two Buttons, two child
      // RelativeLayouts), so swapping two of them here still compiles but binds fields to the
      // wrong views; keep this order in step with the constructor. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new BirthDateBinding((RelativeLayout) rootView, actionsLayout, backButton, birthDateImage,
          birthDateLines, birthDateYellowOval, buttonsLayout, datePicker, nextButton,
          yellowOvalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
