package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

import e.e0_2;
import e.g0_2;

/**
 * Binding for item_horoscope, whose only required child is the horoscope text list.
 */
public final class ItemHoroscopeBinding implements c_2 {
  @e0_2
  private final NestedScrollView rootView;

  @e0_2
  public final RecyclerView rlItemHoroscopeText;

  private ItemHoroscopeBinding(@e0_2 NestedScrollView rootView,
      @e0_2 RecyclerView rlItemHoroscopeText) {
    this.rootView = rootView;
    this.rlItemHoroscopeText = rlItemHoroscopeText;
  }

  @Override
  @e0_2
  public NestedScrollView H() {
    return rootView;
  }

  @e0_2
  public static ItemHoroscopeBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ItemHoroscopeBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ItemHoroscopeBinding bind(@e0_2 View rootView) {
    int id;
    // A missing list breaks out to the throw, which names the id.
    missingId: {
      id = R.id.rl_item_horoscope_text;
      RecyclerView rlItemHoroscopeText = (RecyclerView) d_2.a(rootView, id);
      if (rlItemHoroscopeText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new ItemHoroscopeBinding((NestedScrollView) rootView, rlItemHoroscopeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
