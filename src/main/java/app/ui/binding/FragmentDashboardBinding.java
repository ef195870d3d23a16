/*
 * Holds direct references to the child views of the dashboard layout, so callers reach them as
 * fields instead of searching by id each time. Both inflate overloads build the view tree from
 * R.layout.fragment_dashboard and pass its root to bind. bind checks 36 required ids in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. Six of the fields hold nested binding objects, made by passing a found view to that type's
 * own bind; the rest are the views themselves, cast to their widget types. Every field is final
 * and is set only in the private constructor.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three celebrity fields share one binding type, CelebrityItemBinding, and each wraps a
   * different included view found by its own id.
   */
  @NonNull
  public final CelebrityItemBinding dashboardFirstCelebrity;

  @NonNull
  public final CelebrityItemBinding dashboardSecondCelebrity;

  /**
   * Stored as a DashboardShimmerBinding, made from the view found under R.id.dashboard_shimmer.
   */
  @NonNull
  public final DashboardShimmerBinding dashboardShimmer;

  @NonNull
  public final CelebrityItemBinding dashboardThirdCelebrity;

  @NonNull
  public final ImageView ivDashboardProfileAsc;

  @NonNull
  public final ImageView ivDashboardProfileAvatar;

  /**
   * Despite its iv prefix this field is typed RelativeLayout, and bind casts the found view to
   * RelativeLayout to match.
   */
  @NonNull
  public final RelativeLayout ivDashboardProfileAvatarContainer;

  @NonNull
  public final ImageView ivDashboardProfileMc;

  @NonNull
  public final ImageView ivDashboardProfileMoon;

  @NonNull
  public final ImageView ivDashboardProfileSun;

  @NonNull
  public final ImageView ivDashboardRateUsStub;

  @NonNull
  public final ImageView ivDashboardSettings;

  /**
   * bind fills this field and the story variant below from the ids iv_natal_chart_share and
   * iv_natal_chart_share_story, so the layout ids do not follow the field names.
   */
  @NonNull
  public final ImageView ivRendaLiaShare;

  @NonNull
  public final ImageView ivRendaLiaShareStory;

  @NonNull
  public final DashboardSignBinding lDashboardSign;

  @NonNull
  public final LinearLayout llDashboardCelebrity;

  @NonNull
  public final LinearLayout llDashboardContent;

  @NonNull
  public final LinearLayout llDashboardDislike;

  @NonNull
  public final LinearLayout llDashboardLike;

  /**
   * bind looks this field up under R.id.ll_dashboard_natal_chart, and rvDashboardRendaLia under
   * R.id.rv_dashboard_natal_chart; search the layout by those ids, not by the field names.
   */
  @NonNull
  public final LinearLayout llDashboardRendaLia;

  @NonNull
  public final LinearLayout llDashboardRateUs;

  @NonNull
  public final LinearLayout llDashboardRateUsButtons;

  @NonNull
  public final LinearLayout llDashboardRateUsComplete;

  @NonNull
  public final RelativeLayout rlDashboardRateUs;

  @NonNull
  public final RelativeLayout rlDashboardTitle;

  @NonNull
  public final RecyclerView rvDashboardRendaLia;

  @NonNull
  public final NestedScrollView svDashboard;

  @NonNull
  public final TextView tvDashboardDate;

  @NonNull
  public final TextView tvDashboardName;

  @NonNull
  public final TextView tvDashboardProfileAsc;

  @NonNull
  public final TextView tvDashboardProfileMc;

  @NonNull
  public final TextView tvDashboardProfileMoon;

  @NonNull
  public final TextView tvDashboardProfileSun;

  @NonNull
  public final TextView tvDashboardRateUsFirst;

  @NonNull
  public final TextView tvRateUsCompleteText;

  /**
   * Held as a SpacerBinding, made from the view under R.id.v_celebrity_bottom_spacer, which is the
   * last id bind checks.
   */
  @NonNull
  public final SpacerBinding vCelebrityBottomSpacer;

  /**
   * Private, so bind is the only way to get an instance. The parameter order here must match the
   * argument order in bind's return statement, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CelebrityItemBinding dashboardFirstCelebrity,
      @NonNull CelebrityItemBinding dashboardSecondCelebrity,
      @NonNull DashboardShimmerBinding dashboardShimmer,
      @NonNull CelebrityItemBinding dashboardThirdCelebrity, @NonNull ImageView ivDashboardProfileAsc,
      @NonNull ImageView ivDashboardProfileAvatar,
      @NonNull RelativeLayout ivDashboardProfileAvatarContainer,
      @NonNull ImageView ivDashboardProfileMc, @NonNull ImageView ivDashboardProfileMoon,
      @NonNull ImageView ivDashboardProfileSun, @NonNull ImageView ivDashboardRateUsStub,
      @NonNull ImageView ivDashboardSettings, @NonNull ImageView ivRendaLiaShare,
      @NonNull ImageView ivRendaLiaShareStory, @NonNull DashboardSignBinding lDashboardSign,
      @NonNull LinearLayout llDashboardCelebrity, @NonNull LinearLayout llDashboardContent,
      @NonNull LinearLayout llDashboardDislike, @NonNull LinearLayout llDashboardLike,
      @NonNull LinearLayout llDashboardRendaLia, @NonNull LinearLayout llDashboardRateUs,
      @NonNull LinearLayout llDashboardRateUsButtons,
      @NonNull LinearLayout llDashboardRateUsComplete,
      @NonNull RelativeLayout rlDashboardRateUs, @NonNull RelativeLayout rlDashboardTitle,
      @NonNull RecyclerView rvDashboardRendaLia, @NonNull NestedScrollView svDashboard,
      @NonNull TextView tvDashboardDate, @NonNull TextView tvDashboardName,
      @NonNull TextView tvDashboardProfileAsc, @NonNull TextView tvDashboardProfileMc,
      @NonNull TextView tvDashboardProfileMoon, @NonNull TextView tvDashboardProfileSun,
      @NonNull TextView tvDashboardRateUsFirst, @NonNull TextView tvRateUsCompleteText,
      @NonNull SpacerBinding vCelebrityBottomSpacer) {
    // Each field is assigned exactly once here and never reassigned, because all of them are
    // final.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received as rootView, after its cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot build layout params for the root from a parent,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent is then used only
    // to build the root's layout params, and attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only after bind has found every required child, so a layout missing one throws here,
    // even when the root was already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree with this layout, not only one made by inflate, and
   * returns a new binding object on each call.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // On a missing child, break jumps past the block, and id still holds the id that failed. For
    // example, if tv_dashboard_name is absent, the 28 earlier lookups succeed, the 29th returns
    // null, and the message names tv_dashboard_name. Only the first missing id is reported, even
    // when several are absent.
    missingId: {
      id = R.id.dashboard_first_celebrity;
      // findChildViewById searches within rootView and returns null when no view has this id; the
      // null check right after it is what sends control to the error path.
      View dashboardFirstCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFirstCelebrity == null) {
        break missingId;
      }
      // Only after the view is found is it handed to the nested type's bind, whose result, not the
      // raw view, is passed to the constructor.
      CelebrityItemBinding binding_dashboardFirstCelebrity = CelebrityItemBinding.bind(dashboardFirstCelebrity);

      id = R.id.dashboard_second_celebrity;
      View dashboardSecondCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSecondCelebrity == null) {
        break missingId;
      }
      CelebrityItemBinding binding_dashboardSecondCelebrity = CelebrityItemBinding.bind(dashboardSecondCelebrity);

      id = R.id.dashboard_shimmer;
      View dashboardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardShimmer == null) {
        break missingId;
      }
      DashboardShimmerBinding binding_dashboardShimmer = DashboardShimmerBinding.bind(dashboardShimmer);

      id = R.id.dashboard_third_celebrity;
      View dashboardThirdCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThirdCelebrity == null) {
        break missingId;
      }
      CelebrityItemBinding binding_dashboardThirdCelebrity = CelebrityItemBinding.bind(dashboardThirdCelebrity);

      id = R.id.iv_dashboard_profile_asc;
      // A view that exists under this id but is not an ImageView throws ClassCastException here
      // instead of reaching the missing-id message.
      ImageView ivDashboardProfileAsc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileAsc == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_avatar;
      ImageView ivDashboardProfileAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_avatar_container;
      // Cast to RelativeLayout to match the field's type, regardless of the iv prefix in its name.
      RelativeLayout ivDashboardProfileAvatarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_mc;
      ImageView ivDashboardProfileMc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileMc == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_moon;
      ImageView ivDashboardProfileMoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileMoon == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_profile_sun;
      ImageView ivDashboardProfileSun = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardProfileSun == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_rate_us_stub;
      ImageView ivDashboardRateUsStub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardRateUsStub == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_settings;
      ImageView ivDashboardSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardSettings == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_share;
      ImageView ivRendaLiaShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRendaLiaShare == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_share_story;
      ImageView ivRendaLiaShareStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRendaLiaShareStory == null) {
        break missingId;
      }

      id = R.id.l_dashboard_sign;
      View lDashboardSign = ViewBindings.findChildViewById(rootView, id);
      if (lDashboardSign == null) {
        break missingId;
      }
      // The sign section is passed as a DashboardSignBinding, like the celebrity, shimmer and
      // spacer views.
      DashboardSignBinding binding_lDashboardSign = DashboardSignBinding.bind(lDashboardSign);

      id = R.id.ll_dashboard_celebrity;
      LinearLayout llDashboardCelebrity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardCelebrity == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_content;
      LinearLayout llDashboardContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardContent == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_dislike;
      LinearLayout llDashboardDislike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardDislike == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_like;
      LinearLayout llDashboardLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardLike == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_natal_chart;
      LinearLayout llDashboardRendaLia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us;
      LinearLayout llDashboardRateUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardRateUs == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us_buttons;
      LinearLayout llDashboardRateUsButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardRateUsButtons == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_rate_us_complete;
      LinearLayout llDashboardRateUsComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDashboardRateUsComplete == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_rate_us;
      RelativeLayout rlDashboardRateUs = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDashboardRateUs == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_title;
      RelativeLayout rlDashboardTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDashboardTitle == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_natal_chart;
      // A RecyclerView lookup like the others; this binding only stores the view and leaves it
      // with no adapter or layout manager.
      RecyclerView rvDashboardRendaLia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.sv_dashboard;
      // The NestedScrollView is a descendant of rootView, not the root itself, which bind casts to
      // RelativeLayout below.
      NestedScrollView svDashboard = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svDashboard == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_date;
      TextView tvDashboardDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardDate == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_name;
      TextView tvDashboardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardName == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_asc;
      TextView tvDashboardProfileAsc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProfileAsc == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_mc;
      TextView tvDashboardProfileMc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProfileMc == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_moon;
      TextView tvDashboardProfileMoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProfileMoon == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_profile_sun;
      TextView tvDashboardProfileSun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProfileSun == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_rate_us_first;
      TextView tvDashboardRateUsFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardRateUsFirst == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_complete_text;
      TextView tvRateUsCompleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateUsCompleteText == null) {
        break missingId;
      }

      id = R.id.v_celebrity_bottom_spacer;
      View vCelebrityBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vCelebrityBottomSpacer == null) {
        break missingId;
      }
      // The last lookup; reaching the next statement means all 36 ids resolved, so every
      // constructor argument is non-null.
      SpacerBinding binding_vCelebrityBottomSpacer = SpacerBinding.bind(vCelebrityBottomSpacer);

      // The rootView cast runs only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException only when every child was found.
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
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // (package, type and entry) for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, so callers catching that type also catch
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
