/*
 * Binds the views of the fragment_horoscope layout to typed fields, so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * fourteen required children by id in a fixed order, wraps the shimmer child in its own nested
 * binding, and only then builds the instance. If any lookup fails, bind stops at that child and
 * throws a NullPointerException naming its resource, so a constructed binding always holds
 * non-null views.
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

import net.pelnoria.midheaven.R;

public final class FragmentHoroscopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not the raw child view: a nested binding built by TextShimmerBinding.bind from the view found
   * under horoscope_shimmer.
   */
  @NonNull
  public final TextShimmerBinding horoscopeShimmer;

  @NonNull
  public final ImageView ivHoroscopeArt;

  @NonNull
  public final ImageView ivHoroscopeImage;

  @NonNull
  public final ImageView ivHoroscopeShare;

  @NonNull
  public final ImageView ivHoroscopeShareStory;

  @NonNull
  public final ImageView ivHoroscopeTextSpacer;

  @NonNull
  public final LinearLayout llToolbarHorosope;

  @NonNull
  public final RelativeLayout rlHoroscopeImage;

  @NonNull
  public final RelativeLayout rlHoroscopeText;

  @NonNull
  public final RecyclerView rvHoroscope;

  @NonNull
  public final Toolbar toolbarHoroscope;

  @NonNull
  public final TextView tvHoroscopeTitle;

  @NonNull
  public final TextView tvItemHoroscopeSubheader;

  @NonNull
  public final TextView tvItemHoroscopeTextHeader;

  /**
   * Private, so bind is the only path that creates an instance, and bind has null-checked every
   * argument first.
   */
  private FragmentHoroscopeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextShimmerBinding horoscopeShimmer, @NonNull ImageView ivHoroscopeArt,
      @NonNull ImageView ivHoroscopeImage, @NonNull ImageView ivHoroscopeShare,
      @NonNull ImageView ivHoroscopeShareStory, @NonNull ImageView ivHoroscopeTextSpacer,
      @NonNull LinearLayout llToolbarHoroscope, @NonNull RelativeLayout rlHoroscopeImage,
      @NonNull RelativeLayout rlHoroscopeText, @NonNull RecyclerView rvHoroscope,
      @NonNull Toolbar toolbarHoroscope, @NonNull TextView tvHoroscopeTitle,
      @NonNull TextView tvItemHoroscopeSubheader, @NonNull TextView tvItemHoroscopeTextHeader) {
    this.rootView = rootView;
    this.horoscopeShimmer = horoscopeShimmer;
    this.ivHoroscopeArt = ivHoroscopeArt;
    this.ivHoroscopeImage = ivHoroscopeImage;
    this.ivHoroscopeShare = ivHoroscopeShare;
    this.ivHoroscopeShareStory = ivHoroscopeShareStory;
    this.ivHoroscopeTextSpacer = ivHoroscopeTextSpacer;
    this.llToolbarHorosope = llToolbarHoroscope;
    this.rlHoroscopeImage = rlHoroscopeImage;
    this.rlHoroscopeText = rlHoroscopeText;
    this.rvHoroscope = rvHoroscope;
    this.toolbarHoroscope = toolbarHoroscope;
    this.tvHoroscopeTitle = tvHoroscopeTitle;
    this.tvItemHoroscopeSubheader = tvItemHoroscopeSubheader;
    this.tvItemHoroscopeTextHeader = tvItemHoroscopeTextHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters that the XML declares on the root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent can still supply layout parameters,
    // and bind runs on the layout's own root rather than on parent, which inflate would return if
    // it attached.
    View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.horoscope_shimmer;
      View horoscopeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeShimmer == null) {
        break missingId;
      }
      // The nested shimmer layout is bound here, in the middle of the sequence, so any failure it
      // raises surfaces before the remaining thirteen lookups are tried.
      TextShimmerBinding binding_horoscopeShimmer = TextShimmerBinding.bind(horoscopeShimmer);

      id = R.id.iv_horoscope_art;
      ImageView ivHoroscopeArt = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscopeArt == null) {
        break missingId;
      }

      id = R.id.iv_horoscope_image;
      ImageView ivHoroscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscopeImage == null) {
        break missingId;
      }

      id = R.id.iv_horoscope_share;
      ImageView ivHoroscopeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscopeShare == null) {
        break missingId;
      }

      id = R.id.iv_horoscope_share_story;
      ImageView ivHoroscopeShareStory = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscopeShareStory == null) {
        break missingId;
      }

      id = R.id.iv_horoscope_text_spacer;
      ImageView ivHoroscopeTextSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscopeTextSpacer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_horosope;
      LinearLayout llToolbarHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHoroscope == null) {
        break missingId;
      }

      id = R.id.rl_horoscope_image;
      RelativeLayout rlHoroscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (rlHoroscopeImage == null) {
        break missingId;
      }

      id = R.id.rl_horoscope_text;
      RelativeLayout rlHoroscopeText = ViewBindings.findChildViewById(rootView, id);
      if (rlHoroscopeText == null) {
        break missingId;
      }

      id = R.id.rv_horoscope;
      RecyclerView rvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (rvHoroscope == null) {
        break missingId;
      }

      id = R.id.toolbar_horoscope;
      Toolbar toolbarHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHoroscope == null) {
        break missingId;
      }

      id = R.id.tv_horoscope_title;
      TextView tvHoroscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_horoscope_subheader;
      TextView tvItemHoroscopeSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHoroscopeSubheader == null) {
        break missingId;
      }

      id = R.id.tv_item_horoscope_text_header;
      TextView tvItemHoroscopeTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHoroscopeTextHeader == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children are found; a root that is not a
      // RelativeLayout then fails with ClassCastException rather than with the missing-view
      // message.
      return new FragmentHoroscopeBinding((RelativeLayout) rootView, binding_horoscopeShimmer,
          ivHoroscopeArt, ivHoroscopeImage, ivHoroscopeShare, ivHoroscopeShareStory,
          ivHoroscopeTextSpacer, llToolbarHoroscope, rlHoroscopeImage, rlHoroscopeText, rvHoroscope,
          toolbarHoroscope, tvHoroscopeTitle, tvItemHoroscopeSubheader, tvItemHoroscopeTextHeader);
    }
    // Worked example: if iv_horoscope_share is absent, id still holds R.id.iv_horoscope_share and
    // getResourceName returns its full package:type/entry name. The message then reads "Missing
    // required view with ID: " followed by that name, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
