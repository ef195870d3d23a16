/*
 * Holds typed references to the views of the activity_launch layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds the single required child, the
 * fragment container, and wraps it with the ConstraintLayout root in an immutable object that
 * getRoot exposes.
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

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainNavigationContainer;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainNavigationContainer) {
    this.rootView = rootView;
    this.mainNavigationContainer = mainNavigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view itself comes back, not the parent.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw below, with id still holding the
    // resource id that failed.
    missingId: {
      id = R.id.main_navigation_container;
      FragmentContainerView mainNavigationContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationContainer == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, mainNavigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
