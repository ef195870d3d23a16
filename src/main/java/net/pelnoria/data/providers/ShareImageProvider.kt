/*
 * Fetches a share placeholder image as raw bytes and holds it in a ValidatedField, returning the
 * held copy while isValid reports true. It follows the same flow as the quote provider: fetch in
 * the IO scope, store, and return. Non-5xx errors carry the status code in their message, and
 * transport failures are not logged.
 */
package net.pelnoria.data.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.SharingPlaceholderApi
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.enqueueWithHandlers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ShareImageProvider(staticApi: net.pelnoria.data.SharingPlaceholderApi) :
    CoroutineScope {
    private val api = staticApi
    private val scope = CoroutineScope(Dispatchers.IO)
    private val cache = ValidatedField<ByteArray>()

    suspend fun getShareImage(): ByteArray {
        if (cache.isValid()) {
            return cache.value!!
        } else {
            return withContext(coroutineContext) {
                val imageArray = requestShareImage()
                cache.value = imageArray
                imageArray
            }
        }
    }

    private suspend fun requestShareImage(): ByteArray {
        return suspendCoroutine {
            api.getSharingPlaceholder().enqueueWithHandlers({ response ->
                if (response.isSuccessful) {
                    // The whole body is read into memory as a byte array before the coroutine
                    // resumes.
                    it.resume(response.body()?.bytes()!!)
                } else {
                    if (response.code() in 500..599) {
                        it.resumeWithException(net.pelnoria.data.MidheavenUnavailableException())
                    } else {
                        // For example, a 404 yields the message "Remote exception. Status code:
                        // 404".
                        it.resumeWithException(Throwable("Remote exception. Status code: ${response.code()}"))
                    }
                }
            }, { error ->
                it.resumeWithException(error)
            })
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun clearCache() {
        cache.clear()
    }
}
