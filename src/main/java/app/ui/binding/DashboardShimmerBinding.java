/*
 * Binds the dashboard shimmer placeholder layout: a ShimmerFrameLayout root holding a RecyclerView
 * and two header TextViews. inflate builds the tree and defers to bind. bind casts the root, looks
 * up the three children in order, and stops at the first missing one, throwing with its resource
 * name. The root is exposed twice, because getRoot and the shimmerLayout field return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.pelnoria.midheaven.R;

public final class DashboardShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView rendaLiaList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DashboardShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView rendaLiaList,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.rendaLiaList = rendaLiaList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, when requested, happens below and bind always
    // sees the layout's own root.
    View root = inflater.inflate(R.layout.dashboard_shimmer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardShimmerBinding bind(@NonNull View rootView) {
    // The root view is itself the shimmer layout.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // Lookups run list, subtitle, then title. If both header texts were missing, only the
      // subtitle would be reported, because the block exits at the first null.
      id = R.id.rv_dashboard_natal_chart_skeleton;
      RecyclerView rendaLiaList = ViewBindings.findChildViewById(rootView, id);
      if (rendaLiaList == null) {
        break missingId;
      }

      id = R.id.tv_today_header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_today_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and shimmerLayout refer to the same view object here.
      return new DashboardShimmerBinding((ShimmerFrameLayout) rootView, shimmerLayout, rendaLiaList, subtitleText, titleText);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
