/*
 * Gives typed, non-null access to the views of the fragment_natal_chart layout, which both inflate
 * overloads load. bind looks up every required child by id in a fixed order and wraps the view
 * under natal_chart_spacer in a SpacerBinding. Only then does it call the private constructor; the
 * first missing id stops the search and is reported by name in a NullPointerException. Field names
 * use the RendaLia spelling while the ids use natal_chart, so the id lines in bind show where each
 * field comes from. All fields are final and set once, so a new view tree needs a new binding.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentRendaLiaBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to RelativeLayout and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNatal;

  /**
   * Found under iv_natal_chart_info; field and id names diverge throughout this class.
   */
  @NonNull
  public final ImageView ivRendaLiaInfo;

  @NonNull
  public final ImageView ivRendaLiaSunSign;

  /**
   * Typed as ShapeableImageView, so bind's cast fails with ClassCastException if the view under
   * iv_today_horoscope_background is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivTodayHoroscopeBackground;

  @NonNull
  public final LinearLayout llRendaLiaContent;

  /**
   * Found under ll_toolbar_natal_chart. The toolbar pieces ll_toolbar_natal_chart,
   * toolbar_natal_chart and tv_toolbar_about_natal_chart_title are all required.
   */
  @NonNull
  public final LinearLayout llToolbarRendaLia;

  /**
   * Two ShimmerFrameLayout fields are bound, from natal_chart_image_shimmer and
   * natal_chart_shimmer_items; a missing one fails bind like any other view.
   */
  @NonNull
  public final ShimmerFrameLayout rendaLiaImageShimmer;

  @NonNull
  public final ShimmerFrameLayout rendaLiaShimmerItems;

  /**
   * The only nested binding here, created by SpacerBinding.bind from the view under
   * natal_chart_spacer.
   */
  @NonNull
  public final SpacerBinding rendaLiaSpacer;

  @NonNull
  public final RelativeLayout rlRendaLiaKeys;

  @NonNull
  public final RelativeLayout rlRendaLiaSunSign;

  /**
   * Four RecyclerView fields are bound. Planets-in-sign has both a real and a skeleton list,
   * houses-in-signs has only a skeleton, and signs-in-houses has only a real list.
   */
  @NonNull
  public final RecyclerView rvRendaLiaHousesInSignsSkeleton;

  @NonNull
  public final RecyclerView rvRendaLiaPlanetsInSign;

  @NonNull
  public final RecyclerView rvRendaLiaPlanetsInSignSkeleton;

  @NonNull
  public final RecyclerView rvRendaLiaSignsInHouses;

  @NonNull
  public final ScrollView svRendaLia;

  @NonNull
  public final Toolbar toolbarRendaLia;

  /**
   * The today-horoscope title and subtitle ids are looked up here as well, so this layout must
   * contain views with those ids.
   */
  @NonNull
  public final TextView tvItemTodayHoroscopeSubtitle;

  @NonNull
  public final TextView tvItemTodayHoroscopeTitle;

  /**
   * Birth date, birth location and name are TextViews found under tv_natal_chart_birth_date,
   * tv_natal_chart_birth_location and tv_natal_chart_name.
   */
  @NonNull
  public final TextView tvRendaLiaBirthDate;

  @NonNull
  public final TextView tvRendaLiaBirthLocation;

  @NonNull
  public final TextView tvRendaLiaName;

  @NonNull
  public final TextView tvRendaLiaSunSignHeader;

  @NonNull
  public final TextView tvRendaLiaSunSignSubheader;

  @NonNull
  public final TextView tvToolbarAboutRendaLiaTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded, passing arguments in field
   * order.
   */
  private FragmentRendaLiaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNatal,
      @NonNull ImageView ivRendaLiaInfo, @NonNull ImageView ivRendaLiaSunSign,
      @NonNull ShapeableImageView ivTodayHoroscopeBackground,
      @NonNull LinearLayout llRendaLiaContent, @NonNull LinearLayout llToolbarRendaLia,
      @NonNull ShimmerFrameLayout rendaLiaImageShimmer,
      @NonNull ShimmerFrameLayout rendaLiaShimmerItems, @NonNull SpacerBinding rendaLiaSpacer,
      @NonNull RelativeLayout rlRendaLiaKeys, @NonNull RelativeLayout rlRendaLiaSunSign,
      @NonNull RecyclerView rvRendaLiaHousesInSignsSkeleton,
      @NonNull RecyclerView rvRendaLiaPlanetsInSign,
      @NonNull RecyclerView rvRendaLiaPlanetsInSignSkeleton,
      @NonNull RecyclerView rvRendaLiaSignsInHouses, @NonNull ScrollView svRendaLia,
      @NonNull Toolbar toolbarRendaLia, @NonNull TextView tvItemTodayHoroscopeSubtitle,
      @NonNull TextView tvItemTodayHoroscopeTitle, @NonNull TextView tvRendaLiaBirthDate,
      @NonNull TextView tvRendaLiaBirthLocation, @NonNull TextView tvRendaLiaName,
      @NonNull TextView tvRendaLiaSunSignHeader, @NonNull TextView tvRendaLiaSunSignSubheader,
      @NonNull TextView tvToolbarAboutRendaLiaTitle) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentRendaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRendaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads fragment_natal_chart with attachToRoot false so the call returns the inflated root. A
    // manual addView follows when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_natal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // new view already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRendaLiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if iv_natal and iv_natal_chart_info exist but iv_natal_chart_sun_sign does not,
    // the break leaves id at R.id.iv_natal_chart_sun_sign and the remaining ids are never
    // searched.
    missingId: {
      id = R.id.iv_natal;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches, which triggers the break.
      ImageView ivNatal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNatal == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_info;
      ImageView ivRendaLiaInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRendaLiaInfo == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_sun_sign;
      ImageView ivRendaLiaSunSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRendaLiaSunSign == null) {
        break missingId;
      }

      id = R.id.iv_today_horoscope_background;
      ShapeableImageView ivTodayHoroscopeBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodayHoroscopeBackground == null) {
        break missingId;
      }

      id = R.id.ll_natal_chart_content;
      // The cast requires a LinearLayout; a view of another class under ll_natal_chart_content
      // throws ClassCastException instead of breaking to the message below.
      LinearLayout llRendaLiaContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRendaLiaContent == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_natal_chart;
      LinearLayout llToolbarRendaLia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolbarRendaLia == null) {
        break missingId;
      }

      id = R.id.natal_chart_image_shimmer;
      ShimmerFrameLayout rendaLiaImageShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rendaLiaImageShimmer == null) {
        break missingId;
      }

      id = R.id.natal_chart_shimmer_items;
      ShimmerFrameLayout rendaLiaShimmerItems = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rendaLiaShimmerItems == null) {
        break missingId;
      }

      id = R.id.natal_chart_spacer;
      // Fetched as a plain View with no cast; it is passed on to SpacerBinding.bind only after the
      // null check.
      View rendaLiaSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rendaLiaSpacer == null) {
        break missingId;
      }
      SpacerBinding rendaLiaSpacerBinding = SpacerBinding.bind(rendaLiaSpacer);

      id = R.id.rl_natal_chart_keys;
      RelativeLayout rlRendaLiaKeys = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRendaLiaKeys == null) {
        break missingId;
      }

      id = R.id.rl_natal_chart_sun_sign;
      RelativeLayout rlRendaLiaSunSign = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRendaLiaSunSign == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_houses_in_signs_skeleton;
      RecyclerView rvRendaLiaHousesInSignsSkeleton = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRendaLiaHousesInSignsSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_planets_in_sign;
      RecyclerView rvRendaLiaPlanetsInSign = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRendaLiaPlanetsInSign == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_planets_in_sign_skeleton;
      RecyclerView rvRendaLiaPlanetsInSignSkeleton = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRendaLiaPlanetsInSignSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_natal_chart_signs_in_houses;
      RecyclerView rvRendaLiaSignsInHouses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRendaLiaSignsInHouses == null) {
        break missingId;
      }

      id = R.id.sv_natal_chart;
      // Cast to android.widget.ScrollView, not NestedScrollView, so the view under sv_natal_chart
      // must be that class or a subclass.
      ScrollView svRendaLia = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svRendaLia == null) {
        break missingId;
      }

      id = R.id.toolbar_natal_chart;
      // The appcompat Toolbar is expected here; a framework android.widget.Toolbar would fail the
      // cast.
      Toolbar toolbarRendaLia = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRendaLia == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_subtitle;
      TextView tvItemTodayHoroscopeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTodayHoroscopeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_title;
      TextView tvItemTodayHoroscopeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTodayHoroscopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_birth_date;
      TextView tvRendaLiaBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRendaLiaBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_birth_location;
      TextView tvRendaLiaBirthLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRendaLiaBirthLocation == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_name;
      TextView tvRendaLiaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRendaLiaName == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_sun_sign_header;
      TextView tvRendaLiaSunSignHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRendaLiaSunSignHeader == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_sun_sign_subheader;
      TextView tvRendaLiaSunSignSubheader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRendaLiaSunSignSubheader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_about_natal_chart_title;
      TextView tvToolbarAboutRendaLiaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAboutRendaLiaTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the last check; a root of another type throws
      // ClassCastException even when every child was found.
      return new FragmentRendaLiaBinding((RelativeLayout) rootView, ivNatal, ivRendaLiaInfo,
          ivRendaLiaSunSign, ivTodayHoroscopeBackground, llRendaLiaContent, llToolbarRendaLia,
          rendaLiaImageShimmer, rendaLiaShimmerItems, rendaLiaSpacerBinding,
          rlRendaLiaKeys, rlRendaLiaSunSign, rvRendaLiaHousesInSignsSkeleton,
          rvRendaLiaPlanetsInSign, rvRendaLiaPlanetsInSignSkeleton, rvRendaLiaSignsInHouses,
          svRendaLia, toolbarRendaLia, tvItemTodayHoroscopeSubtitle, tvItemTodayHoroscopeTitle,
          tvRendaLiaBirthDate, tvRendaLiaBirthLocation, tvRendaLiaName,
          tvRendaLiaSunSignHeader, tvRendaLiaSunSignSubheader, tvToolbarAboutRendaLiaTitle);
    }
    // The failed id is resolved to its full resource name, for example
    // package:id/tv_natal_chart_name, and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
