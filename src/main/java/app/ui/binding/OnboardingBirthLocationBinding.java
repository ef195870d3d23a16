/*
 * Binds the onboarding birth location screen. It covers an input field, back and next buttons, two
 * images, action, button and oval layouts, a no-internet stub layout with two texts, a
 * RecyclerView and a hint text. inflate creates the tree and calls bind, which fetches all
 * thirteen children by id in a fixed order. The binding is built only when every lookup succeeds,
 * and the first missing id aborts with a NullPointerException naming it. The fields are final, so
 * every reference stays valid for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class OnboardingBirthLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under ac_onboarding_birth_location is assigned to an EditText, so a view of another
   * type there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText birthLocationInput;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView birthLocationLinesImage;

  /**
   * Found under iv_onboarding_birthtime_image, the same id OnboardingBirthTimeBinding uses for its
   * own birthtimeImage.
   */
  @NonNull
  public final ImageView birthtimeImage;

  /**
   * Typed as RelativeLayout, so the layout must declare this view as one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout yellowOval;

  /**
   * Stub layout for the no-internet state; its title and message are the separate
   * noInternetTitleText and noInternetStubText fields.
   */
  @NonNull
  public final RelativeLayout noInternetStubLayout;

  /**
   * Must be a RecyclerView in the layout; bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final TextView locationHintText;

  @NonNull
  public final TextView noInternetStubText;

  @NonNull
  public final TextView noInternetTitleText;

  private OnboardingBirthLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText birthLocationInput, @NonNull Button backButton, @NonNull Button nextButton,
      @NonNull ImageView birthLocationLinesImage, @NonNull ImageView birthtimeImage,
      @NonNull RelativeLayout actionsLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout yellowOval, @NonNull RelativeLayout noInternetStubLayout,
      @NonNull RecyclerView locationList, @NonNull TextView locationHintText,
      @NonNull TextView noInternetStubText, @NonNull TextView noInternetTitleText) {
    this.rootView = rootView;
    this.birthLocationInput = birthLocationInput;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.birthLocationLinesImage = birthLocationLinesImage;
    this.birthtimeImage = birthtimeImage;
    this.actionsLayout = actionsLayout;
    this.buttonsLayout = buttonsLayout;
    this.yellowOval = yellowOval;
    this.noInternetStubLayout = noInternetStubLayout;
    this.locationList = locationList;
    this.locationHintText = locationHintText;
    this.noInternetStubText = noInternetStubText;
    this.noInternetTitleText = noInternetTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBirthLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBirthLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent, when given, only shapes the layout params, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_onboarding_birth_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBirthLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest one in this sequence.
      id = R.id.ac_onboarding_birth_location;
      EditText birthLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (birthLocationInput == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_birth_location_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_birth_location_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_birth_location_lines;
      ImageView birthLocationLinesImage = ViewBindings.findChildViewById(rootView, id);
      if (birthLocationLinesImage == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_birthtime_image;
      ImageView birthtimeImage = ViewBindings.findChildViewById(rootView, id);
      if (birthtimeImage == null) {
        break missingId;
      }

      // The view found here must be a RelativeLayout and the next one a LinearLayout. Mixing up
      // their types fails with ClassCastException during these assignments rather than with the
      // missing-id message.
      id = R.id.ll_onboarding_birth_location_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_birth_location_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.rl_birth_location_yellow_oval;
      RelativeLayout yellowOval = ViewBindings.findChildViewById(rootView, id);
      if (yellowOval == null) {
        break missingId;
      }

      // Both the stub layout and its two texts are required, so a layout without the no-internet
      // stub cannot be bound at all.
      id = R.id.rl_onboarding_birth_place_no_internet_stub;
      RelativeLayout noInternetStubLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStubLayout == null) {
        break missingId;
      }

      id = R.id.rv_onboarding_birth_location;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.tv_birth_location_hint;
      TextView locationHintText = ViewBindings.findChildViewById(rootView, id);
      if (locationHintText == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_birth_place_no_internet_stub;
      TextView noInternetStubText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStubText == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_birth_place_no_internet_title;
      TextView noInternetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the screen's root is not a RelativeLayout.
      return new OnboardingBirthLocationBinding((RelativeLayout) rootView, birthLocationInput,
          backButton, nextButton, birthLocationLinesImage, birthtimeImage, actionsLayout,
          buttonsLayout, yellowOval, noInternetStubLayout, locationList, locationHintText,
          noInternetStubText, noInternetTitleText);
    }
    // Only reached by a break, with id set to the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
