/*
 * Binds the onboarding birth time screen: back and next buttons, two images, button and action
 * layouts, an oval layout, a TimePicker and a help text. inflate builds the tree and hands it to
 * bind. bind checks nine ids in a fixed order and throws a NullPointerException naming the first
 * absent one. Only when all are found does it build the immutable binding around the
 * RelativeLayout root.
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

public final class OnboardingBirthTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView birthtimeLinesImage;

  @NonNull
  public final ImageView birthtimeImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final RelativeLayout yellowOval;

  /**
   * Declared as TimePicker, so the view under tp_onboarding_birthtime must be one, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView helpText;

  private OnboardingBirthTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button nextButton, @NonNull ImageView birthtimeLinesImage,
      @NonNull ImageView birthtimeImage, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout actionsLayout, @NonNull RelativeLayout yellowOval,
      @NonNull TimePicker timePicker, @NonNull TextView helpText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.birthtimeLinesImage = birthtimeLinesImage;
    this.birthtimeImage = birthtimeImage;
    this.buttonsLayout = buttonsLayout;
    this.actionsLayout = actionsLayout;
    this.yellowOval = yellowOval;
    this.timePicker = timePicker;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBirthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's root. Attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.fragment_onboarding_birth_time, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBirthTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: the first null in this sequence is the id named in the
      // exception.
      id = R.id.btn_onboarding_birthtime_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_birthtime_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_birth_time_lines;
      ImageView birthtimeLinesImage = ViewBindings.findChildViewById(rootView, id);
      if (birthtimeLinesImage == null) {
        break missingId;
      }

      // Same id as OnboardingBirthLocationBinding's birthtimeImage. Each binding searches only its
      // own root, so the two do not interfere.
      id = R.id.iv_onboarding_birthtime_image;
      ImageView birthtimeImage = ViewBindings.findChildViewById(rootView, id);
      if (birthtimeImage == null) {
        break missingId;
      }

      // This must be a LinearLayout, while the next lookup must be a RelativeLayout; a type
      // mismatch throws ClassCastException here.
      id = R.id.ll_onboarding_birth_time_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_birthtime_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.rl_birth_time_yellow_oval;
      RelativeLayout yellowOval = ViewBindings.findChildViewById(rootView, id);
      if (yellowOval == null) {
        break missingId;
      }

      id = R.id.tp_onboarding_birthtime;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_time_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OnboardingBirthTimeBinding((RelativeLayout) rootView, backButton, nextButton,
          birthtimeLinesImage, birthtimeImage, buttonsLayout, actionsLayout, yellowOval, timePicker,
          helpText);
    }
    // id still holds the failed lookup, because every break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
