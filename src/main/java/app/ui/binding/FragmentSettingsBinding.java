/*
 * Gives callers typed fields for the twenty-seven children of fragment_settings: thirteen
 * RelativeLayout rows, two SwitchCompat toggles, five text views, three images, a button, a
 * FrameLayout, a LinearLayout and one plain View. Callers get an instance from inflate, which
 * builds the tree and passes its root to bind, or from bind on an existing root. bind walks the
 * ids in a fixed order and leaves the labeled block at the first null. Otherwise it passes all
 * twenty-seven views and the root to the private constructor. The object keeps only these final
 * references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * Binding for fragment_settings. Every view is required; bind fails on the first one absent.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout after the last child is found. A root of
   * another class throws ClassCastException at that point, never earlier.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The spelling belongs to the field and matches the id btn_settings_subscribtion that bind
   * reads. The id in the layout and the constant in bind must change together.
   */
  @NonNull
  public final Button btnSettingsSubscribtion;

  @NonNull
  public final FrameLayout fSettingsRedeemCode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSettingsButtonArt;

  @NonNull
  public final ImageView ivSettingsLogout;

  @NonNull
  public final LinearLayout llToolbarSettings;

  /**
   * Thirteen RelativeLayout rows follow, one field per id. Each lookup checks the class only
   * against RelativeLayout, so a row rebuilt as another layout class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSettingsAgreements;

  @NonNull
  public final RelativeLayout rlSettingsDarkTheme;

  @NonNull
  public final RelativeLayout rlSettingsFacebook;

  @NonNull
  public final RelativeLayout rlSettingsFeedback;

  @NonNull
  public final RelativeLayout rlSettingsInstagram;

  @NonNull
  public final RelativeLayout rlSettingsPelnoria;

  @NonNull
  public final RelativeLayout rlSettingsPelnoriaFacebook;

  @NonNull
  public final RelativeLayout rlSettingsPelnoriaInstagram;

  @NonNull
  public final RelativeLayout rlSettingsProfile;

  @NonNull
  public final RelativeLayout rlSettingsRateus;

  @NonNull
  public final RelativeLayout rlSettingsSubscriptionButton;

  @NonNull
  public final RelativeLayout rlSettingsTelegram;

  @NonNull
  public final RelativeLayout rlSettingsTwitter;

  /**
   * SwitchCompat is the androidx appcompat class, not the platform Switch. A platform Switch
   * placed under this id is not a subclass and would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchDarkTheme;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView tvFacebookInEnglish;

  @NonNull
  public final TextView tvInstagramInEnglish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTwitterInEnglish;

  @NonNull
  public final TextView tvWebsiteInEnglish;

  /**
   * Declared as plain View, so any view class under v_settings_facebook_spacer passes the lookup.
   * Only the absence of the id can make it fail.
   */
  @NonNull
  public final View vSettingsFacebookSpacer;

  /**
   * Private, so only bind calls it. The arguments must follow the order of the call in bind, and
   * with thirteen RelativeLayouts in a row, a swap would compile and bind the wrong row to a
   * field.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettingsSubscribtion, @NonNull FrameLayout fSettingsRedeemCode,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSettingsButtonArt,
      @NonNull ImageView ivSettingsLogout, @NonNull LinearLayout llToolbarSettings,
      @NonNull RelativeLayout rlSettingsAgreements, @NonNull RelativeLayout rlSettingsDarkTheme,
      @NonNull RelativeLayout rlSettingsFacebook, @NonNull RelativeLayout rlSettingsFeedback,
      @NonNull RelativeLayout rlSettingsInstagram, @NonNull RelativeLayout rlSettingsPelnoria,
      @NonNull RelativeLayout rlSettingsPelnoriaFacebook,
      @NonNull RelativeLayout rlSettingsPelnoriaInstagram,
      @NonNull RelativeLayout rlSettingsProfile, @NonNull RelativeLayout rlSettingsRateus,
      @NonNull RelativeLayout rlSettingsSubscriptionButton,
      @NonNull RelativeLayout rlSettingsTelegram, @NonNull RelativeLayout rlSettingsTwitter,
      @NonNull SwitchCompat switchDarkTheme, @NonNull SwitchCompat switchNotifications,
      @NonNull TextView tvFacebookInEnglish, @NonNull TextView tvInstagramInEnglish,
      @NonNull TextView tvName, @NonNull TextView tvTwitterInEnglish,
      @NonNull TextView tvWebsiteInEnglish, @NonNull View vSettingsFacebookSpacer) {
    this.rootView = rootView;
    this.btnSettingsSubscribtion = btnSettingsSubscribtion;
    this.fSettingsRedeemCode = fSettingsRedeemCode;
    this.ivAvatar = ivAvatar;
    this.ivSettingsButtonArt = ivSettingsButtonArt;
    this.ivSettingsLogout = ivSettingsLogout;
    this.llToolbarSettings = llToolbarSettings;
    this.rlSettingsAgreements = rlSettingsAgreements;
    this.rlSettingsDarkTheme = rlSettingsDarkTheme;
    this.rlSettingsFacebook = rlSettingsFacebook;
    this.rlSettingsFeedback = rlSettingsFeedback;
    this.rlSettingsInstagram = rlSettingsInstagram;
    this.rlSettingsPelnoria = rlSettingsPelnoria;
    this.rlSettingsPelnoriaFacebook = rlSettingsPelnoriaFacebook;
    this.rlSettingsPelnoriaInstagram = rlSettingsPelnoriaInstagram;
    this.rlSettingsProfile = rlSettingsProfile;
    this.rlSettingsRateus = rlSettingsRateus;
    this.rlSettingsSubscriptionButton = rlSettingsSubscriptionButton;
    this.rlSettingsTelegram = rlSettingsTelegram;
    this.rlSettingsTwitter = rlSettingsTwitter;
    this.switchDarkTheme = switchDarkTheme;
    this.switchNotifications = switchNotifications;
    this.tvFacebookInEnglish = tvFacebookInEnglish;
    this.tvInstagramInEnglish = tvInstagramInEnglish;
    this.tvName = tvName;
    this.tvTwitterInEnglish = tvTwitterInEnglish;
    this.tvWebsiteInEnglish = tvWebsiteInEnglish;
    this.vSettingsFacebookSpacer = vSettingsFacebookSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching. The root gets no LayoutParams from its layout_ attributes,
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to turn the root's layout_
    // attributes into LayoutParams, and addView attaches the view afterwards. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each of the twenty-seven lookups. When a check breaks out, it holds the id of the
    // view that was not found, and the exception names that id.
    int id;
    missingId: {
      // Tried first, so a root with none of the children reports btn_settings_subscribtion. A
      // layout missing several children reports only the first one in this order, and fixing it
      // may reveal the next.
      id = R.id.btn_settings_subscribtion;
      Button btnSettingsSubscribtion = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsSubscribtion == null) {
        break missingId;
      }

      id = R.id.f_settings_redeem_code;
      // Typed FrameLayout. A view with this id whose class is neither FrameLayout nor a subclass
      // of it throws ClassCastException here.
      FrameLayout fSettingsRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (fSettingsRedeemCode == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_settings_button_art;
      ImageView ivSettingsButtonArt = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsButtonArt == null) {
        break missingId;
      }

      id = R.id.iv_settings_logout;
      ImageView ivSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsLogout == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_settings;
      // Found by calling findViewById on each child of the root, which searches their subtrees.
      // The toolbar and the rows may sit at any depth, as long as the id is reached under the
      // root.
      LinearLayout llToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSettings == null) {
        break missingId;
      }

      id = R.id.rl_settings_agreements;
      RelativeLayout rlSettingsAgreements = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsAgreements == null) {
        break missingId;
      }

      id = R.id.rl_settings_dark_theme;
      RelativeLayout rlSettingsDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsDarkTheme == null) {
        break missingId;
      }

      id = R.id.rl_settings_facebook;
      RelativeLayout rlSettingsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsFacebook == null) {
        break missingId;
      }

      id = R.id.rl_settings_feedback;
      RelativeLayout rlSettingsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsFeedback == null) {
        break missingId;
      }

      id = R.id.rl_settings_instagram;
      RelativeLayout rlSettingsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsInstagram == null) {
        break missingId;
      }

      id = R.id.rl_settings_pelnoria;
      RelativeLayout rlSettingsPelnoria = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsPelnoria == null) {
        break missingId;
      }

      id = R.id.rl_settings_pelnoria_facebook;
      RelativeLayout rlSettingsPelnoriaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsPelnoriaFacebook == null) {
        break missingId;
      }

      id = R.id.rl_settings_pelnoria_instagram;
      RelativeLayout rlSettingsPelnoriaInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsPelnoriaInstagram == null) {
        break missingId;
      }

      id = R.id.rl_settings_profile;
      RelativeLayout rlSettingsProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsProfile == null) {
        break missingId;
      }

      id = R.id.rl_settings_rateus;
      RelativeLayout rlSettingsRateus = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsRateus == null) {
        break missingId;
      }

      id = R.id.rl_settings_subscription_button;
      RelativeLayout rlSettingsSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.rl_settings_telegram;
      RelativeLayout rlSettingsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsTelegram == null) {
        break missingId;
      }

      id = R.id.rl_settings_twitter;
      RelativeLayout rlSettingsTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsTwitter == null) {
        break missingId;
      }

      id = R.id.switch_dark_theme;
      // Each of the two switches is cast to SwitchCompat here. A view of another class under
      // switch_dark_theme or switch_notifications throws ClassCastException, not the missing-view
      // message.
      SwitchCompat switchDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkTheme == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.tv_facebook_in_english;
      TextView tvFacebookInEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookInEnglish == null) {
        break missingId;
      }

      id = R.id.tv_instagram_in_english;
      TextView tvInstagramInEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramInEnglish == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_twitter_in_english;
      TextView tvTwitterInEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterInEnglish == null) {
        break missingId;
      }

      id = R.id.tv_website_in_english;
      TextView tvWebsiteInEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteInEnglish == null) {
        break missingId;
      }

      id = R.id.v_settings_facebook_spacer;
      // The one lookup with no narrowing cast, so only a missing id can send control to the
      // exception below.
      View vSettingsFacebookSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsFacebookSpacer == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned views. The root cast is the final
      // check that can fail.
      return new FragmentSettingsBinding((RelativeLayout) rootView, btnSettingsSubscribtion,
          fSettingsRedeemCode, ivAvatar, ivSettingsButtonArt, ivSettingsLogout, llToolbarSettings,
          rlSettingsAgreements, rlSettingsDarkTheme, rlSettingsFacebook, rlSettingsFeedback,
          rlSettingsInstagram, rlSettingsPelnoria, rlSettingsPelnoriaFacebook,
          rlSettingsPelnoriaInstagram, rlSettingsProfile, rlSettingsRateus,
          rlSettingsSubscriptionButton, rlSettingsTelegram, rlSettingsTwitter, switchDarkTheme,
          switchNotifications, tvFacebookInEnglish, tvInstagramInEnglish, tvName,
          tvTwitterInEnglish, tvWebsiteInEnglish, vSettingsFacebookSpacer);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException. It surfaces the first time inflate or bind meets a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
