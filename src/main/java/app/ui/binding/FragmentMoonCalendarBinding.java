/*
 * Gives typed, non-null access to the views of the fragment_moon_calendar layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up every required child by id
 * in a fixed order and wraps the three spacer views and the server-error view in their own binding
 * objects. Only then does it call the private constructor; the first missing view aborts with a
 * NullPointerException that names it. All fields are final and set once, so a new view tree needs
 * a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.pelnoria.midheaven.R;
import net.pelnoria.midheaven.utils.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentMoonCalendarBinding implements ViewBinding {
  /**
   * The layout's top view, which bind requires to be a RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView carousel;

  @NonNull
  public final ImageView ivMoonCalendarArrow;

  /**
   * Binding for an included sub-layout, built by LayoutServerErrorBinding.bind from the view found
   * under l_moon_calendar_server_error, so callers reach its children through this object.
   */
  @NonNull
  public final LayoutServerErrorBinding lMoonCalendarServerError;

  @NonNull
  public final LinearLayout llToolbarMoonCalendar;

  @NonNull
  public final AppBarLayout moonCalendarAppBar;

  /**
   * Kept as a plain View, so bind accepts any view class under moon_calendar_center_button without
   * a cast.
   */
  @NonNull
  public final View moonCalendarCenterButton;

  @NonNull
  public final ShimmerFrameLayout moonCalendarShimmerText;

  @NonNull
  public final CollapsingToolbarLayout mooncalendarCollapseToolbar;

  @NonNull
  public final NestedScrollView nsvLunarCalendar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbarMoonCalendar;

  @NonNull
  public final TextView tvToolbarMoonCalendarTitle;

  /**
   * One of three SpacerBinding fields; each wraps the view found under the matching spacer id
   * instead of exposing the raw view.
   */
  @NonNull
  public final SpacerBinding vLunarCalendaShimmerSpacer;

  @NonNull
  public final SpacerBinding vLunarCalendarSpacer;

  /**
   * Also a plain View with no cast, so its concrete class in the layout may change without
   * touching bind.
   */
  @NonNull
  public final View vMoonCalendarClickBlocker;

  @NonNull
  public final SpacerBinding vSpacerMoonCalendar;

  @NonNull
  public final ViewPager vpMoonCalendarText;

  /**
   * Private so that instances come only from bind, after every view has been found; parameters
   * follow the order of the fields.
   */
  private FragmentMoonCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView carousel, @NonNull ImageView ivMoonCalendarArrow,
      @NonNull LayoutServerErrorBinding lMoonCalendarServerError,
      @NonNull LinearLayout llToolbarMoonCalendar, @NonNull AppBarLayout moonCalendarAppBar,
      @NonNull View moonCalendarCenterButton,
      @NonNull ShimmerFrameLayout moonCalendarShimmerText,
      @NonNull CollapsingToolbarLayout mooncalendarCollapseToolbar,
      @NonNull NestedScrollView nsvLunarCalendar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Toolbar toolbarMoonCalendar, @NonNull TextView tvToolbarMoonCalendarTitle,
      @NonNull SpacerBinding vLunarCalendaShimmerSpacer,
      @NonNull SpacerBinding vLunarCalendarSpacer,
      @NonNull View vMoonCalendarClickBlocker, @NonNull SpacerBinding vSpacerMoonCalendar,
      @NonNull ViewPager vpMoonCalendarText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivMoonCalendarArrow = ivMoonCalendarArrow;
    this.lMoonCalendarServerError = lMoonCalendarServerError;
    this.llToolbarMoonCalendar = llToolbarMoonCalendar;
    this.moonCalendarAppBar = moonCalendarAppBar;
    this.moonCalendarCenterButton = moonCalendarCenterButton;
    this.moonCalendarShimmerText = moonCalendarShimmerText;
    this.mooncalendarCollapseToolbar = mooncalendarCollapseToolbar;
    this.nsvLunarCalendar = nsvLunarCalendar;
    this.shimmerLayout = shimmerLayout;
    this.toolbarMoonCalendar = toolbarMoonCalendar;
    this.tvToolbarMoonCalendarTitle = tvToolbarMoonCalendarTitle;
    this.vLunarCalendaShimmerSpacer = vLunarCalendaShimmerSpacer;
    this.vLunarCalendarSpacer = vLunarCalendarSpacer;
    this.vMoonCalendarClickBlocker = vMoonCalendarClickBlocker;
    this.vSpacerMoonCalendar = vSpacerMoonCalendar;
    this.vpMoonCalendarText = vpMoonCalendarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the layout's root are not applied and the
   * view is left detached.
   */
  @NonNull
  public static FragmentMoonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root rather than parent; the
    // manual addView then attaches it, and it throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_moon_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failing lookup leaves the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoonCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if carousel is found but
    // iv_moon_calendar_arrow is not, id holds R.id.iv_moon_calendar_arrow when the break jumps to
    // the throw, and no later ids are checked.
    missingId: {
      id = R.id.carousel;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // if the view under this id is not a CustomRecyclerView.
      CustomRecyclerView carousel = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.iv_moon_calendar_arrow;
      ImageView ivMoonCalendarArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoonCalendarArrow == null) {
        break missingId;
      }

      id = R.id.l_moon_calendar_server_error;
      View lMoonCalendarServerError = ViewBindings.findChildViewById(rootView, id);
      if (lMoonCalendarServerError == null) {
        break missingId;
      }
      // Only reached once the included view is known to be non-null; the resulting binding, not
      // the raw view, is what the constructor stores.
      LayoutServerErrorBinding lMoonCalendarServerErrorBinding =
          LayoutServerErrorBinding.bind(lMoonCalendarServerError);

      id = R.id.ll_toolbar_moon_calendar;
      LinearLayout llToolbarMoonCalendar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolbarMoonCalendar == null) {
        break missingId;
      }

      id = R.id.moon_calendar_app_bar;
      AppBarLayout moonCalendarAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (moonCalendarAppBar == null) {
        break missingId;
      }

      id = R.id.moon_calendar_center_button;
      View moonCalendarCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (moonCalendarCenterButton == null) {
        break missingId;
      }

      id = R.id.moon_calendar_shimmer_text;
      ShimmerFrameLayout moonCalendarShimmerText = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moonCalendarShimmerText == null) {
        break missingId;
      }

      id = R.id.mooncalendar_collapse_toolbar;
      CollapsingToolbarLayout mooncalendarCollapseToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mooncalendarCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.nsv_lunar_calendar;
      NestedScrollView nsvLunarCalendar = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvLunarCalendar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_moon_calendar;
      Toolbar toolbarMoonCalendar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMoonCalendar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_moon_calendar_title;
      TextView tvToolbarMoonCalendarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMoonCalendarTitle == null) {
        break missingId;
      }

      id = R.id.v_lunar_calenda_shimmer_spacer;
      View vLunarCalendaShimmerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vLunarCalendaShimmerSpacer == null) {
        break missingId;
      }
      // Each spacer view gets its own SpacerBinding in the same way, right after its null check.
      SpacerBinding vLunarCalendaShimmerSpacerBinding =
          SpacerBinding.bind(vLunarCalendaShimmerSpacer);

      id = R.id.v_lunar_calendar_spacer;
      View vLunarCalendarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vLunarCalendarSpacer == null) {
        break missingId;
      }
      SpacerBinding vLunarCalendarSpacerBinding = SpacerBinding.bind(vLunarCalendarSpacer);

      id = R.id.v_moon_calendar_click_blocker;
      View vMoonCalendarClickBlocker = ViewBindings.findChildViewById(rootView, id);
      if (vMoonCalendarClickBlocker == null) {
        break missingId;
      }

      id = R.id.v_spacer_moon_calendar;
      View vSpacerMoonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vSpacerMoonCalendar == null) {
        break missingId;
      }
      SpacerBinding vSpacerMoonCalendarBinding = SpacerBinding.bind(vSpacerMoonCalendar);

      id = R.id.vp_moon_calendar_text;
      ViewPager vpMoonCalendarText = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpMoonCalendarText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout, and this
      // happens only after all children were found.
      return new FragmentMoonCalendarBinding((RelativeLayout) rootView, carousel, ivMoonCalendarArrow,
          lMoonCalendarServerErrorBinding, llToolbarMoonCalendar, moonCalendarAppBar,
          moonCalendarCenterButton,
          moonCalendarShimmerText, mooncalendarCollapseToolbar, nsvLunarCalendar, shimmerLayout,
          toolbarMoonCalendar, tvToolbarMoonCalendarTitle, vLunarCalendaShimmerSpacerBinding,
          vLunarCalendarSpacerBinding, vMoonCalendarClickBlocker, vSpacerMoonCalendarBinding,
          vpMoonCalendarText);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/entry, so the
    // message reads like Missing required view with ID: package:id/carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
