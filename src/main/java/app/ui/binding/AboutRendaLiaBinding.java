/*
 * Holds typed references to the views of the fragment_about_natal_chart layout, so callers avoid
 * repeated id lookups. An instance comes either from inflate, which builds the layout and then
 * hands it to bind, or from bind directly on a tree that is already inflated. bind finds every
 * required view in a fixed order and stops at the first one that is absent; the private
 * constructor only stores what bind found. The toolbar spacer is wrapped in its own nested binding
 * instead of being kept as a raw view.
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

public final class AboutRendaLiaBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the root to this type, so a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShimmerFrameLayout aboutRendaLiaShimmerText;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final ImageView chartArt;

  @NonNull
  public final ImageView textSpacer;

  @NonNull
  public final LinearLayout llToolbarAboutRendaLia;

  @NonNull
  public final RecyclerView textList;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView tvAboutRendaLiaSubheader;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A nested binding for the included spacer, built by SpacerBinding.bind inside bind rather than
   * stored as a plain View.
   */
  @NonNull
  public final SpacerBinding toolbarSpacer;

  private AboutRendaLiaBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ShimmerFrameLayout shimmerText, @NonNull ImageView chartImage,
      @NonNull ImageView chartArt, @NonNull ImageView textSpacer,
      @NonNull LinearLayout toolbarLayout, @NonNull RecyclerView textList,
      @NonNull TextView header, @NonNull TextView subheader, @NonNull TextView toolbarTitle,
      @NonNull SpacerBinding toolbarSpacer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.aboutRendaLiaShimmerText = shimmerText;
    this.chartImage = chartImage;
    this.chartArt = chartArt;
    this.textSpacer = textSpacer;
    this.llToolbarAboutRendaLia = toolbarLayout;
    this.textList = textList;
    this.header = header;
    this.tvAboutRendaLiaSubheader = subheader;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSpacer = toolbarSpacer;
  }

  /**
   * Narrows the ViewBinding root type to RelativeLayout and returns the same instance that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent and nothing is
   * attached.
   */
  @NonNull
  public static AboutRendaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutRendaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_natal_chart, parent, false);
    // The inflater is always called with attachToRoot false, so the parent only supplies layout
    // params and attaching happens here instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutRendaLiaBinding bind(@NonNull View rootView) {
    // id always holds the resource id being looked up. After a break it therefore names the first
    // missing view, and no lookups after that one are tried.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block. That skips the return and
    // falls through to the exception below.
    missingId: {
      id = R.id.about_natal_char_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.about_natal_chart_shimmer_text;
      ShimmerFrameLayout shimmerText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerText == null) {
        break missingId;
      }

      id = R.id.iv_about_natal_chart;
      ImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.iv_about_natal_chart_art;
      ImageView chartArt = ViewBindings.findChildViewById(rootView, id);
      if (chartArt == null) {
        break missingId;
      }

      id = R.id.iv_about_natal_chart_text_spacer;
      ImageView textSpacer = ViewBindings.findChildViewById(rootView, id);
      if (textSpacer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_about_natal_chart;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.rv_about_natal_chart_text;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.tv_about_natal_chart_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_about_natal_chart_subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_about_natal_chart_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_about_natal_chart_toolbar_spacer;
      View toolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacer == null) {
        break missingId;
      }
      // The spacer binding is built only after its root view is found, so a missing spacer is
      // reported under this id.
      SpacerBinding binding_toolbarSpacer = SpacerBinding.bind(toolbarSpacer);

      // Reached only when all eleven lookups returned views, so every @NonNull field receives a
      // real view.
      return new AboutRendaLiaBinding((RelativeLayout) rootView, toolbar, shimmerText, chartImage,
          chartArt, textSpacer, toolbarLayout, textList, header, subheader, toolbarTitle,
          binding_toolbarSpacer);
    }
    // getResourceName turns the numeric id into a package:id/entry string. For example, a missing
    // header gives a message ending in id/tv_about_natal_chart_header, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
