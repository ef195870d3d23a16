/*
 * Holds the views of activity_main: a bottom navigation bar, a ViewPager2 and two included layouts
 * for the server-error and no-internet states. inflate builds the tree and delegates to bind. bind
 * finds each child by id in a fixed order, wraps the two included roots in their own bindings, and
 * then calls the private constructor. The first id it cannot find is reported in a
 * NullPointerException, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Wraps the included server-error layout; its inner views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final LayoutServerErrorBinding lServerIsNotAvailable;

  @NonNull
  public final LayoutNoInternetBinding lTodayNoInternetStub;

  @NonNull
  public final ViewPager2 mainPager;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LayoutServerErrorBinding serverUnavailable,
      @NonNull LayoutNoInternetBinding noInternetStub,
      @NonNull ViewPager2 mainPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.lServerIsNotAvailable = serverUnavailable;
    this.lTodayNoInternetStub = noInternetStub;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only supplies layout params. Attaching happens
    // below when requested, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and handed to LayoutServerErrorBinding.bind.
      // Anything that call throws propagates out of this method unchanged.
      id = R.id.l_server_is_not_available;
      View lServerIsNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lServerIsNotAvailable == null) {
        break missingId;
      }
      LayoutServerErrorBinding serverUnavailable =
          LayoutServerErrorBinding.bind(lServerIsNotAvailable);

      id = R.id.l_today_no_internet_stub;
      View lTodayNoInternetStub = ViewBindings.findChildViewById(rootView, id);
      if (lTodayNoInternetStub == null) {
        break missingId;
      }
      LayoutNoInternetBinding noInternetStub = LayoutNoInternetBinding.bind(lTodayNoInternetStub);

      id = R.id.vp_main;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      return new MainActivityBinding((RelativeLayout) rootView, bottomNavigationView,
          serverUnavailable, noInternetStub, mainPager);
    }
    // Reached only through break, with id still holding the last value assigned, so the message
    // names the first lookup that failed. If only vp_main is missing, the text ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
