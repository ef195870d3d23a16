/*
 * Binds R.layout.natal_chart_image_dialog under a RelativeLayout root: two FrameLayouts, an
 * ImageView and a TouchImageView from the com.ortiz.touchview library. inflate builds the tree,
 * and bind resolves the four children in order, throwing a NullPointerException with the resource
 * name of the first one missing. The class name and the layout name differ, so the layout this
 * binding needs is the one named in the inflate call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ortiz.touchview.TouchImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class RendaLiaImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout shareFrame;

  @NonNull
  public final FrameLayout shareStoryFrame;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Declared as TouchImageView, so the layout must use that class for iv_natal_chart_image_dialog;
   * a plain ImageView there fails the assignment with ClassCastException.
   */
  @NonNull
  public final TouchImageView chartImage;

  private RendaLiaImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout shareFrame, @NonNull FrameLayout shareStoryFrame,
      @NonNull ImageView closeIcon, @NonNull TouchImageView chartImage) {
    this.rootView = rootView;
    this.shareFrame = shareFrame;
    this.shareStoryFrame = shareStoryFrame;
    this.closeIcon = closeIcon;
    this.chartImage = chartImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendaLiaImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendaLiaImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog layout's root. Attaching, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.natal_chart_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendaLiaImageDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that was not found;
    // shareFrame is checked first and chartImage last.
    int id;
    missingId: {
      id = R.id.f_natal_chart_share;
      FrameLayout shareFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.f_natal_chart_share_story;
      FrameLayout shareStoryFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareStoryFrame == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_image_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_natal_chart_image_dialog;
      TouchImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      return new RendaLiaImageDialogBinding((RelativeLayout) rootView, shareFrame,
          shareStoryFrame, closeIcon, chartImage);
    }
    // Runs only after a break, turning the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
