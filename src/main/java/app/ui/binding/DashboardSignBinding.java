/*
 * Gives callers typed fields for the views of the dashboard_sign layout, so they do not have to
 * look each one up. A caller either inflates the layout through one of the inflate overloads,
 * which always end in bind, or passes a root built elsewhere straight to bind. bind looks up
 * eleven child ids in a fixed order and passes the found views and the root to the private
 * constructor. An instance holds nothing but these final references, and getRoot returns the same
 * RelativeLayout that bind was given.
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

/**
 * Binding for dashboard_sign, one zodiac row of the sign library and the sign card of the
 * dashboard. Every view is required; bind fails on the first one absent.
 */
public final class DashboardSignBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout only after all eleven
   * lookups succeed, so a root of any other class throws ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView zodiacIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView planetText;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zodiacDatesText;

  @NonNull
  public final TextView zodiacNameText;

  @NonNull
  public final TextView tvItemSignLibraryYourSign;

  /**
   * Private, so bind is the only way to build an instance, and every reference passed here has
   * already been checked for null.
   */
  private DashboardSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView descriptionIcon,
      @NonNull ImageView nameIcon, @NonNull ImageView zodiacIcon, @NonNull TextView descriptionText,
      @NonNull TextView planetText, @NonNull TextView signName, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView zodiacDatesText,
      @NonNull TextView zodiacNameText, @NonNull TextView tvItemSignLibraryYourSign) {
    this.rootView = rootView;
    this.descriptionIcon = descriptionIcon;
    this.nameIcon = nameIcon;
    this.zodiacIcon = zodiacIcon;
    this.descriptionText = descriptionText;
    this.planetText = planetText;
    this.signName = signName;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zodiacDatesText = zodiacDatesText;
    this.zodiacNameText = zodiacNameText;
    this.tvItemSignLibraryYourSign = tvItemSignLibraryYourSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and addView below
    // does the attaching. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSignBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, and this is the id reported when a check breaks out of
    // the block. If a layout lacks both nameIcon and planetText, the message names
    // iv_dashboard_sign_name, because it is tried first.
    int id;
    missingId: {
      id = R.id.iv_dashboard_sign_description;
      // If a view under this id is not an ImageView, this assignment throws ClassCastException
      // instead of breaking out to the missing-view message.
      ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_sign_name;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_sign_zodiac;
      ImageView zodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (zodiacIcon == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_planet;
      TextView planetText = ViewBindings.findChildViewById(rootView, id);
      if (planetText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_name;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_zodiac_dates;
      TextView zodiacDatesText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacDatesText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sign_zodiac_name;
      TextView zodiacNameText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacNameText == null) {
        break missingId;
      }

      id = R.id.tv_item_sign_library_your_sign;
      TextView tvItemSignLibraryYourSign = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignLibraryYourSign == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new DashboardSignBinding((RelativeLayout) rootView, descriptionIcon, nameIcon,
          zodiacIcon, descriptionText, planetText, signName, subtitleText, titleText,
          zodiacDatesText, zodiacNameText, tvItemSignLibraryYourSign);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message shows the
    // id's full name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
