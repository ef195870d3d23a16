/*
 * Binds one moon-calendar item layout: a LinearLayout root with an AppCompatImageView and a
 * week-day TextView. bind resolves both children by id, the image first, and throws a
 * NullPointerException naming the first missing one. Otherwise the binding holds both views and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoonCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView moonCalendarItem;

  @NonNull
  public final TextView weekDay;

  private MoonCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView moonCalendarItem, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.moonCalendarItem = moonCalendarItem;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflated root gets layout params built from that parent while
    // staying detached. Attaching is left to attachToParent, so the caller decides whether the
    // view joins the parent.
    View root = inflater.inflate(R.layout.item_moon_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_moon_calendar_item;
      AppCompatImageView moonCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (moonCalendarItem == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new MoonCalendarItemBinding((LinearLayout) rootView, moonCalendarItem, weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
