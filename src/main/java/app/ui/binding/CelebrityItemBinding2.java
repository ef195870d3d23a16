/*
 * Wraps the item_celebrity layout, a LinearLayout root holding one image and one text, in a
 * binding. bind finds both fields by id, and they are non-null once it returns. A missing id makes
 * bind throw a NullPointerException, and a root that is not a LinearLayout makes the cast fail.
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

public final class CelebrityItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView celebrityImage;

  @NonNull
  public final TextView nameText;

  private CelebrityItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView celebrityImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.celebrityImage = celebrityImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrityItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebrityItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself, which bind then searches
    // and casts; adding to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrityItemBinding2 bind(@NonNull View rootView) {
    // Holds the id being looked up; if iv_celebrity is missing, the break fires with id =
    // R.id.iv_celebrity and tv_item_celebrity is never checked.
    int id;
    missingId: {
      id = R.id.iv_celebrity;
      ImageView celebrityImage = ViewBindings.findChildViewById(rootView, id);
      if (celebrityImage == null) {
        break missingId;
      }

      id = R.id.tv_item_celebrity;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new CelebrityItemBinding2((LinearLayout) rootView, celebrityImage, nameText);
    }
    // Reached only through a break, when id names the absent view, whose resource name then goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
