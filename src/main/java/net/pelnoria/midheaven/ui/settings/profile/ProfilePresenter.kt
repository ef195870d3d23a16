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

    /**
     * Every launch starts on Dispatchers.Main, and file reads switch to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Loading starts during construction, so view must already accept setAvatar.
     */
    init{
        getAvatar()
    }

    private fun getAvatar() = launch {
        val fileUri = ImageStorage(context).getDirectory("images").getFile("avatar.png")
        if (fileUri.exists()) {
            // setAvatar is invoked on the IO dispatcher, not the main thread.
            withContext(Dispatchers.IO) {
                val file = fileUri.loadBytes()
                view.setAvatar(file)
            }
        }
    }

    fun deletePhoto() = launch {
        val fileUri = ImageStorage(context).getDirectory("images").getFile("avatar.png")
        fileUri.delete()
    }

    fun saveBitmapToInternalStorage(bitmap: Bitmap?) = launch {
        val avatarFile = ImageStorage(context).getDirectory("images").getFile("avatar.png")
        // The old file is deleted first, so a null bitmap just removes the avatar.
        if(avatarFile.exists()){
            avatarFile.delete()
        }
        if (bitmap != null) {
            avatarFile.save(bitmap)
        }
    }
}
