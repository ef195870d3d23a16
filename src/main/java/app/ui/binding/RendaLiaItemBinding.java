/*
 * Binds the item_natal_chart layout: a RelativeLayout root containing a single RecyclerView that
 * bind finds under rv_natal_chart_items. inflate builds the tree and calls bind. If the list is
 * missing, bind throws a NullPointerException carrying the id's resource name; otherwise it
 * returns a binding holding both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class RendaLiaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rendaLiaList;

  private RendaLiaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rendaLiaList) {
    this.rootView = rootView;
    this.rendaLiaList = rendaLiaList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendaLiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendaLiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root.
    View root = inflater.inflate(R.layout.item_natal_chart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendaLiaItemBinding bind(@NonNull View rootView) {
    // id is set before the lookup and read after the labeled block, which is entered only by a
    // break.
    int id;
    missingId: {
      id = R.id.rv_natal_chart_items;
      RecyclerView rendaLiaList = ViewBindings.findChildViewById(rootView, id);
      if (rendaLiaList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RendaLiaItemBinding((RelativeLayout) rootView, rendaLiaList);
    }
    // getResourceName converts the numeric id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
