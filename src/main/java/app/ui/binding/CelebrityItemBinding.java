/*
 * Holds typed references to the views of the dashboard celebrity item layout, so callers avoid
 * repeated findViewById calls. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up two images and a text view by id and fails fast, naming the first id it cannot
 * find. The finished binding never changes, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class CelebrityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView celebrityImage;

  @NonNull
  public final ImageView celebrityClickImage;

  @NonNull
  public final TextView celebrityNameText;

  private CelebrityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView celebrityImage,
      @NonNull ImageView celebrityClickImage, @NonNull TextView celebrityNameText) {
    this.rootView = rootView;
    this.celebrityImage = celebrityImage;
    this.celebrityClickImage = celebrityClickImage;
    this.celebrityNameText = celebrityNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebrityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params suited to it, and attaching is done separately below so both cases go through the
    // same bind call.
    View root = inflater.inflate(R.layout.dashboard_celebrity_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_celebrity;
      ImageView celebrityImage = ViewBindings.findChildViewById(rootView, id);
      if (celebrityImage == null) {
        break missingId;
      }

      id = R.id.iv_celebrity_click;
      ImageView celebrityClickImage = ViewBindings.findChildViewById(rootView, id);
      if (celebrityClickImage == null) {
        break missingId;
      }

      id = R.id.tv_celebrity;
      TextView celebrityNameText = ViewBindings.findChildViewById(rootView, id);
      if (celebrityNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CelebrityItemBinding((LinearLayout) rootView, celebrityImage, celebrityClickImage,
          celebrityNameText);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
