/*
 * Binds the moon calendar about layout. It holds day and sign images, share images, three text
 * sections, a UTC container, good and bad day texts, titles and a scroll view. inflate creates
 * item_moon_caledar_about and defers to bind, which resolves every child in one fixed sequence and
 * then calls the constructor once. The first missing id stops the sequence and is reported by
 * resource name in a NullPointerException, so callers get either a complete binding or an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pelnoria.midheaven.R;
import net.pelnoria.midheaven.utils.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_moon_caledar_about: twenty-three views, three of them included text cards wrapped as
 * MoonCalendarDropdownBinding. Every one must exist; there are no optional fields.
 */
public final class MoonCalendarAboutBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; callers attach this view, not any child below
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView shareStoryImage;

  @NonNull
  public final ImageView signImage;

  /**
   * The three card fields each wrap an included layout, and their inner views are reached through
   * MoonCalendarDropdownBinding rather than through fields here.
   */
  @NonNull
  public final MoonCalendarDropdownBinding dayTextCard;

  @NonNull
  public final MoonCalendarDropdownBinding phaseTextCard;

  @NonNull
  public final MoonCalendarDropdownBinding signTextCard;

  @NonNull
  public final LinearLayout utcContainer;

  @NonNull
  public final TextView badDayText;

  @NonNull
  public final TextView goodDayText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Dropdowns, lists and cards come in day, phase and sign groups, each bound from ids that carry
   * the same day, phase or sign part.
   */
  @NonNull
  public final ExpandableLayout dayTextDropdown;

  @NonNull
  public final ExpandableLayout phaseTextDropdown;

  @NonNull
  public final ExpandableLayout signTextDropdown;

  @NonNull
  public final RecyclerView dayTextList;

  @NonNull
  public final RecyclerView phaseTextList;

  @NonNull
  public final RecyclerView signTextList;

  /**
   * The field name follows its id tv_dashboard_info_text, while the constructor parameter is
   * called infoText; both refer to the same view.
   */
  @NonNull
  public final TextView tvDashboardInfoText;

  @NonNull
  public final TextView lunarSubtitle;

  @NonNull
  public final TextView lunarTitle;

  @NonNull
  public final TextView moonDayText;

  @NonNull
  public final TextView moonPhaseText;

  @NonNull
  public final TextView moonSignText;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private MoonCalendarAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayImage, @NonNull ImageView shareImage,
      @NonNull ImageView shareStoryImage, @NonNull ImageView signImage,
      @NonNull MoonCalendarDropdownBinding dayTextCard,
      @NonNull MoonCalendarDropdownBinding phaseTextCard,
      @NonNull MoonCalendarDropdownBinding signTextCard, @NonNull LinearLayout utcContainer,
      @NonNull TextView badDayText, @NonNull TextView goodDayText,
      @NonNull NestedScrollView scrollView, @NonNull ExpandableLayout dayTextDropdown,
      @NonNull ExpandableLayout phaseTextDropdown, @NonNull ExpandableLayout signTextDropdown,
      @NonNull RecyclerView dayTextList, @NonNull RecyclerView phaseTextList,
      @NonNull RecyclerView signTextList, @NonNull TextView infoText,
      @NonNull TextView lunarSubtitle, @NonNull TextView lunarTitle, @NonNull TextView moonDayText,
      @NonNull TextView moonPhaseText, @NonNull TextView moonSignText) {
    this.rootView = rootView;
    this.dayImage = dayImage;
    this.shareImage = shareImage;
    this.shareStoryImage = shareStoryImage;
    this.signImage = signImage;
    this.dayTextCard = dayTextCard;
    this.phaseTextCard = phaseTextCard;
    this.signTextCard = signTextCard;
    this.utcContainer = utcContainer;
    this.badDayText = badDayText;
    this.goodDayText = goodDayText;
    this.scrollView = scrollView;
    this.dayTextDropdown = dayTextDropdown;
    this.phaseTextDropdown = phaseTextDropdown;
    this.signTextDropdown = signTextDropdown;
    this.dayTextList = dayTextList;
    this.phaseTextList = phaseTextList;
    this.signTextList = signTextList;
    this.tvDashboardInfoText = infoText;
    this.lunarSubtitle = lunarSubtitle;
    this.lunarTitle = lunarTitle;
    this.moonDayText = moonDayText;
    this.moonPhaseText = moonPhaseText;
    this.moonSignText = moonSignText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonCalendarAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonCalendarAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation and is added to afterwards, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_moon_caledar_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonCalendarAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order below, which also decides precedence: when several ids are
      // missing, only the earliest one is reported.
      id = R.id.iv_moon_calendar_day;
      ImageView dayImage = ViewBindings.findChildViewById(rootView, id);
      if (dayImage == null) {
        break missingId;
      }

      id = R.id.iv_moon_calendar_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_moon_calendar_share_story;
      ImageView shareStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (shareStoryImage == null) {
        break missingId;
      }

      id = R.id.iv_moon_calendar_sign;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      // Each text card is an included layout: the include id finds its root, and
      // MoonCalendarDropdownBinding.bind resolves the views inside it. A card missing its own
      // children fails inside that call, naming the inner id rather than this one.
      id = R.id.l_day_text_card;
      View lDayTextCard = ViewBindings.findChildViewById(rootView, id);
      if (lDayTextCard == null) {
        break missingId;
      }
      MoonCalendarDropdownBinding dayTextCard = MoonCalendarDropdownBinding.bind(lDayTextCard);

      // Same include pattern as the day card. All three cards share MoonCalendarDropdownBinding, so
      // a change to that layout affects all three.
      id = R.id.l_phase_text_card;
      View lPhaseTextCard = ViewBindings.findChildViewById(rootView, id);
      if (lPhaseTextCard == null) {
        break missingId;
      }
      MoonCalendarDropdownBinding phaseTextCard = MoonCalendarDropdownBinding.bind(lPhaseTextCard);

      id = R.id.l_sign_text_card;
      View lSignTextCard = ViewBindings.findChildViewById(rootView, id);
      if (lSignTextCard == null) {
        break missingId;
      }
      MoonCalendarDropdownBinding signTextCard = MoonCalendarDropdownBinding.bind(lSignTextCard);

      // The result is assigned to a LinearLayout through the generic lookup. If the view under
      // this id has another type, the implicit cast throws ClassCastException instead of the
      // missing-view error.
      id = R.id.ll_moon_calendar_utc;
      LinearLayout utcContainer = ViewBindings.findChildViewById(rootView, id);
      if (utcContainer == null) {
        break missingId;
      }

      id = R.id.moon_calendar_bad_day;
      TextView badDayText = ViewBindings.findChildViewById(rootView, id);
      if (badDayText == null) {
        break missingId;
      }

      id = R.id.moon_calendar_good_day;
      TextView goodDayText = ViewBindings.findChildViewById(rootView, id);
      if (goodDayText == null) {
        break missingId;
      }

      // Like every lookup here, this searches the subtree below the root, so nesting depth does
      // not matter, but the root itself is not matched.
      id = R.id.ncv_item_moon_calendar_about;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only presence and type are checked for the three ExpandableLayout dropdowns; bind sets no
      // state on them.
      id = R.id.rl_day_text_dropdown;
      ExpandableLayout dayTextDropdown = ViewBindings.findChildViewById(rootView, id);
      if (dayTextDropdown == null) {
        break missingId;
      }

      id = R.id.rl_phase_text_dropdown;
      ExpandableLayout phaseTextDropdown = ViewBindings.findChildViewById(rootView, id);
      if (phaseTextDropdown == null) {
        break missingId;
      }

      id = R.id.rl_sign_text_dropdown;
      ExpandableLayout signTextDropdown = ViewBindings.findChildViewById(rootView, id);
      if (signTextDropdown == null) {
        break missingId;
      }

      // bind only locates the three lists; it sets no adapter on any of them.
      id = R.id.rv_day_text;
      RecyclerView dayTextList = ViewBindings.findChildViewById(rootView, id);
      if (dayTextList == null) {
        break missingId;
      }

      id = R.id.rv_phase_text;
      RecyclerView phaseTextList = ViewBindings.findChildViewById(rootView, id);
      if (phaseTextList == null) {
        break missingId;
      }

      id = R.id.rv_sign_text;
      RecyclerView signTextList = ViewBindings.findChildViewById(rootView, id);
      if (signTextList == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_subtitle;
      TextView lunarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lunarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar_title;
      TextView lunarTitle = ViewBindings.findChildViewById(rootView, id);
      if (lunarTitle == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_day;
      TextView moonDayText = ViewBindings.findChildViewById(rootView, id);
      if (moonDayText == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_phase;
      TextView moonPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (moonPhaseText == null) {
        break missingId;
      }

      id = R.id.tv_moon_calendar_sign;
      TextView moonSignText = ViewBindings.findChildViewById(rootView, id);
      if (moonSignText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Most are TextViews or ImageViews, so a swap
      // still compiles and silently binds the wrong view; this call and the constructor must
      // change together.
      return new MoonCalendarAboutBinding((RelativeLayout) rootView, dayImage, shareImage,
          shareStoryImage, signImage, dayTextCard, phaseTextCard, signTextCard, utcContainer,
          badDayText, goodDayText, scrollView, dayTextDropdown, phaseTextDropdown,
          signTextDropdown, dayTextList, phaseTextList, signTextList, infoText, lunarSubtitle,
          lunarTitle, moonDayText, moonPhaseText, moonSignText);
    }
    // Reached only by break. If rl_sign_text_dropdown is absent, id still holds it, and
    // getResourceName gives the package:id/rl_sign_text_dropdown form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
