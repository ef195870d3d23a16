/*
 * Binds the item_dashboard_read_more layout: an image and two text views inside a RelativeLayout
 * root. Inflating goes through bind, which checks all three ids in order and throws on the first
 * one missing. It follows the same inflate, bind and getRoot pattern as the other bindings.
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
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDashboardReadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDashboardRendaLia;

  @NonNull
  public final TextView tvItemDashboardRendaLiaHeaderReadMore;

  @NonNull
  public final TextView tvItemDashboardRendaLiaSubheaderReadMore;

  private ItemDashboardReadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemDashboardRendaLia,
      @NonNull TextView tvItemDashboardRendaLiaHeaderReadMore,
      @NonNull TextView tvItemDashboardRendaLiaSubheaderReadMore) {
    this.rootView = rootView;
    this.ivItemDashboardRendaLia = ivItemDashboardRendaLia;
    this.tvItemDashboardRendaLiaHeaderReadMore = tvItemDashboardRendaLiaHeaderReadMore;
    this.tvItemDashboardRendaLiaSubheaderReadMore = tvItemDashboardRendaLiaSubheaderReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardReadMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks here with id still set to the missing view's id, for the message
    // below.
    missingId: {
      // The image is looked up under the natal_chart id and both text ids share that prefix,
      // though the fields use the RendaLia name.
      id = R.id.iv_item_dashboard_natal_chart;
      ImageView ivItemDashboardRendaLia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemDashboardRendaLia == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_header_read_more;
      TextView tvItemDashboardRendaLiaHeaderReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardRendaLiaHeaderReadMore == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_natal_chart_subheader_read_more;
      TextView tvItemDashboardRendaLiaSubheaderReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardRendaLiaSubheaderReadMore == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ItemDashboardReadMoreBinding((RelativeLayout) rootView, ivItemDashboardRendaLia,
          tvItemDashboardRendaLiaHeaderReadMore, tvItemDashboardRendaLiaSubheaderReadMore);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
