/*
 * Holds typed references to the views of R.layout.fragment_compatibility: the content views, two
 * RecyclerViews and a ShimmerFrameLayout, plus shimmer-named copies of the header, subheader and
 * button IDs. Inflation builds the tree and passes its root to bind. bind looks up twelve child
 * views by ID in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names it. The resulting object never changes its references, and getRoot returns the same
 * root view that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.pelnoria.midheaven.R;

/**
 * Field names do not always follow their IDs: btnCompatibility comes from btn_compatibility, while
 * vpCompatibilityTop and vpCompatibilityBottom keep the vp_ prefix although they hold
 * RecyclerViews.
 */
public final class FragmentCompatibilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompatibility;

  @NonNull
  public final Button shimmerButton;

  @NonNull
  public final LinearLayout scrollers;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Found by ID like every other child, so it must be a descendant of the root and not the root
   * itself, which bind casts to RelativeLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCompatibility;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView shimmerHeader;

  @NonNull
  public final TextView subheader;

  /**
   * Comes from tv_compatibility_subheader_second_shimmer. It is a separate view from
   * shimmerSubheader, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView secondShimmerSubheader;

  @NonNull
  public final TextView shimmerSubheader;

  @NonNull
  public final RecyclerView vpCompatibilityBottom;

  @NonNull
  public final RecyclerView vpCompatibilityTop;

  /**
   * Parameter names differ from field names (compatibilityButton, shimmerLayout, bottomList,
   * topList); the assignments below are the only mapping between them.
   */
  private FragmentCompatibilityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button compatibilityButton, @NonNull Button shimmerButton,
      @NonNull LinearLayout scrollers, @NonNull RelativeLayout contentLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView header,
      @NonNull TextView shimmerHeader, @NonNull TextView subheader,
      @NonNull TextView secondShimmerSubheader, @NonNull TextView shimmerSubheader,
      @NonNull RecyclerView bottomList, @NonNull RecyclerView topList) {
    this.rootView = rootView;
    this.btnCompatibility = compatibilityButton;
    this.shimmerButton = shimmerButton;
    this.scrollers = scrollers;
    this.contentLayout = contentLayout;
    this.shimmerCompatibility = shimmerLayout;
    this.header = header;
    this.shimmerHeader = shimmerHeader;
    this.subheader = subheader;
    this.secondShimmerSubheader = secondShimmerSubheader;
    this.shimmerSubheader = shimmerSubheader;
    this.vpCompatibilityBottom = bottomList;
    this.vpCompatibilityTop = topList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root rather than
    // parent, which bind depends on. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibilityBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so a break leaves id holding the failing ID. If both
    // RecyclerViews were missing, the error names vp_compatibility_bottom, because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.btn_compatibility;
      Button compatibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityButton == null) {
        break missingId;
      }

      id = R.id.btn_compatibility_shimmer;
      Button shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.ll_compatibility_scrollers;
      LinearLayout scrollers = ViewBindings.findChildViewById(rootView, id);
      if (scrollers == null) {
        break missingId;
      }

      id = R.id.rl_compatibility_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_compatibility;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_header_shimmer;
      TextView shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_subheader_second_shimmer;
      TextView secondShimmerSubheader = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmerSubheader == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_subheader_shimmer;
      TextView shimmerSubheader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubheader == null) {
        break missingId;
      }

      id = R.id.vp_compatibility_bottom;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.vp_compatibility_top;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-view message.
      return new FragmentCompatibilityBinding((RelativeLayout) rootView, compatibilityButton,
          shimmerButton, scrollers, contentLayout, shimmerLayout, header, shimmerHeader, subheader,
          secondShimmerSubheader, shimmerSubheader, bottomList, topList);
    }
    // Only reachable by break; getResourceName gives the readable resource name of the ID that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
