/*
 * Binds a layout whose ConstraintLayout root hosts a single FragmentContainerView, exposing that
 * container as a typed field. Both inflate overloads end in bind, which has only this one id to
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentTodayNavigationContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView todayNavigationContainer;

  private FragmentTodayNavigationContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView todayNavigationContainer) {
    this.rootView = rootView;
    this.todayNavigationContainer = todayNavigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so the inflater returns the layout root rather than parent; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayNavigationContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labelled block only routes a null lookup to the exception.
    // A view under this id that is not a FragmentContainerView fails the cast instead.
    missingId: {
      id = R.id.today_navigation_container;
      FragmentContainerView todayNavigationContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (todayNavigationContainer == null) {
        break missingId;
      }

      return new FragmentTodayNavigationContainerBinding((ConstraintLayout) rootView,
          todayNavigationContainer);
    }
    // Only the container's id can reach this point, since it is the only one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
