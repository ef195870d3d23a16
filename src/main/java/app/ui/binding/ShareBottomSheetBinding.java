/*
 * Wraps an inflated share_bottom_sheet layout and keeps one LinearLayout for each of its five
 * share rows. bind looks up all five by id and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException that names the first missing id. The root
 * must itself be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

/**
 * Binding for share_bottom_sheet: one clickable row per share target. Every row is required.
 */
public final class ShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareFacebook;

  @NonNull
  public final LinearLayout llShareInstagram;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final LinearLayout llShareTelegram;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  /**
   * Private, so instances are built only by bind after all five rows were found.
   */
  private ShareBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareFacebook, @NonNull LinearLayout llShareInstagram,
      @NonNull LinearLayout llShareMore, @NonNull LinearLayout llShareTelegram,
      @NonNull LinearLayout llShareWhatsapp) {
    this.rootView = rootView;
    this.llShareFacebook = llShareFacebook;
    this.llShareInstagram = llShareInstagram;
    this.llShareMore = llShareMore;
    this.llShareTelegram = llShareTelegram;
    this.llShareWhatsapp = llShareWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break keeps the failed id in id, so when several rows are
    // missing the earliest is the one named.
    missingId: {
      id = R.id.ll_share_facebook;
      LinearLayout llShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = R.id.ll_share_instagram;
      LinearLayout llShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llShareInstagram == null) {
        break missingId;
      }

      id = R.id.ll_share_more;
      LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      id = R.id.ll_share_telegram;
      LinearLayout llShareTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llShareTelegram == null) {
        break missingId;
      }

      id = R.id.ll_share_whatsapp;
      LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after every row was
      // found.
      return new ShareBottomSheetBinding((LinearLayout) rootView, llShareFacebook, llShareInstagram,
          llShareMore, llShareTelegram, llShareWhatsapp);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
