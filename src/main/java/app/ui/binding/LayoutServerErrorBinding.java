package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

/**
 * Binding for layout_server_error. The root view itself serves as serverErrorContainer, so that
 * field and H() return the same object.
 */
public final class LayoutServerErrorBinding implements c_2 {
  @e.e0_2
  private final RelativeLayout rootView;

  @e.e0_2
  public final RelativeLayout serverErrorContainer;

  @e.e0_2
  public final TextView tvServerErrorTitle;

  @e.e0_2
  public final View vSpacerMoonCalendar;

  private LayoutServerErrorBinding(@e.e0_2 RelativeLayout rootView,
      @e.e0_2 RelativeLayout serverErrorContainer, @e.e0_2 TextView tvServerErrorTitle,
      @e.e0_2 View vSpacerMoonCalendar) {
    this.rootView = rootView;
    this.serverErrorContainer = serverErrorContainer;
    this.tvServerErrorTitle = tvServerErrorTitle;
    this.vSpacerMoonCalendar = vSpacerMoonCalendar;
  }

  @Override
  @e.e0_2
  public RelativeLayout H() {
    return rootView;
  }

  @e.e0_2
  public static LayoutServerErrorBinding inflate(@e.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.e0_2
  public static LayoutServerErrorBinding inflate(@e.e0_2 LayoutInflater inflater,
      @e.g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the new root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.e0_2
  public static LayoutServerErrorBinding bind(@e.e0_2 View rootView) {
    // The root view itself doubles as the container; the remaining children are looked up in turn.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // A non-RelativeLayout root fails here, before any lookup runs.
      RelativeLayout serverErrorContainer = (RelativeLayout) rootView;

      id = R.id.tv_server_error_title;
      TextView tvServerErrorTitle = (TextView) d_2.a(rootView, id);
      if (tvServerErrorTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer_moon_calendar;
      View vSpacerMoonCalendar = d_2.a(rootView, id);
      if (vSpacerMoonCalendar == null) {
        break missingId;
      }

      // The same object is passed twice on purpose: once as the root and once as the container.
      return new LayoutServerErrorBinding(serverErrorContainer, serverErrorContainer,
          tvServerErrorTitle, vSpacerMoonCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
