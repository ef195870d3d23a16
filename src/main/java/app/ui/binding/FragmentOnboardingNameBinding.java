/*
 * Gives callers typed fields for the eight children of fragment_onboarding_name: two buttons, a
 * text field, an image, a linear layout, two relative layouts and a text view. inflate builds the
 * tree and hands its root to bind, and bind checks each child id in order and passes the found
 * views to the private constructor. A missing child ends in the exception at the end of bind, and
 * the id of the last lookup tried decides what that exception names.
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

/**
 * Binding for fragment_onboarding_name, the name step of onboarding. Every view is required; bind
 * fails on the first one absent.
 */
public final class FragmentOnboardingNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind only after all eight children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOnboardingNameBack;

  @NonNull
  public final Button btnOnboardingNameNext;

  /**
   * The text field with id et_onboarding_name. bind only finds it; reading or watching its text is
   * left to the caller.
   */
  @NonNull
  public final EditText etOnboardingName;

  @NonNull
  public final ImageView ivOnboardingNameLines;

  @NonNull
  public final LinearLayout llOnboardingNameButtons;

  /**
   * Declared as RelativeLayout despite the ll prefix, and RelativeLayout is the class the lookup
   * in bind casts to. Code that adds children or sets params on it must use RelativeLayout's
   * rules.
   */
  @NonNull
  public final RelativeLayout llOnboardingNameActions;

  @NonNull
  public final RelativeLayout rlOnboardingNameYellowOval;

  @NonNull
  public final TextView tvOnboardingSkipName;

  /**
   * Private, so bind is the only way to build an instance. The arguments must follow the order of
   * the call in bind, because two RelativeLayouts and two Buttons could be swapped without a
   * compile error.
   */
  private FragmentOnboardingNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnboardingNameBack, @NonNull Button btnOnboardingNameNext,
      @NonNull EditText etOnboardingName, @NonNull ImageView ivOnboardingNameLines,
      @NonNull LinearLayout llOnboardingNameButtons,
      @NonNull RelativeLayout llOnboardingNameActions,
      @NonNull RelativeLayout rlOnboardingNameYellowOval, @NonNull TextView tvOnboardingSkipName) {
    this.rootView = rootView;
    this.btnOnboardingNameBack = btnOnboardingNameBack;
    this.btnOnboardingNameNext = btnOnboardingNameNext;
    this.etOnboardingName = etOnboardingName;
    this.ivOnboardingNameLines = ivOnboardingNameLines;
    this.llOnboardingNameButtons = llOnboardingNameButtons;
    this.llOnboardingNameActions = llOnboardingNameActions;
    this.rlOnboardingNameYellowOval = rlOnboardingNameYellowOval;
    this.tvOnboardingSkipName = tvOnboardingSkipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root's layout_ attributes
    // produce no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only yields LayoutParams, and addView below
    // attaches the view. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check breaks out of the labeled block, this
    // is the id that is named.
    int id;
    missingId: {
      id = R.id.btn_onboarding_name_back;
      Button btnOnboardingNameBack = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingNameBack == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_name_next;
      Button btnOnboardingNameNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingNameNext == null) {
        break missingId;
      }

      id = R.id.et_onboarding_name;
      // If a view under this id is not an EditText, the assignment throws ClassCastException
      // rather than breaking out.
      EditText etOnboardingName = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardingName == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_name_lines;
      ImageView ivOnboardingNameLines = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingNameLines == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_name_buttons;
      LinearLayout llOnboardingNameButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardingNameButtons == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_name_actions;
      RelativeLayout llOnboardingNameActions = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardingNameActions == null) {
        break missingId;
      }

      id = R.id.rl_onboarding_name_yellow_oval;
      RelativeLayout rlOnboardingNameYellowOval = ViewBindings.findChildViewById(rootView, id);
      if (rlOnboardingNameYellowOval == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_skip_name;
      TextView tvOnboardingSkipName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingSkipName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root's cast to RelativeLayout can still
      // throw here.
      return new FragmentOnboardingNameBinding((RelativeLayout) rootView, btnOnboardingNameBack,
          btnOnboardingNameNext, etOnboardingName, ivOnboardingNameLines, llOnboardingNameButtons,
          llOnboardingNameActions, rlOnboardingNameYellowOval, tvOnboardingSkipName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
