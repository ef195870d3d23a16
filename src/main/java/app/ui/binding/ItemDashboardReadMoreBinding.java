package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.e0_2;
import e.g0_2;
import net.pelnoria.midheaven.R;
import w1.c_2;
import w1.d_2;

/**
 * Binds item_dashboard_read_more: one image and two text views under a RelativeLayout root. All
 * three are required.
 */
public final class ItemDashboardReadMoreBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final ImageView ivItemDashboardRendaLia;

  @e0_2
  public final TextView tvItemDashboardRendaLiaHeaderReadMore;

  @e0_2
  public final TextView tvItemDashboardRendaLiaSubheaderReadMore;

  private ItemDashboardReadMoreBinding(@e0_2 RelativeLayout rootView,
      @e0_2 ImageView ivItemDashboardRendaLia,
      @e0_2 TextView tvItemDashboardRendaLiaHeaderReadMore,
      @e0_2 TextView tvItemDashboardRendaLiaSubheaderReadMore) {
    this.rootView = rootView;
    this.ivItemDashboardRendaLia = ivItemDashboardRendaLia;
    this.tvItemDashboardRendaLiaHeaderReadMore = tvItemDashboardRendaLiaHeaderReadMore;
    this.tvItemDashboardRendaLiaSubheaderReadMore = tvItemDashboardRendaLiaSubheaderReadMore;
  }

  @Override
  @e0_2
  public RelativeLayout H() {
    return rootView;
  }

  @e0_2
  public static ItemDashboardReadMoreBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws
   * NullPointerException. Inflating with false keeps root as the layout's own root rather than
   * parent.
   */
  @e0_2
  public static ItemDashboardReadMoreBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ItemDashboardReadMoreBinding bind(@e0_2 View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The header is checked before the subheader. If both are missing, only the header id is
    // reported.
    missingId: {
      id = R.id.iv_item_dashboard_natal_chart;
      ImageView ivItemDashboardRendaLia = (ImageView) d_2.a(rootView, id);
      if (ivItemDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_header_read_more;
      TextView tvItemDashboardRendaLiaHeaderReadMore = (TextView) d_2.a(rootView, id);
      if (tvItemDashboardRendaLiaHeaderReadMore == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_subheader_read_more;
      TextView tvItemDashboardRendaLiaSubheaderReadMore = (TextView) d_2.a(rootView, id);
      if (tvItemDashboardRendaLiaSubheaderReadMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ItemDashboardReadMoreBinding((RelativeLayout) rootView, ivItemDashboardRendaLia,
          tvItemDashboardRendaLiaHeaderReadMore, tvItemDashboardRendaLiaSubheaderReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
