// Stand-in for the unserved Android-Image-Cropper library's crop screen: it cuts the centre of the
// source image to the requested aspect ratio (the whole image when none is set), saves it as
// cacheDir/cropped.png and finishes with that file's URI, or with the error code and the exception.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.IOException

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val source = contentResolver.openInputStream(intent.data ?: throw IOException("no image"))
                .use { BitmapFactory.decodeStream(it) } ?: throw IOException("not an image")
            val x = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0)
            val y = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0)
            var width = source.width
            var height = source.height
            if (x > 0 && y > 0) {
                if (width * y > height * x) width = height * x / y else height = width * y / x
            }
            val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
            val file = File(cacheDir, "cropped.png")
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } catch (e: Exception) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.EXTRA_ERROR, e))
        }
        finish()
    }
}
