package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

import e.e0_2;
import e.g0_2;

/**
 * Non-null, typed references to every view in fragment_natal_chart; the only way to build one is
 * bind, which stops at the first missing view.
 */
public final class FragmentRendaLiaBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final ImageView ivNatal;

  @e0_2
  public final ImageView ivRendaLiaInfo;

  @e0_2
  public final ImageView ivRendaLiaSunSign;

  @e0_2
  public final ShapeableImageView ivTodayHoroscopeBackground;

  @e0_2
  public final LinearLayout llRendaLiaContent;

  @e0_2
  public final LinearLayout llToolbarRendaLia;

  @e0_2
  public final ShimmerFrameLayout rendaLiaImageShimmer;

  @e0_2
  public final ShimmerFrameLayout rendaLiaShimmerItems;

  @e0_2
  public final SpacerBinding rendaLiaSpacer;

  @e0_2
  public final RelativeLayout rlRendaLiaKeys;

  @e0_2
  public final RelativeLayout rlRendaLiaSunSign;

  @e0_2
  public final RecyclerView rvRendaLiaHousesInSignsSkeleton;

  @e0_2
  public final RecyclerView rvRendaLiaPlanetsInSign;

  @e0_2
  public final RecyclerView rvRendaLiaPlanetsInSignSkeleton;

  @e0_2
  public final RecyclerView rvRendaLiaSignsInHouses;

  @e0_2
  public final ScrollView svRendaLia;

  @e0_2
  public final Toolbar toolbarRendaLia;

  @e0_2
  public final TextView tvItemTodayHoroscopeSubtitle;

  @e0_2
  public final TextView tvItemTodayHoroscopeTitle;

  @e0_2
  public final TextView tvRendaLiaBirthDate;

  @e0_2
  public final TextView tvRendaLiaBirthLocation;

  @e0_2
  public final TextView tvRendaLiaName;

  @e0_2
  public final TextView tvRendaLiaSunSignHeader;

  @e0_2
  public final TextView tvRendaLiaSunSignSubheader;

  @e0_2
  public final TextView tvToolbarAboutRendaLiaTitle;

  /**
   * Private so instances exist only after bind's checks. Eight TextView, four RecyclerView, three
   * ImageView and pairs of LinearLayout, ShimmerFrameLayout and RelativeLayout parameters share
   * types, so swapping two arguments in bind compiles and wires the wrong view; keep this order
   * and the call in step.
   */
  private FragmentRendaLiaBinding(@e0_2 RelativeLayout rootView, @e0_2 ImageView ivNatal,
      @e0_2 ImageView ivRendaLiaInfo, @e0_2 ImageView ivRendaLiaSunSign,
      @e0_2 ShapeableImageView ivTodayHoroscopeBackground,
      @e0_2 LinearLayout llRendaLiaContent, @e0_2 LinearLayout llToolbarRendaLia,
      @e0_2 ShimmerFrameLayout rendaLiaImageShimmer,
      @e0_2 ShimmerFrameLayout rendaLiaShimmerItems, @e0_2 SpacerBinding rendaLiaSpacer,
      @e0_2 RelativeLayout rlRendaLiaKeys, @e0_2 RelativeLayout rlRendaLiaSunSign,
      @e0_2 RecyclerView rvRendaLiaHousesInSignsSkeleton,
      @e0_2 RecyclerView rvRendaLiaPlanetsInSign,
      @e0_2 RecyclerView rvRendaLiaPlanetsInSignSkeleton,
      @e0_2 RecyclerView rvRendaLiaSignsInHouses, @e0_2 ScrollView svRendaLia,
      @e0_2 Toolbar toolbarRendaLia, @e0_2 TextView tvItemTodayHoroscopeSubtitle,
      @e0_2 TextView tvItemTodayHoroscopeTitle, @e0_2 TextView tvRendaLiaBirthDate,
      @e0_2 TextView tvRendaLiaBirthLocation, @e0_2 TextView tvRendaLiaName,
      @e0_2 TextView tvRendaLiaSunSignHeader, @e0_2 TextView tvRendaLiaSunSignSubheader,
      @e0_2 TextView tvToolbarAboutRendaLiaTitle) {
    this.rootView = rootView;
    this.ivNatal = ivNatal;
    this.ivRendaLiaInfo = ivRendaLiaInfo;
    this.ivRendaLiaSunSign = ivRendaLiaSunSign;
    this.ivTodayHoroscopeBackground = ivTodayHoroscopeBackground;
    this.llRendaLiaContent = llRendaLiaContent;
    this.llToolbarRendaLia = llToolbarRendaLia;
    this.rendaLiaImageShimmer = rendaLiaImageShimmer;
    this.rendaLiaShimmerItems = rendaLiaShimmerItems;
    this.rendaLiaSpacer = rendaLiaSpacer;
    this.rlRendaLiaKeys = rlRendaLiaKeys;
    this.rlRendaLiaSunSign = rlRendaLiaSunSign;
    this.rvRendaLiaHousesInSignsSkeleton = rvRendaLiaHousesInSignsSkeleton;
    this.rvRendaLiaPlanetsInSign = rvRendaLiaPlanetsInSign;
    this.rvRendaLiaPlanetsInSignSkeleton = rvRendaLiaPlanetsInSignSkeleton;
    this.rvRendaLiaSignsInHouses = rvRendaLiaSignsInHouses;
    this.svRendaLia = svRendaLia;
    this.toolbarRendaLia = toolbarRendaLia;
    this.tvItemTodayHoroscopeSubtitle = tvItemTodayHoroscopeSubtitle;
    this.tvItemTodayHoroscopeTitle = tvItemTodayHoroscopeTitle;
    this.tvRendaLiaBirthDate = tvRendaLiaBirthDate;
    this.tvRendaLiaBirthLocation = tvRendaLiaBirthLocation;
    this.tvRendaLiaName = tvRendaLiaName;
    this.tvRendaLiaSunSignHeader = tvRendaLiaSunSignHeader;
    this.tvRendaLiaSunSignSubheader = tvRendaLiaSunSignSubheader;
    this.tvToolbarAboutRendaLiaTitle = tvToolbarAboutRendaLiaTitle;
  }

  /**
   * Gives back the view bind received, typed as RelativeLayout.
   */
  @Override
  @e0_2
  public RelativeLayout H() {
    return rootView;
  }

  /**
   * Null parent: the root's layout_ attributes have no container to resolve against and are
   * ignored.
   */
  @e0_2
  public static FragmentRendaLiaBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static FragmentRendaLiaBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; whether the view is added is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_natal_chart, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static FragmentRendaLiaBinding bind(@e0_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id set to the view
    // that was not found; views after it are never looked up.
    missingId: {
      id = R.id.iv_natal;
      // Each cast throws ClassCastException when the id names a view of some other class.
      ImageView ivNatal = (ImageView) d_2.a(rootView, id);
      if (ivNatal == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_info;
      ImageView ivRendaLiaInfo = (ImageView) d_2.a(rootView, id);
      if (ivRendaLiaInfo == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_sun_sign;
      ImageView ivRendaLiaSunSign = (ImageView) d_2.a(rootView, id);
      if (ivRendaLiaSunSign == null) {
        break missingId;
      }

      id = R.id.iv_today_horoscope_background;
      // The id must name a ShapeableImageView, not just any ImageView, or this cast throws
      // ClassCastException.
      ShapeableImageView ivTodayHoroscopeBackground = (ShapeableImageView) d_2.a(rootView, id);
      if (ivTodayHoroscopeBackground == null) {
        break missingId;
      }

      id = R.id.ll_natal_chart_content;
      LinearLayout llRendaLiaContent = (LinearLayout) d_2.a(rootView, id);
      if (llRendaLiaContent == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_natal_chart;
      LinearLayout llToolbarRendaLia = (LinearLayout) d_2.a(rootView, id);
      if (llToolbarRendaLia == null) {
        break missingId;
      }

      id = R.id.natal_chart_image_shimmer;
      ShimmerFrameLayout rendaLiaImageShimmer = (ShimmerFrameLayout) d_2.a(rootView, id);
      if (rendaLiaImageShimmer == null) {
        break missingId;
      }

      id = R.id.natal_chart_shimmer_items;
      ShimmerFrameLayout rendaLiaShimmerItems = (ShimmerFrameLayout) d_2.a(rootView, id);
      if (rendaLiaShimmerItems == null) {
        break missingId;
      }

      id = R.id.natal_chart_spacer;
      // The spacer is an included layout: found as a plain View, then wrapped by SpacerBinding.
      View rendaLiaSpacer = d_2.a(rootView, id);
      if (rendaLiaSpacer == null) {
        break missingId;
      }
      SpacerBinding rendaLiaSpacerBinding = SpacerBinding.bind(rendaLiaSpacer);

      id = R.id.rl_natal_chart_keys;
      RelativeLayout rlRendaLiaKeys = (RelativeLayout) d_2.a(rootView, id);
      if (rlRendaLiaKeys == null) {
        break missingId;
      }

      id = R.id.rl_natal_chart_sun_sign;
      RelativeLayout rlRendaLiaSunSign = (RelativeLayout) d_2.a(rootView, id);
      if (rlRendaLiaSunSign == null) {
        break missingId;
      }

      // Skeleton lists are required just like the real ones; a layout without them fails here.
      id = R.id.rv_natal_chart_houses_in_signs_skeleton;
      RecyclerView rvRendaLiaHousesInSignsSkeleton = (RecyclerView) d_2.a(rootView, id);
      if (rvRendaLiaHousesInSignsSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_planets_in_sign;
      RecyclerView rvRendaLiaPlanetsInSign = (RecyclerView) d_2.a(rootView, id);
      if (rvRendaLiaPlanetsInSign == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_planets_in_sign_skeleton;
      RecyclerView rvRendaLiaPlanetsInSignSkeleton = (RecyclerView) d_2.a(rootView, id);
      if (rvRendaLiaPlanetsInSignSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_signs_in_houses;
      RecyclerView rvRendaLiaSignsInHouses = (RecyclerView) d_2.a(rootView, id);
      if (rvRendaLiaSignsInHouses == null) {
        break missingId;
      }

      id = R.id.sv_natal_chart;
      ScrollView svRendaLia = (ScrollView) d_2.a(rootView, id);
      if (svRendaLia == null) {
        break missingId;
      }

      id = R.id.toolbar_natal_chart;
      Toolbar toolbarRendaLia = (Toolbar) d_2.a(rootView, id);
      if (toolbarRendaLia == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_subtitle;
      TextView tvItemTodayHoroscopeSubtitle = (TextView) d_2.a(rootView, id);
      if (tvItemTodayHoroscopeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_title;
      TextView tvItemTodayHoroscopeTitle = (TextView) d_2.a(rootView, id);
      if (tvItemTodayHoroscopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_birth_date;
      TextView tvRendaLiaBirthDate = (TextView) d_2.a(rootView, id);
      if (tvRendaLiaBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_birth_location;
      TextView tvRendaLiaBirthLocation = (TextView) d_2.a(rootView, id);
      if (tvRendaLiaBirthLocation == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_name;
      TextView tvRendaLiaName = (TextView) d_2.a(rootView, id);
      if (tvRendaLiaName == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_sun_sign_header;
      TextView tvRendaLiaSunSignHeader = (TextView) d_2.a(rootView, id);
      if (tvRendaLiaSunSignHeader == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_sun_sign_subheader;
      TextView tvRendaLiaSunSignSubheader = (TextView) d_2.a(rootView, id);
      if (tvRendaLiaSunSignSubheader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_about_natal_chart_title;
      TextView tvToolbarAboutRendaLiaTitle = (TextView) d_2.a(rootView, id);
      if (tvToolbarAboutRendaLiaTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // children were found.
      return new FragmentRendaLiaBinding((RelativeLayout) rootView, ivNatal, ivRendaLiaInfo,
          ivRendaLiaSunSign, ivTodayHoroscopeBackground, llRendaLiaContent, llToolbarRendaLia,
          rendaLiaImageShimmer, rendaLiaShimmerItems, rendaLiaSpacerBinding,
          rlRendaLiaKeys, rlRendaLiaSunSign, rvRendaLiaHousesInSignsSkeleton,
          rvRendaLiaPlanetsInSign, rvRendaLiaPlanetsInSignSkeleton, rvRendaLiaSignsInHouses,
          svRendaLia, toolbarRendaLia, tvItemTodayHoroscopeSubtitle, tvItemTodayHoroscopeTitle,
          tvRendaLiaBirthDate, tvRendaLiaBirthLocation, tvRendaLiaName,
          tvRendaLiaSunSignHeader, tvRendaLiaSunSignSubheader, tvToolbarAboutRendaLiaTitle);
    }
    // Only a break gets here; getResourceName turns the id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
