/*
 * Wraps the item_horoscope layout, whose root must be a NestedScrollView holding a RecyclerView
 * under rl_item_horoscope_text. Either inflate overload builds the tree, and bind checks for that
 * child before creating the immutable binding. If the child is absent, bind throws a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHoroscopeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rlItemHoroscopeText;

  private ItemHoroscopeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rlItemHoroscopeText) {
    this.rootView = rootView;
    this.rlItemHoroscopeText = rlItemHoroscopeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; addView then attaches it, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_item_horoscope_text;
      RecyclerView rlItemHoroscopeText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlItemHoroscopeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a NestedScrollView, even though
      // the child was found.
      return new ItemHoroscopeBinding((NestedScrollView) rootView, rlItemHoroscopeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
