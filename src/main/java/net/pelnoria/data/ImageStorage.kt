package net.pelnoria.data

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * One image file at filesDir/<directory>/<file>. The setters return this storage, so calls chain:
 * ImageStorage(context).setDirectoryName("images").setFileName("avatar.png").exists().
 */
class ImageStorage(private val context: Context) {
    private var directoryName = WebRepositoryImpl.IMAGES_DIR_NAME
    private var fileName = ""

    private val directory get() = File(context.filesDir, directoryName)
    private val file get() = File(directory, fileName)

    fun setDirectoryName(name: String) = apply { directoryName = name }

    fun setFileName(name: String) = apply { fileName = name }

    fun exists() = file.isFile

    fun readBytes(): ByteArray? = if (exists()) file.readBytes() else null

    /**
     * Writes the bitmap as PNG, replacing the file if it is there.
     */
    fun save(bitmap: Bitmap) {
        directory.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun delete() = file.delete()

    /**
     * Deletes the whole directory with every file in it.
     */
    fun clearAll() = directory.deleteRecursively()
}
