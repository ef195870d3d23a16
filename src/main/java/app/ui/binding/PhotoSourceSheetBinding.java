/*
 * Wraps an inflated photo_source_sheet layout and keeps the camera, gallery and delete rows, plus
 * the delete icon and its text. Inflation goes through bind, which finds all five children by id
 * before it builds the binding. If any child is not found, bind throws a NullPointerException that
 * names the first missing id. The root is cast to LinearLayout.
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

/**
 * Binding for photo_source_sheet: the camera, gallery and delete rows, with the icon and hint of
 * the delete row. Every view is required.
 */
public final class PhotoSourceSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id iv_choose_photo_delete.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llChoosePhotoCamera;

  @NonNull
  public final LinearLayout llChoosePhotoDelete;

  @NonNull
  public final LinearLayout llChoosePhotoGallery;

  /**
   * Found under id tv_choose_photo_delete.
   */
  @NonNull
  public final TextView hintText;

  private PhotoSourceSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llChoosePhotoCamera, @NonNull LinearLayout llChoosePhotoDelete,
      @NonNull LinearLayout llChoosePhotoGallery, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.llChoosePhotoCamera = llChoosePhotoCamera;
    this.llChoosePhotoDelete = llChoosePhotoDelete;
    this.llChoosePhotoGallery = llChoosePhotoGallery;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSourceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSourceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view, and it throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.photo_source_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSourceSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, camera, delete, gallery, text. A break leaves id at the failed lookup, so
    // when several views are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_choose_photo_delete;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_choose_photo_camera;
      LinearLayout llChoosePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePhotoCamera == null) {
        break missingId;
      }

      id = R.id.ll_choose_photo_delete;
      LinearLayout llChoosePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePhotoDelete == null) {
        break missingId;
      }

      id = R.id.ll_choose_photo_gallery;
      LinearLayout llChoosePhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePhotoGallery == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo_delete;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new PhotoSourceSheetBinding((LinearLayout) rootView, icon, llChoosePhotoCamera,
          llChoosePhotoDelete, llChoosePhotoGallery, hintText);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
