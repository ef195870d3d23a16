/*
 * Binds R.layout.natal_chart_share, a RelativeLayout root with a LinearLayout, an ImageView, title
 * and subtitle TextViews, and four sign TextViews. inflate produces the tree and hands its root to
 * bind. bind looks the eight children up by ID in the order listed, and the first missing one ends
 * the lookup with a NullPointerException naming that ID.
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

/**
 * Four IDs lack the tv_ prefix (natal_chart_share_asc_sign, _mc_sign, _moon_sign and _sun_sign)
 * yet are bound as TextViews, while title and subtitle come from tv_ IDs.
 */
public final class RendaLiaShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout logosLayout;

  @NonNull
  public final TextView ascSign;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mcSign;

  @NonNull
  public final TextView moonSign;

  @NonNull
  public final TextView sunSign;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once all eight lookups have returned views.
   */
  private RendaLiaShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout logosLayout, @NonNull TextView ascSign, @NonNull ImageView image,
      @NonNull TextView mcSign, @NonNull TextView moonSign, @NonNull TextView sunSign,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.logosLayout = logosLayout;
    this.ascSign = ascSign;
    this.image = image;
    this.mcSign = mcSign;
    this.moonSign = moonSign;
    this.sunSign = sunSign;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendaLiaShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendaLiaShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout's root, which bind casts.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.natal_chart_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendaLiaShareBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves the failing ID there. With both the
    // image and the title missing, the message names natal_chart_share_image, because it is
    // checked earlier.
    int id;
    missingId: {
      id = R.id.ll_natal_chart_share_logos;
      LinearLayout logosLayout = ViewBindings.findChildViewById(rootView, id);
      if (logosLayout == null) {
        break missingId;
      }

      id = R.id.natal_chart_share_asc_sign;
      TextView ascSign = ViewBindings.findChildViewById(rootView, id);
      if (ascSign == null) {
        break missingId;
      }

      id = R.id.natal_chart_share_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.natal_chart_share_mc_sign;
      TextView mcSign = ViewBindings.findChildViewById(rootView, id);
      if (mcSign == null) {
        break missingId;
      }

      id = R.id.natal_chart_share_moon_sign;
      TextView moonSign = ViewBindings.findChildViewById(rootView, id);
      if (moonSign == null) {
        break missingId;
      }

      id = R.id.natal_chart_share_sun_sign;
      TextView sunSign = ViewBindings.findChildViewById(rootView, id);
      if (sunSign == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_share_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_share_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new RendaLiaShareBinding((RelativeLayout) rootView, logosLayout, ascSign, image,
          mcSign, moonSign, sunSign, subtitle, title);
    }
    // getResourceName maps the int ID to a readable package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
