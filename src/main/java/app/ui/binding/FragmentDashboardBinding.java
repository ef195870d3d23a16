package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import e.e0_2;
import e.g0_2;
import net.pelnoria.midheaven.R;
import w1.c_2;
import w1.d_2;

/**
 * Holds one reference per view of fragment_dashboard, each resolved once by bind. The constructor
 * is private, so instances only come from bind. Every field is final, so a binding never points at
 * a different tree after it is created.
 */
public final class FragmentDashboardBinding implements c_2 {
  /**
   * The root is kept private and reached through H, which returns this same RelativeLayout.
   */
  @e0_2
  private final RelativeLayout rootView;

  /**
   * The three celebrity slots share the CelebrityItemBinding type, but each is a separate binding
   * over its own subtree.
   */
  @e0_2
  public final CelebrityItemBinding dashboardFirstCelebrity;

  @e0_2
  public final CelebrityItemBinding dashboardSecondCelebrity;

  /**
   * Nested bindings are stored instead of their root views. Reach an included layout's root
   * through its binding.
   */
  @e0_2
  public final DashboardShimmerBinding dashboardShimmer;

  @e0_2
  public final CelebrityItemBinding dashboardThirdCelebrity;

  @e0_2
  public final ImageView ivDashboardProfileAsc;

  @e0_2
  public final ImageView ivDashboardProfileAvatar;

  @e0_2
  public final RelativeLayout ivDashboardProfileAvatarContainer;

  @e0_2
  public final ImageView ivDashboardProfileMc;

  @e0_2
  public final ImageView ivDashboardProfileMoon;

  @e0_2
  public final ImageView ivDashboardProfileSun;

  @e0_2
  public final ImageView ivDashboardRateUsStub;

  @e0_2
  public final ImageView ivDashboardSettings;

  @e0_2
  public final ImageView ivRendaLiaShare;

  @e0_2
  public final ImageView ivRendaLiaShareStory;

  @e0_2
  public final DashboardSignBinding lDashboardSign;

  @e0_2
  public final LinearLayout llDashboardCelebrity;

  @e0_2
  public final LinearLayout llDashboardContent;

  @e0_2
  public final LinearLayout llDashboardDislike;

  @e0_2
  public final LinearLayout llDashboardLike;

  @e0_2
  public final LinearLayout llDashboardRendaLia;

  @e0_2
  public final LinearLayout llDashboardRateUs;

  @e0_2
  public final LinearLayout llDashboardRateUsButtons;

  @e0_2
  public final LinearLayout llDashboardRateUsComplete;

  @e0_2
  public final RelativeLayout rlDashboardRateUs;

  @e0_2
  public final RelativeLayout rlDashboardTitle;

  @e0_2
  public final RecyclerView rvDashboardRendaLia;

  @e0_2
  public final NestedScrollView svDashboard;

  @e0_2
  public final TextView tvDashboardDate;

  @e0_2
  public final TextView tvDashboardName;

  @e0_2
  public final TextView tvDashboardProfileAsc;

  @e0_2
  public final TextView tvDashboardProfileMc;

  @e0_2
  public final TextView tvDashboardProfileMoon;

  @e0_2
  public final TextView tvDashboardProfileSun;

  @e0_2
  public final TextView tvDashboardRateUsFirst;

  @e0_2
  public final TextView tvRateUsCompleteText;

  @e0_2
  public final SpacerBinding vCelebrityBottomSpacer;

  /**
   * Arguments arrive in the order bind finds them. Many parameters share a type, so swapping two
   * still compiles. Keep both lists in step.
   */
  private FragmentDashboardBinding(@e0_2 RelativeLayout rootView,
      @e0_2 CelebrityItemBinding dashboardFirstCelebrity,
      @e0_2 CelebrityItemBinding dashboardSecondCelebrity,
      @e0_2 DashboardShimmerBinding dashboardShimmer,
      @e0_2 CelebrityItemBinding dashboardThirdCelebrity, @e0_2 ImageView ivDashboardProfileAsc,
      @e0_2 ImageView ivDashboardProfileAvatar,
      @e0_2 RelativeLayout ivDashboardProfileAvatarContainer,
      @e0_2 ImageView ivDashboardProfileMc, @e0_2 ImageView ivDashboardProfileMoon,
      @e0_2 ImageView ivDashboardProfileSun, @e0_2 ImageView ivDashboardRateUsStub,
      @e0_2 ImageView ivDashboardSettings, @e0_2 ImageView ivRendaLiaShare,
      @e0_2 ImageView ivRendaLiaShareStory, @e0_2 DashboardSignBinding lDashboardSign,
      @e0_2 LinearLayout llDashboardCelebrity, @e0_2 LinearLayout llDashboardContent,
      @e0_2 LinearLayout llDashboardDislike, @e0_2 LinearLayout llDashboardLike,
      @e0_2 LinearLayout llDashboardRendaLia, @e0_2 LinearLayout llDashboardRateUs,
      @e0_2 LinearLayout llDashboardRateUsButtons,
      @e0_2 LinearLayout llDashboardRateUsComplete,
      @e0_2 RelativeLayout rlDashboardRateUs, @e0_2 RelativeLayout rlDashboardTitle,
      @e0_2 RecyclerView rvDashboardRendaLia, @e0_2 NestedScrollView svDashboard,
      @e0_2 TextView tvDashboardDate, @e0_2 TextView tvDashboardName,
      @e0_2 TextView tvDashboardProfileAsc, @e0_2 TextView tvDashboardProfileMc,
      @e0_2 TextView tvDashboardProfileMoon, @e0_2 TextView tvDashboardProfileSun,
      @e0_2 TextView tvDashboardRateUsFirst, @e0_2 TextView tvRateUsCompleteText,
      @e0_2 SpacerBinding vCelebrityBottomSpacer) {
    this.rootView = rootView;
    this.dashboardFirstCelebrity = dashboardFirstCelebrity;
    this.dashboardSecondCelebrity = dashboardSecondCelebrity;
    this.dashboardShimmer = dashboardShimmer;
    this.dashboardThirdCelebrity = dashboardThirdCelebrity;
    this.ivDashboardProfileAsc = ivDashboardProfileAsc;
    this.ivDashboardProfileAvatar = ivDashboardProfileAvatar;
    this.ivDashboardProfileAvatarContainer = ivDashboardProfileAvatarContainer;
    this.ivDashboardProfileMc = ivDashboardProfileMc;
    this.ivDashboardProfileMoon = ivDashboardProfileMoon;
    this.ivDashboardProfileSun = ivDashboardProfileSun;
    this.ivDashboardRateUsStub = ivDashboardRateUsStub;
    this.ivDashboardSettings = ivDashboardSettings;
    this.ivRendaLiaShare = ivRendaLiaShare;
    this.ivRendaLiaShareStory = ivRendaLiaShareStory;
    this.lDashboardSign = lDashboardSign;
    this.llDashboardCelebrity = llDashboardCelebrity;
    this.llDashboardContent = llDashboardContent;
    this.llDashboardDislike = llDashboardDislike;
    this.llDashboardLike = llDashboardLike;
    this.llDashboardRendaLia = llDashboardRendaLia;
    this.llDashboardRateUs = llDashboardRateUs;
    this.llDashboardRateUsButtons = llDashboardRateUsButtons;
    this.llDashboardRateUsComplete = llDashboardRateUsComplete;
    this.rlDashboardRateUs = rlDashboardRateUs;
    this.rlDashboardTitle = rlDashboardTitle;
    this.rvDashboardRendaLia = rvDashboardRendaLia;
    this.svDashboard = svDashboard;
    this.tvDashboardDate = tvDashboardDate;
    this.tvDashboardName = tvDashboardName;
    this.tvDashboardProfileAsc = tvDashboardProfileAsc;
    this.tvDashboardProfileMc = tvDashboardProfileMc;
    this.tvDashboardProfileMoon = tvDashboardProfileMoon;
    this.tvDashboardProfileSun = tvDashboardProfileSun;
    this.tvDashboardRateUsFirst = tvDashboardRateUsFirst;
    this.tvRateUsCompleteText = tvRateUsCompleteText;
    this.vCelebrityBottomSpacer = vCelebrityBottomSpacer;
  }

  /**
   * Returns the RelativeLayout that was cast in bind. No new lookup is done.
   */
  @Override
  @e0_2
  public RelativeLayout H() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @e0_2
  public static FragmentDashboardBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @e0_2
  public static FragmentDashboardBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. With true, LayoutInflater returns the parent rather than the
    // layout root, and bind would search under the wrong view. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching by hand after inflating keeps the binding rooted at the layout's own root while
    // still adding it to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but its root must be a RelativeLayout. Otherwise the cast at construction
   * throws ClassCastException, after every lookup has already succeeded.
   */
  @e0_2
  public static FragmentDashboardBinding bind(@e0_2 View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first absent id ends the block. Only that id is named,
    // and later ids are not checked. Reordering the steps changes which id is reported when
    // several are missing.
    missingId: {
      id = R.id.dashboard_first_celebrity;
      View dashboardFirstCelebrity = d_2.a(rootView, id);
      if (dashboardFirstCelebrity == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Anything it throws comes before
      // the remaining ids here are checked.
      CelebrityItemBinding binding_dashboardFirstCelebrity = CelebrityItemBinding.bind(dashboardFirstCelebrity);

      id = R.id.dashboard_second_celebrity;
      View dashboardSecondCelebrity = d_2.a(rootView, id);
      if (dashboardSecondCelebrity == null) {
        break missingId;
      }
      CelebrityItemBinding binding_dashboardSecondCelebrity = CelebrityItemBinding.bind(dashboardSecondCelebrity);

      id = R.id.dashboard_shimmer;
      View dashboardShimmer = d_2.a(rootView, id);
      if (dashboardShimmer == null) {
        break missingId;
      }
      DashboardShimmerBinding binding_dashboardShimmer = DashboardShimmerBinding.bind(dashboardShimmer);

      id = R.id.dashboard_third_celebrity;
      View dashboardThirdCelebrity = d_2.a(rootView, id);
      if (dashboardThirdCelebrity == null) {
        break missingId;
      }
      CelebrityItemBinding binding_dashboardThirdCelebrity = CelebrityItemBinding.bind(dashboardThirdCelebrity);

      id = R.id.iv_dashboard_profile_asc;
      // Each cast assumes the view type in the layout. A view that is present but of another type
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivDashboardProfileAsc = (ImageView) d_2.a(rootView, id);
      if (ivDashboardProfileAsc == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_avatar;
      ImageView ivDashboardProfileAvatar = (ImageView) d_2.a(rootView, id);
      if (ivDashboardProfileAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_avatar_container;
      // The name starts with iv, but the view is a RelativeLayout. The cast follows the layout,
      // not the prefix.
      RelativeLayout ivDashboardProfileAvatarContainer = (RelativeLayout) d_2.a(rootView, id);
      if (ivDashboardProfileAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_mc;
      ImageView ivDashboardProfileMc = (ImageView) d_2.a(rootView, id);
      if (ivDashboardProfileMc == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_moon;
      ImageView ivDashboardProfileMoon = (ImageView) d_2.a(rootView, id);
      if (ivDashboardProfileMoon == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_sun;
      ImageView ivDashboardProfileSun = (ImageView) d_2.a(rootView, id);
      if (ivDashboardProfileSun == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_rate_us_stub;
      ImageView ivDashboardRateUsStub = (ImageView) d_2.a(rootView, id);
      if (ivDashboardRateUsStub == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_settings;
      ImageView ivDashboardSettings = (ImageView) d_2.a(rootView, id);
      if (ivDashboardSettings == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_share;
      ImageView ivRendaLiaShare = (ImageView) d_2.a(rootView, id);
      if (ivRendaLiaShare == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_share_story;
      ImageView ivRendaLiaShareStory = (ImageView) d_2.a(rootView, id);
      if (ivRendaLiaShareStory == null) {
        break missingId;
      }

      id = R.id.l_dashboard_sign;
      View lDashboardSign = d_2.a(rootView, id);
      if (lDashboardSign == null) {
        break missingId;
      }
      DashboardSignBinding binding_lDashboardSign = DashboardSignBinding.bind(lDashboardSign);

      id = R.id.ll_dashboard_celebrity;
      LinearLayout llDashboardCelebrity = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardCelebrity == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_content;
      LinearLayout llDashboardContent = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardContent == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_dislike;
      LinearLayout llDashboardDislike = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardDislike == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_like;
      LinearLayout llDashboardLike = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardLike == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_natal_chart;
      LinearLayout llDashboardRendaLia = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us;
      LinearLayout llDashboardRateUs = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardRateUs == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us_buttons;
      LinearLayout llDashboardRateUsButtons = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardRateUsButtons == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us_complete;
      LinearLayout llDashboardRateUsComplete = (LinearLayout) d_2.a(rootView, id);
      if (llDashboardRateUsComplete == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_rate_us;
      RelativeLayout rlDashboardRateUs = (RelativeLayout) d_2.a(rootView, id);
      if (rlDashboardRateUs == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_title;
      RelativeLayout rlDashboardTitle = (RelativeLayout) d_2.a(rootView, id);
      if (rlDashboardTitle == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_natal_chart;
      RecyclerView rvDashboardRendaLia = (RecyclerView) d_2.a(rootView, id);
      if (rvDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.sv_dashboard;
      NestedScrollView svDashboard = (NestedScrollView) d_2.a(rootView, id);
      if (svDashboard == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_date;
      TextView tvDashboardDate = (TextView) d_2.a(rootView, id);
      if (tvDashboardDate == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_name;
      TextView tvDashboardName = (TextView) d_2.a(rootView, id);
      if (tvDashboardName == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_asc;
      TextView tvDashboardProfileAsc = (TextView) d_2.a(rootView, id);
      if (tvDashboardProfileAsc == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_mc;
      TextView tvDashboardProfileMc = (TextView) d_2.a(rootView, id);
      if (tvDashboardProfileMc == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_moon;
      TextView tvDashboardProfileMoon = (TextView) d_2.a(rootView, id);
      if (tvDashboardProfileMoon == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_sun;
      TextView tvDashboardProfileSun = (TextView) d_2.a(rootView, id);
      if (tvDashboardProfileSun == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_rate_us_first;
      TextView tvDashboardRateUsFirst = (TextView) d_2.a(rootView, id);
      if (tvDashboardRateUsFirst == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_complete_text;
      TextView tvRateUsCompleteText = (TextView) d_2.a(rootView, id);
      if (tvRateUsCompleteText == null) {
        break missingId;
      }

      id = R.id.v_celebrity_bottom_spacer;
      // Kept as a plain View because it only feeds SpacerBinding and needs no cast.
      View vCelebrityBottomSpacer = d_2.a(rootView, id);
      if (vCelebrityBottomSpacer == null) {
        break missingId;
      }
      SpacerBinding binding_vCelebrityBottomSpacer = SpacerBinding.bind(vCelebrityBottomSpacer);

      // Reached only when every lookup returned non-null, so no field of the result is null.
      return new FragmentDashboardBinding((RelativeLayout) rootView, binding_dashboardFirstCelebrity,
          binding_dashboardSecondCelebrity, binding_dashboardShimmer,
          binding_dashboardThirdCelebrity, ivDashboardProfileAsc, ivDashboardProfileAvatar,
          ivDashboardProfileAvatarContainer, ivDashboardProfileMc, ivDashboardProfileMoon,
          ivDashboardProfileSun, ivDashboardRateUsStub, ivDashboardSettings, ivRendaLiaShare,
          ivRendaLiaShareStory, binding_lDashboardSign, llDashboardCelebrity, llDashboardContent,
          llDashboardDislike, llDashboardLike, llDashboardRendaLia, llDashboardRateUs,
          llDashboardRateUsButtons, llDashboardRateUsComplete, rlDashboardRateUs, rlDashboardTitle,
          rvDashboardRendaLia, svDashboard, tvDashboardDate, tvDashboardName, tvDashboardProfileAsc,
          tvDashboardProfileMc, tvDashboardProfileMoon, tvDashboardProfileSun,
          tvDashboardRateUsFirst, tvRateUsCompleteText, binding_vCelebrityBottomSpacer);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
