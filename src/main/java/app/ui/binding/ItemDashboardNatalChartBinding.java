/*
 * Wraps an inflated item_dashboard_natal_chart layout and keeps direct references to its image,
 * its subscribe stub and its two text views. Both inflate overloads end in bind. bind looks up
 * each child by id and builds the binding only when all four are found; otherwise it throws a
 * NullPointerException that names the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * Binding for item_dashboard_natal_chart, one natal chart placement; the subscribe stub covers a
 * locked one. Every view is required.
 */
public final class ItemDashboardNatalChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDashboardRendaLia;

  @NonNull
  public final RelativeLayout rlRendaLiaItemSubscribeStub;

  @NonNull
  public final TextView tvItemDashboardRendaLiaHeader;

  @NonNull
  public final TextView tvItemDashboardRendaLiaSubheader;

  /**
   * Private, so every instance comes from bind, after each of the four views has been checked for
   * null.
   */
  private ItemDashboardNatalChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemDashboardRendaLia,
      @NonNull RelativeLayout rlRendaLiaItemSubscribeStub,
      @NonNull TextView tvItemDashboardRendaLiaHeader,
      @NonNull TextView tvItemDashboardRendaLiaSubheader) {
    this.rootView = rootView;
    this.ivItemDashboardRendaLia = ivItemDashboardRendaLia;
    this.rlRendaLiaItemSubscribeStub = rlRendaLiaItemSubscribeStub;
    this.tvItemDashboardRendaLiaHeader = tvItemDashboardRendaLiaHeader;
    this.tvItemDashboardRendaLiaSubheader = tvItemDashboardRendaLiaSubheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardNatalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardNatalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are generated for the root, but the inflater
    // never attaches here; addView below does that instead. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_natal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardNatalChartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after it reports exactly that view. Lookups run image, stub, header, subheader, so when
    // several are missing only the earliest in that order is named.
    missingId: {
      id = R.id.iv_item_dashboard_natal_chart;
      ImageView ivItemDashboardRendaLia = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.rl_natal_chart_item_subscribe_stub;
      RelativeLayout rlRendaLiaItemSubscribeStub = ViewBindings.findChildViewById(rootView, id);
      if (rlRendaLiaItemSubscribeStub == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_header;
      TextView tvItemDashboardRendaLiaHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardRendaLiaHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_subheader;
      TextView tvItemDashboardRendaLiaSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardRendaLiaSubheader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new ItemDashboardNatalChartBinding((RelativeLayout) rootView, ivItemDashboardRendaLia,
          rlRendaLiaItemSubscribeStub, tvItemDashboardRendaLiaHeader,
          tvItemDashboardRendaLiaSubheader);
    }
    // Reached only through a break above; the numeric id becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
