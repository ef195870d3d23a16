/*
 * Binds a layout whose ConstraintLayout root holds a single FragmentContainerView, exposed as
 * navigationContainer. Inflating goes through bind, which finds that container by id and returns
 * the binding. If the layout lacks the container, bind throws a NullPointerException naming the
 * id, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompatibilityNavContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navigationContainer;

  private CompatibilityNavContainerBinding(@NonNull ConstraintLayout rootView,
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
  public static CompatibilityNavContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatibilityNavContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects. A true attachToParent then adds it to the parent by hand, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.compatibility_nav_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompatibilityNavContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, the message ends in its name, for
      // example "net.pelnoria.midheaven:id/compatibility_navigation_container".
      id = R.id.compatibility_navigation_container;
      FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root element is
      // of another class, even when the container was found.
      return new CompatibilityNavContainerBinding((ConstraintLayout) rootView, navigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
