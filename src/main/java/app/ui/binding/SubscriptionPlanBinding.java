/*
 * Holds the data container and four text views of a subscription_plan layout: popular badge,
 * price, title and trial label. bind resolves each of them by id in that order and builds the
 * binding only when all five are present. Otherwise it throws a NullPointerException that names
 * the first missing id. The root is cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * Binding for subscription_plan, one plan row of the subscription dialog, which includes it three
 * times. Every view is required.
 */
public final class SubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container found under id ll_item_subsription_data.
   */
  @NonNull
  public final LinearLayout llItemSubsriptionData;

  /**
   * popularBadge, price, title and trialLabel come from the ids tv_item_subscription_plan_popular,
   * _price, _title and _trial.
   */
  @NonNull
  public final TextView popularBadge;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trialLabel;

  private SubscriptionPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemSubsriptionData, @NonNull TextView popularBadge,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView trialLabel) {
    this.rootView = rootView;
    this.llItemSubsriptionData = llItemSubsriptionData;
    this.popularBadge = popularBadge;
    this.price = price;
    this.title = title;
    this.trialLabel = trialLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches, and it throws when attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it, so the earliest missing view in lookup
    // order is the one reported.
    missingId: {
      id = R.id.ll_item_subsription_data;
      LinearLayout llItemSubsriptionData = ViewBindings.findChildViewById(rootView, id);
      if (llItemSubsriptionData == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_plan_popular;
      TextView popularBadge = ViewBindings.findChildViewById(rootView, id);
      if (popularBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_plan_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_plan_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_item_subscription_plan_trial;
      TextView trialLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialLabel == null) {
        break missingId;
      }

      // Reached only when all five were found; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new SubscriptionPlanBinding((RelativeLayout) rootView, llItemSubsriptionData,
          popularBadge, price, title, trialLabel);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
