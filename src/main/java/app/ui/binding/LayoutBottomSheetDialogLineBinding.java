/*
 * Binds the layout_bottom_sheet_dialog_line layout, which exposes no child views, only its
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.pelnoria.midheaven.R;

public final class LayoutBottomSheetDialogLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutBottomSheetDialogLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDialogLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetDialogLineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null does not throw, so without this check
    // a null argument would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed; the cast alone throws ClassCastException if the root is not a
    // RelativeLayout.
    return new LayoutBottomSheetDialogLineBinding((RelativeLayout) rootView);
  }
}
