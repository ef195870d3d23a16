/*
 * Binds the dashboard navigation container layout and pairs its ConstraintLayout root with the
 * single FragmentContainerView inside it. inflate builds the tree and calls bind. bind finds the
 * container by id and builds the immutable binding. If the container is absent, bind throws a
 * NullPointerException naming the id instead of returning a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class DashboardNavContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navigationContainer;

  private DashboardNavContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navigationContainer) {
    this.rootView = rootView;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNavContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNavContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies matching layout params, and the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.dashboard_nav_container, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNavContainerBinding bind(@NonNull View rootView) {
    // id is set before the lookup and read after the labeled block, which is entered only by a
    // break.
    int id;
    missingId: {
      id = R.id.dashboard_navigation_container;
      FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DashboardNavContainerBinding((ConstraintLayout) rootView, navigationContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
