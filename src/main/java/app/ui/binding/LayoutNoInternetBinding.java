package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

/**
 * Binding for layout_no_internet. The reload text, the title and the spacer are all required.
 * Because only bind creates instances, every field is non-null once built.
 */
public final class LayoutNoInternetBinding implements c_2 {
  @e.e0_2
  private final RelativeLayout rootView;

  @e.e0_2
  public final TextView tvNoInternetReload;

  @e.e0_2
  public final TextView tvNoInternetTitle;

  @e.e0_2
  public final View vSpacerNoInternet;

  private LayoutNoInternetBinding(@e.e0_2 RelativeLayout rootView,
      @e.e0_2 TextView tvNoInternetReload, @e.e0_2 TextView tvNoInternetTitle,
      @e.e0_2 View vSpacerNoInternet) {
    this.rootView = rootView;
    this.tvNoInternetReload = tvNoInternetReload;
    this.tvNoInternetTitle = tvNoInternetTitle;
    this.vSpacerNoInternet = vSpacerNoInternet;
  }

  @Override
  @e.e0_2
  public RelativeLayout H() {
    return rootView;
  }

  @e.e0_2
  public static LayoutNoInternetBinding inflate(@e.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.e0_2
  public static LayoutNoInternetBinding inflate(@e.e0_2 LayoutInflater inflater,
      @e.g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the new root, not the parent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.e0_2
  public static LayoutNoInternetBinding bind(@e.e0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id is the one named in the error.
      id = R.id.tv_no_internet_reload;
      TextView tvNoInternetReload = (TextView) d_2.a(rootView, id);
      if (tvNoInternetReload == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_title;
      TextView tvNoInternetTitle = (TextView) d_2.a(rootView, id);
      if (tvNoInternetTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer_no_internet;
      View vSpacerNoInternet = d_2.a(rootView, id);
      if (vSpacerNoInternet == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws after all three lookups have
      // succeeded.
      return new LayoutNoInternetBinding((RelativeLayout) rootView, tvNoInternetReload,
          tvNoInternetTitle, vSpacerNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
