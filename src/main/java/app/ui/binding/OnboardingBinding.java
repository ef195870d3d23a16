/*
 * Binds the onboarding activity layout, a RelativeLayout root holding splash art, logos, a
 * shimmer, header texts, three page dots, a features pager and a fragment container: 21 children
 * in all, each in a public final field. Both inflate overloads create the tree and pass it to
 * bind. bind looks up the children one by one in the order written and gives up at the first
 * missing id, throwing a NullPointerException with that view's resource name. A binding is built
 * only once all 21 lookups succeed, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout welcomeContinueFrame;

  @NonNull
  public final ImageView artSplashScreenArt;

  @NonNull
  public final ImageView artSplashScreenPhoto;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView onboardingTextLogo;

  @NonNull
  public final ImageView splashScreenArtLogo;

  /**
   * Filled from the constructor parameter onboardingText, which bind finds under
   * R.id.ll_onboarding_text.
   */
  @NonNull
  public final LinearLayout llOnboardingText;

  @NonNull
  public final ImageView onboardingDotFirst;

  @NonNull
  public final ImageView onboardingDotSecond;

  @NonNull
  public final ImageView onboardingDotThird;

  @NonNull
  public final FragmentContainerView onboardingNavigationContainer;

  @NonNull
  public final RelativeLayout artSplashScreen;

  @NonNull
  public final RelativeLayout featuresBottomView;

  @NonNull
  public final RelativeLayout rlOnboardingContent;

  @NonNull
  public final RelativeLayout rlOnboardingFeatures;

  /**
   * Holds the ShimmerFrameLayout that bind looks up by the shimmer id; the constructor receives it
   * as brandLogoShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout splashLogoShimmer;

  @NonNull
  public final TextView onboardingHeaderText;

  @NonNull
  public final TextView onboardingHeaderTextSubtitle;

  @NonNull
  public final TextView onboardingHeaderTextTitle;

  @NonNull
  public final TextView welcomeContinue;

  @NonNull
  public final ViewPager2 onboardingFeaturesPager;

  /**
   * Twenty-one child parameters follow the root, with runs of the same type (eight ImageViews,
   * four RelativeLayouts, four TextViews). An argument swapped in bind still compiles but wires a
   * field to the wrong view, and the constructor only stores values without checking them.
   */
  private OnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout welcomeContinueFrame, @NonNull ImageView artSplashScreenArt,
      @NonNull ImageView artSplashScreenPhoto, @NonNull ImageView brandLogo,
      @NonNull ImageView onboardingTextLogo, @NonNull ImageView splashScreenArtLogo,
      @NonNull LinearLayout onboardingText, @NonNull ImageView onboardingDotFirst,
      @NonNull ImageView onboardingDotSecond, @NonNull ImageView onboardingDotThird,
      @NonNull FragmentContainerView onboardingNavigationContainer,
      @NonNull RelativeLayout artSplashScreen, @NonNull RelativeLayout featuresBottomView,
      @NonNull RelativeLayout onboardingContent, @NonNull RelativeLayout onboardingFeatures,
      @NonNull ShimmerFrameLayout brandLogoShimmer, @NonNull TextView onboardingHeaderText,
      @NonNull TextView onboardingHeaderTextSubtitle, @NonNull TextView onboardingHeaderTextTitle,
      @NonNull TextView welcomeContinue, @NonNull ViewPager2 onboardingFeaturesPager) {
    this.rootView = rootView;
    this.welcomeContinueFrame = welcomeContinueFrame;
    this.artSplashScreenArt = artSplashScreenArt;
    this.artSplashScreenPhoto = artSplashScreenPhoto;
    this.brandLogo = brandLogo;
    this.onboardingTextLogo = onboardingTextLogo;
    this.splashScreenArtLogo = splashScreenArtLogo;
    this.llOnboardingText = onboardingText;
    this.onboardingDotFirst = onboardingDotFirst;
    this.onboardingDotSecond = onboardingDotSecond;
    this.onboardingDotThird = onboardingDotThird;
    this.onboardingNavigationContainer = onboardingNavigationContainer;
    this.artSplashScreen = artSplashScreen;
    this.featuresBottomView = featuresBottomView;
    this.rlOnboardingContent = onboardingContent;
    this.rlOnboardingFeatures = onboardingFeatures;
    this.splashLogoShimmer = brandLogoShimmer;
    this.onboardingHeaderText = onboardingHeaderText;
    this.onboardingHeaderTextSubtitle = onboardingHeaderTextSubtitle;
    this.onboardingHeaderTextTitle = onboardingHeaderTextTitle;
    this.welcomeContinue = welcomeContinue;
    this.onboardingFeaturesPager = onboardingFeaturesPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, laid out with params
    // from parent when one is given. With true it would return parent, and the RelativeLayout cast
    // in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true,
    // otherwise this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks out of this block on null, so the statement after the
    // block always sees the id that failed. With 21 checks in sequence, a layout missing both the
    // first dot and the pager reports only onboarding_dot_first, because that check comes earlier;
    // the next run then reveals the next missing view.
    missingId: {
      id = R.id.f_welcome_continue;
      FrameLayout welcomeContinueFrame = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContinueFrame == null) {
        break missingId;
      }

      id = R.id.iv_art_splash_screen_art;
      ImageView artSplashScreenArt = ViewBindings.findChildViewById(rootView, id);
      if (artSplashScreenArt == null) {
        break missingId;
      }

      id = R.id.iv_art_splash_screen_photo;
      ImageView artSplashScreenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (artSplashScreenPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pelnoria_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_text_logo;
      ImageView onboardingTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash_screen_art_logo;
      ImageView splashScreenArtLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenArtLogo == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_text;
      LinearLayout onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      // The three dots are looked up separately and all are required; removing any one from the
      // layout makes bind throw rather than leave its field null.
      id = R.id.onboarding_dot_first;
      ImageView onboardingDotFirst = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDotFirst == null) {
        break missingId;
      }

      id = R.id.onboarding_dot_second;
      ImageView onboardingDotSecond = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDotSecond == null) {
        break missingId;
      }

      id = R.id.onboarding_dot_third;
      ImageView onboardingDotThird = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDotThird == null) {
        break missingId;
      }

      id = R.id.onboarding_navigation_container;
      // The container is found like any other child. A view with this id but another class would
      // throw ClassCastException on this assignment rather than fall through to the missing-id
      // path.
      FragmentContainerView onboardingNavigationContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (onboardingNavigationContainer == null) {
        break missingId;
      }

      id = R.id.rl_art_splash_screen;
      RelativeLayout artSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (artSplashScreen == null) {
        break missingId;
      }

      id = R.id.rl_features_bottom_view;
      RelativeLayout featuresBottomView = ViewBindings.findChildViewById(rootView, id);
      if (featuresBottomView == null) {
        break missingId;
      }

      id = R.id.rl_onboarding_content;
      RelativeLayout onboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContent == null) {
        break missingId;
      }

      id = R.id.rl_onboarding_features;
      RelativeLayout onboardingFeatures = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeatures == null) {
        break missingId;
      }

      id = R.id.shimmer_pelnoria_logo;
      // The shimmer layout comes from the imported shimmer library and must be declared with that
      // class in the layout, since the inferred type of findChildViewById is checked at this
      // assignment.
      ShimmerFrameLayout brandLogoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoShimmer == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_header_text;
      TextView onboardingHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_header_text_subtitle;
      TextView onboardingHeaderTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderTextSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_header_text_title;
      TextView onboardingHeaderTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_continue;
      TextView welcomeContinue = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContinue == null) {
        break missingId;
      }

      id = R.id.vp_onboarding_features;
      // The ViewPager2 is the last check; reaching the return below means all 21 children were
      // found.
      ViewPager2 onboardingFeaturesPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeaturesPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is done only after every child is found, so a layout whose root
      // has another class fails here with ClassCastException even when all ids exist.
      return new OnboardingBinding((RelativeLayout) rootView, welcomeContinueFrame,
          artSplashScreenArt, artSplashScreenPhoto, brandLogo, onboardingTextLogo,
          splashScreenArtLogo, onboardingText, onboardingDotFirst, onboardingDotSecond,
          onboardingDotThird, onboardingNavigationContainer, artSplashScreen, featuresBottomView,
          onboardingContent, onboardingFeatures, brandLogoShimmer, onboardingHeaderText,
          onboardingHeaderTextSubtitle, onboardingHeaderTextTitle, welcomeContinue,
          onboardingFeaturesPager);
    }
    // Turns the numeric id into its full resource name, such as
    // "net.pelnoria.midheaven:id/tv_welcome_continue", so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads either return a
    // complete binding or end with this exception, whose message names just the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
