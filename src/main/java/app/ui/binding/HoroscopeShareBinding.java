/*
 * Binds the horoscope_share layout: a RelativeLayout root holding two LinearLayouts and three
 * TextViews, each exposed as a final field. inflate creates the tree and passes it to bind. bind
 * looks up all five required children in order, then either builds the binding or throws an
 * exception naming the first missing id.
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

public final class HoroscopeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareHeader;

  @NonNull
  public final LinearLayout shareLogos;

  @NonNull
  public final TextView horoscopeFor;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView shareText;

  private HoroscopeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareHeader, @NonNull LinearLayout shareLogos,
      @NonNull TextView horoscopeFor, @NonNull TextView sign, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareHeader = shareHeader;
    this.shareLogos = shareLogos;
    this.horoscopeFor = horoscopeFor;
    this.sign = sign;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroscopeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoroscopeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horoscope_share, parent, false);
    // The inflater never attaches, and the root is added to parent here only on request.
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroscopeShareBinding bind(@NonNull View rootView) {
    // Worked case: if tv_horoscope_share_sign is absent, the header, logos and horoscope-for
    // lookups succeed. id is left at the sign id, the text view is never looked up, and the
    // exception names tv_horoscope_share_sign.
    int id;
    missingId: {
      id = R.id.ll_horoscope_share_header;
      LinearLayout shareHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareHeader == null) {
        break missingId;
      }

      id = R.id.ll_horoscope_share_logos;
      LinearLayout shareLogos = ViewBindings.findChildViewById(rootView, id);
      if (shareLogos == null) {
        break missingId;
      }

      id = R.id.tv_horoscope_share_horoscope_for;
      TextView horoscopeFor = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeFor == null) {
        break missingId;
      }

      id = R.id.tv_horoscope_share_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_horoscope_share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // All five lookups returned non-null views. The root is cast to RelativeLayout to match the
      // private field.
      return new HoroscopeShareBinding((RelativeLayout) rootView, shareHeader, shareLogos,
          horoscopeFor, sign, shareText);
    }
    // Reached only through a break, so id is the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
