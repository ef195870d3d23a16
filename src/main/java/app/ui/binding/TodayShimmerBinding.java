/*
 * Binds today_shimmer, a layout rooted in a ShimmerFrameLayout. The root holds horoscope title and
 * subtitle texts, update header texts, two ShapeableImageViews, an update-check RelativeLayout and
 * a RecyclerView. inflate creates the tree and calls bind, which finds eight children by id in
 * order and reuses the root itself as shimmerLayout. The first missing id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TodayShimmerBinding implements ViewBinding {
  /**
   * The same object as shimmerLayout; both come from casts of the one view passed to bind.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView horoscopeBackground;

  @NonNull
  public final ShapeableImageView todayUpdate;

  @NonNull
  public final RelativeLayout rlShimmerUpdateCheck;

  @NonNull
  public final RecyclerView skeletonList;

  /**
   * Not looked up by id: it is the root view itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView horoscopeSubtitle;

  @NonNull
  public final TextView horoscopeTitle;

  @NonNull
  public final TextView updateHeader;

  @NonNull
  public final TextView updateSubheader;

  private TodayShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView horoscopeBackground, @NonNull ShapeableImageView todayUpdate,
      @NonNull RelativeLayout shimmerUpdateCheck, @NonNull RecyclerView skeletonList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView horoscopeSubtitle,
      @NonNull TextView horoscopeTitle, @NonNull TextView updateHeader,
      @NonNull TextView updateSubheader) {
    this.rootView = rootView;
    this.horoscopeBackground = horoscopeBackground;
    this.todayUpdate = todayUpdate;
    this.rlShimmerUpdateCheck = shimmerUpdateCheck;
    this.skeletonList = skeletonList;
    this.shimmerLayout = shimmerLayout;
    this.horoscopeSubtitle = horoscopeSubtitle;
    this.horoscopeTitle = horoscopeTitle;
    this.updateHeader = updateHeader;
    this.updateSubheader = updateSubheader;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added to it afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.today_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_today_horoscope_background;
      ShapeableImageView horoscopeBackground = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeBackground == null) {
        break missingId;
      }

      id = R.id.iv_today_update;
      ShapeableImageView todayUpdate = ViewBindings.findChildViewById(rootView, id);
      if (todayUpdate == null) {
        break missingId;
      }

      id = R.id.rl_shimmer_update_check;
      RelativeLayout shimmerUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUpdateCheck == null) {
        break missingId;
      }

      id = R.id.rv_today_horoscope_skeleton;
      RecyclerView skeletonList = ViewBindings.findChildViewById(rootView, id);
      if (skeletonList == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged here. A root of another type throws
      // ClassCastException at this cast, before the remaining four lookups run.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      // An absent subtitle stops the search before the title is checked, so only the subtitle is
      // named even if both are missing.
      id = R.id.tv_item_today_horoscope_subtitle;
      TextView horoscopeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_today_horoscope_title;
      TextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_update_header;
      TextView updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.tv_today_update_subheader;
      TextView updateSubheader = ViewBindings.findChildViewById(rootView, id);
      if (updateSubheader == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the instance that
      // shimmerLayout already holds.
      return new TodayShimmerBinding((ShimmerFrameLayout) rootView, horoscopeBackground, todayUpdate,
          shimmerUpdateCheck, skeletonList, shimmerLayout, horoscopeSubtitle, horoscopeTitle,
          updateHeader, updateSubheader);
    }
    // Reached only by break. If tv_today_update_header is absent, id still holds it and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
