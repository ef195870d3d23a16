/*
 * Holds typed references to the fragment_setup layout: a root RelativeLayout and ten required
 * children, including a CircularProgressIndicator, a ShimmerFrameLayout and three text views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves every id, in a
 * fixed order, before calling the private constructor, so each public field of a returned instance
 * is non-null. If an id is absent, bind throws a NullPointerException that carries the id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class FragmentSetupBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnboardingTextLogo;

  @NonNull
  public final ImageView ivSetupClose;

  @NonNull
  public final ImageView ivSetupErrorNumberStub;

  @NonNull
  public final LinearLayout llSetupText;

  @NonNull
  public final ImageView mainLoadStubCircularProgress;

  /**
   * Typed as the Material CircularProgressIndicator, so callers reach its progress methods
   * directly, without casting.
   */
  @NonNull
  public final CircularProgressIndicator pbSetup;

  /**
   * Typed as ShimmerFrameLayout from the shimmer library, so its shimmer controls are reachable
   * without casting.
   */
  @NonNull
  public final ShimmerFrameLayout symbolShimmer;

  @NonNull
  public final TextView tvSetupAnalyzeTarget;

  @NonNull
  public final TextView tvSetupHeader;

  @NonNull
  public final TextView tvSetupPercent;

  /**
   * Stores only references that bind has already checked for null.
   */
  private FragmentSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnboardingTextLogo, @NonNull ImageView ivSetupClose,
      @NonNull ImageView ivSetupErrorNumberStub, @NonNull LinearLayout llSetupText,
      @NonNull ImageView mainLoadStubCircularProgress,
      @NonNull CircularProgressIndicator pbSetup, @NonNull ShimmerFrameLayout symbolShimmer,
      @NonNull TextView tvSetupAnalyzeTarget, @NonNull TextView tvSetupHeader,
      @NonNull TextView tvSetupPercent) {
    this.rootView = rootView;
    this.ivOnboardingTextLogo = ivOnboardingTextLogo;
    this.ivSetupClose = ivSetupClose;
    this.ivSetupErrorNumberStub = ivSetupErrorNumberStub;
    this.llSetupText = llSetupText;
    this.mainLoadStubCircularProgress = mainLoadStubCircularProgress;
    this.pbSetup = pbSetup;
    this.symbolShimmer = symbolShimmer;
    this.tvSetupAnalyzeTarget = tvSetupAnalyzeTarget;
    this.tvSetupHeader = tvSetupHeader;
    this.tvSetupPercent = tvSetupPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts. Any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_setup, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. Only when all ten
    // succeed does control reach the return inside the block.
    missingId: {
      id = R.id.iv_onboarding_text_logo;
      ImageView ivOnboardingTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingTextLogo == null) {
        break missingId;
      }

      id = R.id.iv_setup_close;
      ImageView ivSetupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupClose == null) {
        break missingId;
      }

      id = R.id.iv_setup_error_number_stub;
      ImageView ivSetupErrorNumberStub = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupErrorNumberStub == null) {
        break missingId;
      }

      id = R.id.ll_setup_text;
      LinearLayout llSetupText = ViewBindings.findChildViewById(rootView, id);
      if (llSetupText == null) {
        break missingId;
      }

      id = R.id.main_load_stub_circular_progress;
      ImageView mainLoadStubCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadStubCircularProgress == null) {
        break missingId;
      }

      id = R.id.pb_setup;
      // The generic lookup is cast to CircularProgressIndicator at this assignment. A view of
      // another class under pb_setup throws ClassCastException here instead of being reported as
      // missing.
      CircularProgressIndicator pbSetup = ViewBindings.findChildViewById(rootView, id);
      if (pbSetup == null) {
        break missingId;
      }

      id = R.id.symbol_shimmer;
      ShimmerFrameLayout symbolShimmer = ViewBindings.findChildViewById(rootView, id);
      if (symbolShimmer == null) {
        break missingId;
      }

      id = R.id.tv_setup_analyze_target;
      TextView tvSetupAnalyzeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupAnalyzeTarget == null) {
        break missingId;
      }

      id = R.id.tv_setup_header;
      TextView tvSetupHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupHeader == null) {
        break missingId;
      }

      id = R.id.tv_setup_percent;
      TextView tvSetupPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, checked only after
      // all ten children are found.
      return new FragmentSetupBinding((RelativeLayout) rootView, ivOnboardingTextLogo, ivSetupClose,
          ivSetupErrorNumberStub, llSetupText, mainLoadStubCircularProgress, pbSetup, symbolShimmer,
          tvSetupAnalyzeTarget, tvSetupHeader, tvSetupPercent);
    }
    // Example: if the first nine ids resolve and tv_setup_percent does not, id still holds
    // R.id.tv_setup_percent, and the message names net.pelnoria.midheaven:id/tv_setup_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
