/*
 * Binds one profile item: a RelativeLayout root holding a LinearLayout, title and value texts, and
 * a spacer wrapped in its own SpacerBinding. inflate creates the tree and calls bind. bind
 * resolves the four ids in order and throws a NullPointerException naming the first one missing.
 * Otherwise it returns a binding whose fields never change.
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

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Holds a nested binding rather than a View, so the spacer view is reached through this object.
   */
  @NonNull
  public final SpacerBinding spacer;

  private ProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout profileLayout,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull SpacerBinding spacer) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item's root, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_item_profile;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_profile_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_item_profile_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.v_item_profile_spacer;
      // Fetched as a plain View because it is handed to SpacerBinding.bind rather than stored
      // directly.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      // Runs only after the null check above, so SpacerBinding.bind always gets a real view.
      // Anything it throws propagates out of this method unchanged.
      SpacerBinding binding_spacer = SpacerBinding.bind(spacer);

      // The cast throws ClassCastException if the item root is not a RelativeLayout.
      return new ProfileItemBinding((RelativeLayout) rootView, profileLayout, titleText, valueText,
          binding_spacer);
    }
    // Names the first missing id among the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
