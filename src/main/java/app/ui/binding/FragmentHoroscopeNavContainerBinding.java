/*
 * Binds the fragment_horoscope_nav_container layout, whose ConstraintLayout root must contain one
 * required FragmentContainerView. Both inflate overloads inflate without attaching, add the root
 * to parent only when asked, and pass the root to bind. bind looks up the container by id and
 * throws a NullPointerException naming that id if it is absent.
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

public final class FragmentHoroscopeNavContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView horoscopeNavigationContainer;

  private FragmentHoroscopeNavContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView horoscopeNavigationContainer) {
    this.rootView = rootView;
    this.horoscopeNavigationContainer = horoscopeNavigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroscopeNavContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroscopeNavContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_horoscope_nav_container, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroscopeNavContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horoscope_navigation_container;
      FragmentContainerView horoscopeNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeNavigationContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after the container is found; any other root
      // type raises ClassCastException.
      return new FragmentHoroscopeNavContainerBinding((ConstraintLayout) rootView, horoscopeNavigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
