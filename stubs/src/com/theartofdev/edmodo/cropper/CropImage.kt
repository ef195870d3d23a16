// Stand-in for the unserved Android-Image-Cropper library (CropImage): no crop screen, the crop
// activity cuts the centre of the picked image to the requested aspect ratio and returns it as a
// PNG file. Only the members that the app calls are here.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204
    internal const val EXTRA_ASPECT_X = "aspect_x"
    internal const val EXTRA_ASPECT_Y = "aspect_y"
    internal const val EXTRA_ERROR = "error"

    @JvmStatic
    fun activity(uri: Uri?) = ActivityBuilder(uri)

    /** The crop result that the crop activity hands back, read from its result intent. */
    @JvmStatic
    fun getActivityResult(data: Intent?) =
        ActivityResult(data?.data, data?.getSerializableExtra(EXTRA_ERROR) as Exception?)

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var aspectX = 0
        private var aspectY = 0

        /** The stand-in shows no crop frame, so the shape changes nothing in the result. */
        fun setCropShape(shape: CropImageView.CropShape) = this

        fun setAspectRatio(x: Int, y: Int) = apply { aspectX = x; aspectY = y }

        fun start(context: Context, fragment: Fragment) {
            val intent = Intent(context, CropImageActivity::class.java).setData(source)
                .putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY)
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val uri: Uri?, val error: Exception?)
}
