/*
 * Manages the stored avatar file "avatar.png" in the "images" directory through ImageStorage,
 * using coroutines on a main-thread scope. Creating the presenter starts loading the avatar and
 * passes its bytes to the view if the file exists. Callers can then delete the avatar or replace
 * it with a new bitmap.
 */
package net.pelnoria.midheaven.ui.settings.profile

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.data.ImageStorage
import kotlin.coroutines.CoroutineContext

class ProfilePresenter( private val view: AvatarView,
                         private val context: Context
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Runs during construction, so the view must be ready to receive setAvatar as soon as the
     * presenter exists.
     */
    init{
        getAvatar()
    }

    private fun getAvatar() = launch {
        val fileUri = ImageStorage(context).setDirectoryName("images").setFileName("avatar.png")
        if (fileUri.exists()) {
            // The bytes are read on IO; setAvatar runs back on the main thread, where the view is
            // touched.
            val file = withContext(Dispatchers.IO) {
                fileUri.readBytes()
            }
            view.setAvatar(file)
        }
    }

    fun deletePhoto() = launch {
        val fileUri = ImageStorage(context).setDirectoryName("images").setFileName("avatar.png")
        fileUri.delete()
    }

    fun saveBitmapToInternalStorage(bitmap: Bitmap?) = launch {
        val avatarFile = ImageStorage(context).setDirectoryName("images").setFileName("avatar.png")
        // Deleting the old file first means a null bitmap leaves no avatar at all.
        if(avatarFile.exists()){
            avatarFile.delete()
        }
        if (bitmap != null) {
            avatarFile.save(bitmap)
        }
    }
}
