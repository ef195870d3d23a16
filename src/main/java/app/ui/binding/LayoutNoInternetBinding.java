/*
 * Binds a no-internet layout with a RelativeLayout root, two TextViews and one plain View, so a
 * screen can reach the reload and title text without its own lookups. inflate builds the view tree
 * and hands it to bind. bind checks the ids in declaration order, then either returns a binding
 * holding all three or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoInternetReload;

  @NonNull
  public final TextView tvNoInternetTitle;

  /**
   * Typed only as View, so bind applies no cast, and a view of any type with this id is accepted.
   */
  @NonNull
  public final View vSpacerNoInternet;

  private LayoutNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoInternetReload, @NonNull TextView tvNoInternetTitle,
      @NonNull View vSpacerNoInternet) {
    this.rootView = rootView;
    this.tvNoInternetReload = tvNoInternetReload;
    this.tvNoInternetTitle = tvNoInternetTitle;
    this.vSpacerNoInternet = vSpacerNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached with no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the inflater returns the layout root rather than parent; a true attachToParent
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_no_internet_reload;
      TextView tvNoInternetReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetReload == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_title;
      TextView tvNoInternetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer_no_internet;
      View vSpacerNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (vSpacerNoInternet == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new LayoutNoInternetBinding((RelativeLayout) rootView, tvNoInternetReload,
          tvNoInternetTitle, vSpacerNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
