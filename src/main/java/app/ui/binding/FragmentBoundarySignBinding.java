/*
 * Wraps the views of R.layout.fragment_boundary_sign in typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind fetches each required child by ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. The two included sign items are bound through
 * BoundarySignBinding.bind, so this binding holds two nested bindings whose roots sit inside its
 * own tree. Instances come only from bind, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * Views of R.layout.fragment_boundary_sign. This includes two nested BoundarySignBinding
 * instances for the included item layouts, alongside nine plain views.
 */
public final class FragmentBoundarySignBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView yellowOval;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final ImageView signLines;

  @NonNull
  public final LinearLayout signsLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout yellowOvalLayout;

  @NonNull
  public final RelativeLayout actionsLayout;

  /**
   * Nested binding for the view with ID v_item_boundary_sign_first; its own fields reach the views
   * inside that included item.
   */
  @NonNull
  public final BoundarySignBinding vItemBoundarySignFirst;

  @NonNull
  public final BoundarySignBinding vItemBoundarySignSecond;

  private FragmentBoundarySignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull Button nextButton, @NonNull ImageView yellowOval,
      @NonNull ImageView signImage, @NonNull ImageView signLines,
      @NonNull LinearLayout signsLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout yellowOvalLayout, @NonNull RelativeLayout actionsLayout,
      @NonNull BoundarySignBinding firstSign, @NonNull BoundarySignBinding secondSign) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.yellowOval = yellowOval;
    this.signImage = signImage;
    this.signLines = signLines;
    this.signsLayout = signsLayout;
    this.buttonsLayout = buttonsLayout;
    this.yellowOvalLayout = yellowOvalLayout;
    this.actionsLayout = actionsLayout;
    this.vItemBoundarySignFirst = firstSign;
    this.vItemBoundarySignSecond = secondSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentBoundarySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoundarySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, inflate would return the parent instead of
    // the layout's own root, and bind needs the layout root. Passing parent still lets the
    // inflater create layout params that suit it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_boundary_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoundarySignBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the ID that failed. Because the order is fixed, if both buttons are missing the
    // message names btn_onboarding_boundary_sign_back.
    int id;
    missingId: {
      id = R.id.btn_onboarding_boundary_sign_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_boundary_sign_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_boundary_sign_yellow_oval;
      ImageView yellowOval = ViewBindings.findChildViewById(rootView, id);
      if (yellowOval == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_boundary_sign_image;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_boundary_sign_lines;
      ImageView signLines = ViewBindings.findChildViewById(rootView, id);
      if (signLines == null) {
        break missingId;
      }

      id = R.id.ll_boundary_signs;
      LinearLayout signsLayout = ViewBindings.findChildViewById(rootView, id);
      if (signsLayout == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_boundary_sign_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.rl_boundary_sign_yellow_oval;
      RelativeLayout yellowOvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowOvalLayout == null) {
        break missingId;
      }

      id = R.id.rl_onboarding_boundary_sign_actions;
      RelativeLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.v_item_boundary_sign_first;
      // Looked up as a plain View because it goes straight to BoundarySignBinding.bind, which
      // checks and types its own children.
      View firstSign = ViewBindings.findChildViewById(rootView, id);
      if (firstSign == null) {
        break missingId;
      }
      // If BoundarySignBinding.bind throws, the second item is never looked up.
      BoundarySignBinding binding_firstSign = BoundarySignBinding.bind(firstSign);

      id = R.id.v_item_boundary_sign_second;
      View secondSign = ViewBindings.findChildViewById(rootView, id);
      if (secondSign == null) {
        break missingId;
      }
      BoundarySignBinding binding_secondSign = BoundarySignBinding.bind(secondSign);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBoundarySignBinding((RelativeLayout) rootView, backButton, nextButton,
          yellowOval, signImage, signLines, signsLayout, buttonsLayout, yellowOvalLayout,
          actionsLayout, binding_firstSign, binding_secondSign);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
