/*
 * Binds the dialog_subscription layout, exposing its buttons, images, layouts, progress bar, texts
 * and a spacer view. It also holds three nested SubscriptionPlanBinding instances for the month,
 * six-month and year plan rows. inflate creates the tree and passes it to bind. bind finds
 * twenty-four required children in a fixed order, builds each plan binding from its included root
 * right after finding it, and throws on the first missing id. The private constructor only stores
 * what bind collected, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class SubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubscriptionContinue;

  /**
   * Typed as RelativeLayout, not Button. The view at btn_subscription_watch_ad must be a
   * RelativeLayout, or bind throws a ClassCastException when it reads that id.
   */
  @NonNull
  public final RelativeLayout btnSubscriptionWatchAd;

  @NonNull
  public final ImageView ivSubscribeDialogPlayLogo;

  @NonNull
  public final ImageView ivSubscriptionClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout fullTimeData;

  @NonNull
  public final LinearLayout fullTimeValue;

  @NonNull
  public final LinearLayout subscriptionHeader;

  @NonNull
  public final LinearLayout lifetimeLayout;

  @NonNull
  public final LinearLayout typesLayout;

  @NonNull
  public final ProgressBar pbSubscribeDialog;

  /**
   * A separate view from lifetimeLayout: this one comes from rl_subscription_lifetime, the other
   * from ll_subscription_lifetime.
   */
  @NonNull
  public final RelativeLayout rlSubscriptionLifetime;

  @NonNull
  public final TextView fullTimeSale;

  @NonNull
  public final TextView lifetimeLabel;

  @NonNull
  public final TextView lifetimeValue;

  @NonNull
  public final TextView popularLabel;

  @NonNull
  public final TextView tvSubscribeAdsInfo;

  @NonNull
  public final TextView tvSubscribeDialogButtonText;

  @NonNull
  public final TextView tvSubscribtionRedeemCode;

  @NonNull
  public final TextView subheader;

  /**
   * Stored as a nested binding, not a raw View. It is built by SubscriptionPlanBinding.bind from
   * the view found at v_subscribe_plan_month; the six-month and year fields follow the same
   * pattern.
   */
  @NonNull
  public final SubscriptionPlanBinding vSubscribePlanMonth;

  @NonNull
  public final SubscriptionPlanBinding vSubscribePlanSixMonth;

  @NonNull
  public final SubscriptionPlanBinding vSubscribePlanYear;

  /**
   * Kept as a plain View with no nested binding, unlike the three plan rows.
   */
  @NonNull
  public final View spacer;

  /**
   * The parameter order follows bind's lookup order, and every argument is stored unchanged. Many
   * parameters share a type, so swapping two of them still compiles and binds the wrong view. Keep
   * this list and the call in bind aligned.
   */
  private SubscriptionDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button continueButton,
      @NonNull RelativeLayout watchAdButton, @NonNull ImageView playLogo,
      @NonNull ImageView closeButton, @NonNull ImageView logo, @NonNull LinearLayout fullTimeData,
      @NonNull LinearLayout fullTimeValue, @NonNull LinearLayout subscriptionHeader,
      @NonNull LinearLayout lifetimeLayout, @NonNull LinearLayout typesLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout lifetimeRow,
      @NonNull TextView fullTimeSale, @NonNull TextView lifetimeLabel,
      @NonNull TextView lifetimeValue, @NonNull TextView popularLabel, @NonNull TextView adsInfo,
      @NonNull TextView dialogButtonText, @NonNull TextView redeemCode,
      @NonNull TextView subheader, @NonNull SubscriptionPlanBinding planMonth,
      @NonNull SubscriptionPlanBinding planSixMonth, @NonNull SubscriptionPlanBinding planYear,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.btnSubscriptionContinue = continueButton;
    this.btnSubscriptionWatchAd = watchAdButton;
    this.ivSubscribeDialogPlayLogo = playLogo;
    this.ivSubscriptionClose = closeButton;
    this.logo = logo;
    this.fullTimeData = fullTimeData;
    this.fullTimeValue = fullTimeValue;
    this.subscriptionHeader = subscriptionHeader;
    this.lifetimeLayout = lifetimeLayout;
    this.typesLayout = typesLayout;
    this.pbSubscribeDialog = progressBar;
    this.rlSubscriptionLifetime = lifetimeRow;
    this.fullTimeSale = fullTimeSale;
    this.lifetimeLabel = lifetimeLabel;
    this.lifetimeValue = lifetimeValue;
    this.popularLabel = popularLabel;
    this.tvSubscribeAdsInfo = adsInfo;
    this.tvSubscribeDialogButtonText = dialogButtonText;
    this.tvSubscribtionRedeemCode = redeemCode;
    this.subheader = subheader;
    this.vSubscribePlanMonth = planMonth;
    this.vSubscribePlanSixMonth = planSixMonth;
    this.vSubscribePlanYear = planYear;
    this.spacer = spacer;
  }

  /**
   * Narrows the root to the RelativeLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    // The inflater is always called with attachToRoot false, and the root is added by hand only
    // when asked. attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last resource id tried, so the code after the block can name the view that was
    // missing.
    int id;
    missingId: {
      // The lookup order starts with the continue button. When several views are missing at once,
      // this order decides which id is reported.
      id = R.id.btn_subscription_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_subscription_watch_ad;
      // findChildViewById returns whatever type the assignment expects. A view of another class at
      // this id throws a ClassCastException instead of breaking to the missing-id path.
      RelativeLayout watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_dialog_play_logo;
      ImageView playLogo = ViewBindings.findChildViewById(rootView, id);
      if (playLogo == null) {
        break missingId;
      }

      id = R.id.iv_subscription_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_subscription_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_fulltime_subsription_data;
      LinearLayout fullTimeData = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeData == null) {
        break missingId;
      }

      id = R.id.ll_fulltime_value;
      LinearLayout fullTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeValue == null) {
        break missingId;
      }

      id = R.id.ll_subscription_header;
      LinearLayout subscriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHeader == null) {
        break missingId;
      }

      id = R.id.ll_subscription_lifetime;
      LinearLayout lifetimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_subscription_types;
      LinearLayout typesLayout = ViewBindings.findChildViewById(rootView, id);
      if (typesLayout == null) {
        break missingId;
      }

      id = R.id.pb_subscribe_dialog;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_subscription_lifetime;
      RelativeLayout lifetimeRow = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeRow == null) {
        break missingId;
      }

      id = R.id.tv_item_full_time_sale;
      TextView fullTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeSale == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_lifetime;
      TextView lifetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_lifetime_value;
      TextView lifetimeValue = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeValue == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_popular;
      TextView popularLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularLabel == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_ads_info;
      TextView adsInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_dialog_button_text;
      TextView dialogButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonText == null) {
        break missingId;
      }

      id = R.id.tv_subscribtion_redeem_code;
      TextView redeemCode = ViewBindings.findChildViewById(rootView, id);
      if (redeemCode == null) {
        break missingId;
      }

      id = R.id.tv_subscribtion_subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // The plan rows are looked up as plain Views. Only the nested binding built from each one is
      // passed to the constructor.
      id = R.id.v_subscribe_plan_month;
      View planMonth = ViewBindings.findChildViewById(rootView, id);
      if (planMonth == null) {
        break missingId;
      }
      // Each plan binding is built right after its root is found. If the six-month row is missing,
      // the month binding already exists and is dropped when the exception is thrown.
      SubscriptionPlanBinding binding_planMonth = SubscriptionPlanBinding.bind(planMonth);

      id = R.id.v_subscribe_plan_six_month;
      View planSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (planSixMonth == null) {
        break missingId;
      }
      SubscriptionPlanBinding binding_planSixMonth = SubscriptionPlanBinding.bind(planSixMonth);

      id = R.id.v_subscribe_plan_year;
      View planYear = ViewBindings.findChildViewById(rootView, id);
      if (planYear == null) {
        break missingId;
      }
      SubscriptionPlanBinding binding_planYear = SubscriptionPlanBinding.bind(planYear);

      // The spacer is the last required view. If every earlier check passes but it is absent, the
      // error names v_subscribe_spacer.
      id = R.id.v_subscribe_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups and the three nested binds have completed.
      return new SubscriptionDialogBinding((RelativeLayout) rootView, continueButton,
          watchAdButton, playLogo, closeButton, logo, fullTimeData, fullTimeValue,
          subscriptionHeader, lifetimeLayout, typesLayout, progressBar, lifetimeRow, fullTimeSale,
          lifetimeLabel, lifetimeValue, popularLabel, adsInfo, dialogButtonText, redeemCode,
          subheader, binding_planMonth, binding_planSixMonth, binding_planYear, spacer);
    }
    // Example: a layout without tv_subscribtion_redeem_code passes eighteen lookups and breaks on
    // the nineteenth. The NullPointerException message then ends with
    // id/tv_subscribtion_redeem_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
