/*
 * Binds the item_gender_other layout: a RelativeLayout root holding one required TextView. inflate
 * delegates to bind, which finds tv_item_gender_other by id and otherwise throws a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class ItemGenderOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemGenderOther;

  private ItemGenderOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemGenderOther) {
    this.rootView = rootView;
    this.tvItemGenderOther = tvItemGenderOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root; attaching happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gender_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_gender_other;
      // Searches among rootView's descendants; a null result means the layout lacks this id and
      // leads to the throw.
      TextView tvItemGenderOther = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGenderOther == null) {
        break missingId;
      }

      return new ItemGenderOtherBinding((RelativeLayout) rootView, tvItemGenderOther);
    }
    // id still holds R.id.tv_item_gender_other here, the only lookup, so the message always names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
