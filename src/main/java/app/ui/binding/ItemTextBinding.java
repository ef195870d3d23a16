/*
 * Binds a list-item layout holding three TextViews to typed final fields. inflate builds the item
 * from its layout resource, attaching it only when asked, and bind finds the three texts in a
 * fixed order. The first missing one ends the process with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoonCalendarText;

  @NonNull
  public final TextView tvTextAdapterHeader;

  @NonNull
  public final TextView tvTextAdapterSubheader;

  /**
   * Called only from bind. All three parameters are TextViews, so their order must match bind's
   * call exactly or the texts end up in the wrong fields.
   */
  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView moonCalendarText,
      @NonNull TextView headerText, @NonNull TextView subheaderText) {
    this.rootView = rootView;
    this.tvMoonCalendarText = moonCalendarText;
    this.tvTextAdapterHeader = headerText;
    this.tvTextAdapterSubheader = subheaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below; for list items, callers usually pass the
    // list as parent with attachToParent false, so the item gets layout params but is not added.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out here, past the constructor call, so the code after the block
    // always reports a missing view.
    missingId: {
      id = R.id.tv_moon_calendar_text;
      TextView moonCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (moonCalendarText == null) {
        break missingId;
      }

      id = R.id.tv_text_adapter_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_text_adapter_subheader;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      // The item's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemTextBinding((LinearLayout) rootView, moonCalendarText, headerText,
          subheaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
