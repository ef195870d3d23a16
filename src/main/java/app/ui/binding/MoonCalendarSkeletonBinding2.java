/*
 * Binds the moon_calendar_skeleton layout, a LinearLayout root holding an icon and a week-day
 * text, to typed fields. Both inflate overloads route through bind, which finds both views by id.
 * If either is missing, bind throws a NullPointerException with the resource name of the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelnoria.midheaven.R;

public final class MoonCalendarSkeletonBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView weekDayText;

  private MoonCalendarSkeletonBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView weekDayText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarSkeletonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarSkeletonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the skeleton's own root, then adds it to
    // parent only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.moon_calendar_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarSkeletonBinding2 bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; when iv_moon_calendar_item is present but the week-day text is
    // absent, the break leaves id = R.id.tv_moon_calendar_skeleton_week_day.
    missingId: {
      id = R.id.iv_moon_calendar_item;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_skeleton_week_day;
      TextView weekDayText = ViewBindings.findChildViewById(rootView, id);
      if (weekDayText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new MoonCalendarSkeletonBinding2((LinearLayout) rootView, itemIcon, weekDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
