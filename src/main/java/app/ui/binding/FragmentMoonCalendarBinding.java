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

import w1.c_2;
import w1.d_2;

import e.e0_2;
import e.g0_2;

/**
 * Typed, non-null references to the views of fragment_moon_calendar, built only through bind after
 * every required view has been found.
 */
public final class FragmentMoonCalendarBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final CustomRecyclerView carousel;

  @e0_2
  public final ImageView ivMoonCalendarArrow;

  @e0_2
  public final LayoutServerErrorBinding lMoonCalendarServerError;

  @e0_2
  public final LinearLayout llToolbarMoonCalendar;

  @e0_2
  public final AppBarLayout moonCalendarAppBar;

  @e0_2
  public final ShimmerFrameLayout moonCalendarShimmerText;

  @e0_2
  public final CollapsingToolbarLayout mooncalendarCollapseToolbar;

  @e0_2
  public final NestedScrollView nsvLunarCalendar;

  @e0_2
  public final ShimmerFrameLayout shimmerLayout;

  @e0_2
  public final Toolbar toolbarMoonCalendar;

  @e0_2
  public final TextView tvToolbarMoonCalendarTitle;

  @e0_2
  public final SpacerBinding vLunarCalendaShimmerSpacer;

  @e0_2
  public final SpacerBinding vLunarCalendarSpacer;

  @e0_2
  public final View vMoonCalendarClickBlocker;

  @e0_2
  public final SpacerBinding vSpacerMoonCalendar;

  @e0_2
  public final ViewPager vpMoonCalendarText;

  /**
   * Private so every instance passes through bind's null checks. Three SpacerBinding and two
   * ShimmerFrameLayout parameters sit near each other, so the argument order must match the call
   * in bind exactly; a swap still compiles.
   */
  private FragmentMoonCalendarBinding(@e0_2 RelativeLayout rootView,
      @e0_2 CustomRecyclerView carousel, @e0_2 ImageView ivMoonCalendarArrow,
      @e0_2 LayoutServerErrorBinding lMoonCalendarServerError,
      @e0_2 LinearLayout llToolbarMoonCalendar, @e0_2 AppBarLayout moonCalendarAppBar,
      @e0_2 ShimmerFrameLayout moonCalendarShimmerText,
      @e0_2 CollapsingToolbarLayout mooncalendarCollapseToolbar,
      @e0_2 NestedScrollView nsvLunarCalendar, @e0_2 ShimmerFrameLayout shimmerLayout,
      @e0_2 Toolbar toolbarMoonCalendar, @e0_2 TextView tvToolbarMoonCalendarTitle,
      @e0_2 SpacerBinding vLunarCalendaShimmerSpacer,
      @e0_2 SpacerBinding vLunarCalendarSpacer,
      @e0_2 View vMoonCalendarClickBlocker, @e0_2 SpacerBinding vSpacerMoonCalendar,
      @e0_2 ViewPager vpMoonCalendarText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivMoonCalendarArrow = ivMoonCalendarArrow;
    this.lMoonCalendarServerError = lMoonCalendarServerError;
    this.llToolbarMoonCalendar = llToolbarMoonCalendar;
    this.moonCalendarAppBar = moonCalendarAppBar;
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

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @e0_2
  public RelativeLayout H() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * so they are dropped.
   */
  @e0_2
  public static FragmentMoonCalendarBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static FragmentMoonCalendarBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false builds layout params from it without
    // adding the view; adding is done below only on request.
    View root = inflater.inflate(R.layout.fragment_moon_calendar, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static FragmentMoonCalendarBinding bind(@e0_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block with id still naming that view, so only
    // the first missing view is reported and later ones are not checked.
    missingId: {
      id = R.id.carousel;
      // Each cast throws ClassCastException if the layout gives this id a view of another type.
      CustomRecyclerView carousel = (CustomRecyclerView) d_2.a(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.iv_moon_calendar_arrow;
      ImageView ivMoonCalendarArrow = (ImageView) d_2.a(rootView, id);
      if (ivMoonCalendarArrow == null) {
        break missingId;
      }

      id = R.id.l_moon_calendar_server_error;
      // Included layouts are fetched as plain views and then wrapped by their own binding class.
      View lMoonCalendarServerError = d_2.a(rootView, id);
      if (lMoonCalendarServerError == null) {
        break missingId;
      }
      LayoutServerErrorBinding lMoonCalendarServerErrorBinding =
          LayoutServerErrorBinding.bind(lMoonCalendarServerError);

      id = R.id.ll_toolbar_moon_calendar;
      LinearLayout llToolbarMoonCalendar = (LinearLayout) d_2.a(rootView, id);
      if (llToolbarMoonCalendar == null) {
        break missingId;
      }

      id = R.id.moon_calendar_app_bar;
      AppBarLayout moonCalendarAppBar = (AppBarLayout) d_2.a(rootView, id);
      if (moonCalendarAppBar == null) {
        break missingId;
      }

      id = R.id.moon_calendar_shimmer_text;
      ShimmerFrameLayout moonCalendarShimmerText = (ShimmerFrameLayout) d_2.a(rootView, id);
      if (moonCalendarShimmerText == null) {
        break missingId;
      }

      id = R.id.mooncalendar_collapse_toolbar;
      CollapsingToolbarLayout mooncalendarCollapseToolbar = (CollapsingToolbarLayout) d_2.a(rootView, id);
      if (mooncalendarCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.nsv_lunar_calendar;
      NestedScrollView nsvLunarCalendar = (NestedScrollView) d_2.a(rootView, id);
      if (nsvLunarCalendar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) d_2.a(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_moon_calendar;
      Toolbar toolbarMoonCalendar = (Toolbar) d_2.a(rootView, id);
      if (toolbarMoonCalendar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_moon_calendar_title;
      TextView tvToolbarMoonCalendarTitle = (TextView) d_2.a(rootView, id);
      if (tvToolbarMoonCalendarTitle == null) {
        break missingId;
      }

      id = R.id.v_lunar_calenda_shimmer_spacer;
      View vLunarCalendaShimmerSpacer = d_2.a(rootView, id);
      if (vLunarCalendaShimmerSpacer == null) {
        break missingId;
      }
      SpacerBinding vLunarCalendaShimmerSpacerBinding =
          SpacerBinding.bind(vLunarCalendaShimmerSpacer);

      id = R.id.v_lunar_calendar_spacer;
      View vLunarCalendarSpacer = d_2.a(rootView, id);
      if (vLunarCalendarSpacer == null) {
        break missingId;
      }
      SpacerBinding vLunarCalendarSpacerBinding = SpacerBinding.bind(vLunarCalendarSpacer);

      id = R.id.v_moon_calendar_click_blocker;
      View vMoonCalendarClickBlocker = d_2.a(rootView, id);
      if (vMoonCalendarClickBlocker == null) {
        break missingId;
      }

      id = R.id.v_spacer_moon_calendar;
      View vSpacerMoonCalendar = d_2.a(rootView, id);
      if (vSpacerMoonCalendar == null) {
        break missingId;
      }
      SpacerBinding vSpacerMoonCalendarBinding = SpacerBinding.bind(vSpacerMoonCalendar);

      id = R.id.vp_moon_calendar_text;
      ViewPager vpMoonCalendarText = (ViewPager) d_2.a(rootView, id);
      if (vpMoonCalendarText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; anything else
      // throws ClassCastException.
      return new FragmentMoonCalendarBinding((RelativeLayout) rootView, carousel, ivMoonCalendarArrow,
          lMoonCalendarServerErrorBinding, llToolbarMoonCalendar, moonCalendarAppBar,
          moonCalendarShimmerText, mooncalendarCollapseToolbar, nsvLunarCalendar, shimmerLayout,
          toolbarMoonCalendar, tvToolbarMoonCalendarTitle, vLunarCalendaShimmerSpacerBinding,
          vLunarCalendarSpacerBinding, vMoonCalendarClickBlocker, vSpacerMoonCalendarBinding,
          vpMoonCalendarText);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, which names
    // the view better than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
