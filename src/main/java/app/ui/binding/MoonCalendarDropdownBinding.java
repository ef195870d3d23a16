/*
 * Binds the moon_calendar_dropdown layout: an arrow image and header and subheader texts under a
 * RelativeLayout root. The root is exposed twice, through getRoot and through the container field,
 * which refer to the same object. bind resolves the three child views by id and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class MoonCalendarDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Same object as rootView; because it is not looked up by id, it can never be the id reported
   * when binding fails.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter and field names differ: headerText is stored as titleText and subheaderText as
   * subtitleText.
   */
  private MoonCalendarDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout container,
      @NonNull TextView headerText, @NonNull TextView subheaderText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.container = container;
    this.titleText = headerText;
    this.subtitleText = subheaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moon_calendar_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, which is why the root is not found by id
      // and is taken directly as the container.
      id = R.id.iv_moon_calendar_dropdown_text_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root view itself doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // By this point rootView has already been cast for container, so a root of another type
      // throws ClassCastException before the header and subheader are looked up.
      id = R.id.tv_moon_calendar_dropdown_text_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_dropdown_text_subheader;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      // Both rootView and container arguments are the same RelativeLayout, so getRoot() and
      // container return one object.
      return new MoonCalendarDropdownBinding((RelativeLayout) rootView, arrowImage, container,
          headerText, subheaderText);
    }
    // Only the arrow, header and subheader ids can reach here; the message carries the resource
    // name of whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
