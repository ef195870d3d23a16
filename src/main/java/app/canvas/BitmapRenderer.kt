package app.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Commands for drawing on a Canvas in an abstract
 */
abstract class BitmapRenderer<T>(context: Context, size: Float) {
    /**
     * The bitmap is square and size is truncated to Int. createBitmap throws
     * IllegalArgumentException if that value is not positive.
     */
    var bitmap: Bitmap  = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
    var canvas: Canvas  = Canvas(bitmap)
    var drawer: ShapeDrawer  = ShapeDrawer(context, canvas)

    /**
     * Method to be executed to collect the image
     *
     * @param model receive a generic model.
     */
    abstract fun render(model: T): Bitmap
}
