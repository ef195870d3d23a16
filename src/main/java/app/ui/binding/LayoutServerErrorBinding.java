/*
 * Binds a server-error layout that holds a title TextView and a spacer View under a RelativeLayout
 * root. Both inflate overloads create the tree and pass it to bind. bind casts the root first,
 * then resolves the two children, and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_server_error. The root view itself serves as serverErrorContainer, so that
 * field and getRoot() return the same object.
 */
public final class LayoutServerErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout serverErrorContainer;

  @NonNull
  public final TextView tvServerErrorTitle;

  /**
   * Stored as a plain View, so its id is checked for presence only, not for type.
   */
  @NonNull
  public final View vSpacerMoonCalendar;

  private LayoutServerErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout serverErrorContainer, @NonNull TextView tvServerErrorTitle,
      @NonNull View vSpacerMoonCalendar) {
    this.rootView = rootView;
    this.serverErrorContainer = serverErrorContainer;
    this.tvServerErrorTitle = tvServerErrorTitle;
    this.vSpacerMoonCalendar = vSpacerMoonCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached with no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so bind receives the layout root rather than parent; a true attachToParent needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerErrorBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the container; the remaining children are looked up in turn.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the null checks, so a root of another type
      // throws ClassCastException at once, even when children are also missing.
      RelativeLayout serverErrorContainer = (RelativeLayout) rootView;

      id = R.id.tv_server_error_title;
      TextView tvServerErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServerErrorTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer_moon_calendar;
      View vSpacerMoonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vSpacerMoonCalendar == null) {
        break missingId;
      }

      // Passes the already cast local rather than the rootView parameter, so both RelativeLayout
      // fields are filled without a second cast.
      return new LayoutServerErrorBinding(serverErrorContainer, serverErrorContainer,
          tvServerErrorTitle, vSpacerMoonCalendar);
    }
    // Only the title or spacer id can reach this point, because the container is never looked up
    // by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
