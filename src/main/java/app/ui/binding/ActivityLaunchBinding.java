package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

import e.e0_2;
import e.g0_2;

/**
 * Binding for activity_launch, exposing its FragmentContainerView.
 */
public final class ActivityLaunchBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final FragmentContainerView mainNavigationContainer;

  private ActivityLaunchBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 FragmentContainerView mainNavigationContainer) {
    this.rootView = rootView;
    this.mainNavigationContainer = mainNavigationContainer;
  }

  @Override
  @e0_2
  public ConstraintLayout H() {
    return rootView;
  }

  @e0_2
  public static ActivityLaunchBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ActivityLaunchBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; the view is added only if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ActivityLaunchBinding bind(@e0_2 View rootView) {
    int id;
    // If the container is absent, control breaks to the throw, which reports the id by resource
    // name.
    missingId: {
      id = R.id.main_navigation_container;
      FragmentContainerView mainNavigationContainer = (FragmentContainerView) d_2.a(rootView, id);
      if (mainNavigationContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, mainNavigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
