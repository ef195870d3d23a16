/*
 * Binds the compatibility share layout, a RelativeLayout root with two LinearLayout groups and
 * three text views, each kept in a public final field. The inflate overloads build the tree and
 * pass it to bind. bind looks up the five children in a fixed order and stops at the first one
 * absent, throwing with that view's resource name. Otherwise it returns a binding whose getRoot is
 * the inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompatibilityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareHeader;

  @NonNull
  public final LinearLayout shareLogos;

  @NonNull
  public final TextView shareFor;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final TextView shareTextHeader;

  private CompatibilityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareHeader, @NonNull LinearLayout shareLogos,
      @NonNull TextView shareFor, @NonNull AppCompatTextView shareText,
      @NonNull TextView shareTextHeader) {
    this.rootView = rootView;
    this.shareHeader = shareHeader;
    this.shareLogos = shareLogos;
    this.shareFor = shareFor;
    this.shareText = shareText;
    this.shareTextHeader = shareTextHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatibilityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatibilityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compatibility_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompatibilityShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below, with id holding the id of the lookup that failed. For example, if the header and
    // logos exist but tv_compatibility_share_for does not, the message names that text view.
    missingId: {
      id = R.id.ll_compatibility_share_header;
      LinearLayout shareHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareHeader == null) {
        break missingId;
      }

      id = R.id.ll_compatibility_share_logos;
      LinearLayout shareLogos = ViewBindings.findChildViewById(rootView, id);
      if (shareLogos == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_share_for;
      TextView shareFor = ViewBindings.findChildViewById(rootView, id);
      if (shareFor == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_share_text;
      // findChildViewById takes its return type from this variable, so a view with this id that is
      // not an AppCompatTextView throws ClassCastException here instead of yielding null.
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_share_text_header;
      TextView shareTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareTextHeader == null) {
        break missingId;
      }

      return new CompatibilityShareBinding((RelativeLayout) rootView, shareHeader, shareLogos,
          shareFor, shareText, shareTextHeader);
    }
    // Reached only through a break, so id always holds an id that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
