/*
 * Binds the lunar_calendar_share layout, exposing three ImageViews, two LinearLayouts and five
 * TextViews under a RelativeLayout root. Instances come from inflate, which creates the tree and
 * hands it to bind, or from bind on an existing tree. bind checks the ten required children in a
 * fixed order, stores them through the private constructor, and throws on the first one it cannot
 * find. There is no nested binding here, so every field is a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class LunarCalendarShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final ImageView phaseIcon;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final LinearLayout calendarLogos;

  /**
   * Filled from ll_song_of_day_share_logo, an id outside the lunar_calendar prefix the other views
   * use. The layout must contain a view with exactly that id, or bind throws.
   */
  @NonNull
  public final LinearLayout songLogo;

  @NonNull
  public final TextView dayText;

  /**
   * Read from tv_lunar_calendar_day_date. This is a different view from dayText, which uses
   * tv_lunar_calendar_day.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView phaseText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView signText;

  private LunarCalendarShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dayIcon,
      @NonNull ImageView phaseIcon, @NonNull ImageView signIcon,
      @NonNull LinearLayout calendarLogos, @NonNull LinearLayout songLogo,
      @NonNull TextView dayText, @NonNull TextView dateText, @NonNull TextView phaseText,
      @NonNull TextView shareTitle, @NonNull TextView signText) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.phaseIcon = phaseIcon;
    this.signIcon = signIcon;
    this.calendarLogos = calendarLogos;
    this.songLogo = songLogo;
    this.dayText = dayText;
    this.dateText = dateText;
    this.phaseText = phaseText;
    this.shareTitle = shareTitle;
    this.signText = signText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LunarCalendarShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarCalendarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lunar_calendar_share, parent, false);
    // attachToRoot is always false in the call above. The root is added to parent only here, which
    // needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarCalendarShareBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. The ten checks run in declaration order, and the first
    // null stops the rest. For example, a missing tv_lunar_calendar_phase leaves seven views
    // found, with id set to that phase id.
    int id;
    missingId: {
      id = R.id.iv_lunar_calendar_day;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.iv_lunar_calendar_phase;
      ImageView phaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (phaseIcon == null) {
        break missingId;
      }

      id = R.id.iv_lunar_calendar_sign;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.ll_lunar_calendar_share_logos;
      // Each lookup is assigned to a specific view type. A view of another class at this id would
      // throw a ClassCastException here rather than return null.
      LinearLayout calendarLogos = ViewBindings.findChildViewById(rootView, id);
      if (calendarLogos == null) {
        break missingId;
      }

      id = R.id.ll_song_of_day_share_logo;
      LinearLayout songLogo = ViewBindings.findChildViewById(rootView, id);
      if (songLogo == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_day_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_phase;
      TextView phaseText = ViewBindings.findChildViewById(rootView, id);
      if (phaseText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_sign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to RelativeLayout to match getRoot.
      return new LunarCalendarShareBinding((RelativeLayout) rootView, dayIcon, phaseIcon, signIcon,
          calendarLogos, songLogo, dayText, dateText, phaseText, shareTitle, signText);
    }
    // Turns the recorded id into its resource name for the message. This line is reached only
    // through a break in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
