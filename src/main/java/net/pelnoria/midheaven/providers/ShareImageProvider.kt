/*
 * Fetches the share image bytes from WebDataInteractor on the IO dispatcher and keeps them decoded
 * as a Bitmap in image.
 */
package net.pelnoria.midheaven.providers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.pelnoria.domain.interactors.WebDataInteractor
import timber.log.Timber

class ShareImageProvider(private val appInteractor: WebDataInteractor) :
    CoroutineScope by CoroutineScope(Dispatchers.IO) {

    var image: Bitmap? = null
        private set

    fun loadImage() {
        launch {
            try {
                // A null result leaves the previous image in place, while undecodable bytes make
                // BitmapFactory return null, which clears it.
                val cachedMapBlob = appInteractor.getShareImage() ?: return@launch
                image = BitmapFactory.decodeByteArray(cachedMapBlob, 0, cachedMapBlob.size)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    fun updateImage() {
        launch {
            appInteractor.clearShareImageCache()
            // loadImage is called only after the clear call returns, and it starts its own
            // coroutine.
            loadImage()
        }
    }
}
