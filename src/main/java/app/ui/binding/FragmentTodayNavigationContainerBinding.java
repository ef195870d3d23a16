package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

/**
 * Binding for fragment_today_navigation_container. It holds a single required
 * FragmentContainerView under a ConstraintLayout root.
 */
public final class FragmentTodayNavigationContainerBinding implements c_2 {
  @e.e0_2
  private final ConstraintLayout rootView;

  @e.e0_2
  public final FragmentContainerView todayNavigationContainer;

  private FragmentTodayNavigationContainerBinding(@e.e0_2 ConstraintLayout rootView,
      @e.e0_2 FragmentContainerView todayNavigationContainer) {
    this.rootView = rootView;
    this.todayNavigationContainer = todayNavigationContainer;
  }

  @Override
  @e.e0_2
  public ConstraintLayout H() {
    return rootView;
  }

  @e.e0_2
  public static FragmentTodayNavigationContainerBinding inflate(@e.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.e0_2
  public static FragmentTodayNavigationContainerBinding inflate(@e.e0_2 LayoutInflater inflater,
      @e.g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the new root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_today_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.e0_2
  public static FragmentTodayNavigationContainerBinding bind(@e.e0_2 View rootView) {
    // There is only one required child. If it is absent, the error names
    // today_navigation_container.
    int id;
    missingId: {
      id = R.id.today_navigation_container;
      FragmentContainerView todayNavigationContainer = (FragmentContainerView) d_2.a(rootView, id);
      if (todayNavigationContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new FragmentTodayNavigationContainerBinding((ConstraintLayout) rootView,
          todayNavigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
