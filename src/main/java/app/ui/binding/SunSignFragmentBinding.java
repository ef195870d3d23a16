/*
 * Binds the fragment_sun_sign layout: a shimmer placeholder, two ImageViews, a toolbar with its
 * container and title, header and subheader texts, a RecyclerView and one included sub-layout
 * wrapped as a SpacerBinding. inflate hands the inflated root to bind, which checks the ten IDs in
 * a fixed order and throws on the first missing one. Field names differ from their IDs in places,
 * so the lookups in bind are where the mapping from field to layout view is defined.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.pelnoria.midheaven.R;

public final class SunSignFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under about_sun_sign_shimmer_text must be a ShimmerFrameLayout, or the typed lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout aboutSunSignShimmerText;

  @NonNull
  public final ImageView naturalChartArt;

  /**
   * Bound to iv_about_natal_chart_text_spacer; it is an ImageView even though its ID calls it a
   * spacer, and it is separate from spacerBinding.
   */
  @NonNull
  public final ImageView naturalChartSpacer;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView signList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subheaderText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Wraps the view under v_sun_sign_toolbar_spacer in a SpacerBinding instead of holding the view
   * itself.
   */
  @NonNull
  public final SpacerBinding spacerBinding;

  private SunSignFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerText, @NonNull ImageView naturalChartArt,
      @NonNull ImageView naturalChartSpacer, @NonNull LinearLayout toolbarLayout,
      @NonNull RecyclerView signList, @NonNull Toolbar toolbar, @NonNull TextView headerText,
      @NonNull TextView subheaderText, @NonNull TextView toolbarTitle,
      @NonNull SpacerBinding spacerBinding) {
    this.rootView = rootView;
    this.aboutSunSignShimmerText = shimmerText;
    this.naturalChartArt = naturalChartArt;
    this.naturalChartSpacer = naturalChartSpacer;
    this.toolbarLayout = toolbarLayout;
    this.signList = signList;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.toolbarTitle = toolbarTitle;
    this.spacerBinding = spacerBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SunSignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SunSignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is fragment_sun_sign, whose name does not follow this class's name; inflating
    // with attach=false keeps the returned view the layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_sun_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SunSignFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_sun_sign_shimmer_text;
      ShimmerFrameLayout shimmerText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerText == null) {
        break missingId;
      }

      id = R.id.iv_about_natal_chart_art;
      ImageView naturalChartArt = ViewBindings.findChildViewById(rootView, id);
      if (naturalChartArt == null) {
        break missingId;
      }

      id = R.id.iv_about_natal_chart_text_spacer;
      ImageView naturalChartSpacer = ViewBindings.findChildViewById(rootView, id);
      if (naturalChartSpacer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_sun_sign;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.rv_sun_sign_text;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      id = R.id.sun_sign_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sun_sign_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_sun_sign_subheader;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_sun_sign;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_sun_sign_toolbar_spacer;
      // Found as a plain View; only its presence is tested before the nested bind.
      View spacerBinding = ViewBindings.findChildViewById(rootView, id);
      if (spacerBinding == null) {
        break missingId;
      }
      // Called after the null check, so a missing include reports v_sun_sign_toolbar_spacer; an
      // exception from SpacerBinding.bind is not caught and leaves this method unchanged.
      SpacerBinding binding_spacerBinding = SpacerBinding.bind(spacerBinding);

      // Argument order must match the constructor's parameters; adjacent parameters share types
      // (two ImageViews, three TextViews), so a swap would compile and bind the wrong view.
      return new SunSignFragmentBinding((RelativeLayout) rootView, shimmerText, naturalChartArt,
          naturalChartSpacer, toolbarLayout, signList, toolbar, headerText, subheaderText,
          toolbarTitle, binding_spacerBinding);
    }
    // Example: with every view present except tv_sun_sign_subheader, seven lookups pass, the
    // eighth breaks out, the message names tv_sun_sign_subheader, and the last two IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
