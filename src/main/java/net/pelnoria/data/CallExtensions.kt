/*
 * Wraps Retrofit's asynchronous enqueue in ResponseCallback lambdas, and maps API models to app
 * models by passing their fields as positional constructor arguments.
 */
package net.pelnoria.data

import app.api.model.PlanetsInSignsApiModel
import app.api.model.SignsInHousesApiModel
import app.astrology.CelebrityData
import app.astrology.RendaLiaKey
import net.pelnoria.data.model.CelebrityApiModel
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The builder lambda runs on a fresh callback before enqueue, so both handlers are already set
 * when any result arrives.
 */
fun <T> Call<T>.enqueueWith(callback: ResponseCallback<T>.() -> Unit) {
    val responseCallback = ResponseCallback<T>()
    callback.invoke(responseCallback)
    enqueue(responseCallback)
}

/**
 * Returns the enqueued callback so the caller keeps a reference to the handlers it assigned.
 */
fun <T> Call<T>.enqueueWithHandlers(onResponse: (response: Response<T>) -> Unit,
                                    onFailure: (t: Throwable) -> Unit) : ResponseCallback<T> {
    val responseCallback = ResponseCallback<T>()
    responseCallback.onFailure = onFailure
    responseCallback.onResponse = onResponse
    enqueue(responseCallback)
    return responseCallback
}


/**
 * Enqueues the call; on failure the error is logged and [continuation] is resumed with null.
 */
fun <T, R> Call<T>.awaitResponse(continuation: Continuation<R?>,
                                 onResponse: (response: Response<T>) -> Unit) : ResponseCallback<T> {
    // onResponse must resume the continuation itself, including for error status codes, because
    // only the failure path resumes it here. Resuming it a second time throws
    // IllegalStateException.
    val responseCallback = ResponseCallback<T>()
    responseCallback.onFailure = { t: Throwable ->
        run {
            Timber.e("RETROFIT_ERROR ${t.message}")
            continuation.resume(null)
        }
    }
    responseCallback.onResponse = onResponse
    enqueue(responseCallback)
    return responseCallback
}

fun CelebrityApiModel.toCelebrityModel() : CelebrityData {
    return CelebrityData(celebrity, localizedName, hasImage, wiki)
}

fun PlanetsInSignsApiModel.toSummaryModel() : RendaLiaKey{
    return RendaLiaKey(pointValue, signValue, keyValue)
}

/**
 * The argument order differs from toSummaryModel: here signValue comes first and houseValue
 * second.
 */
fun SignsInHousesApiModel.toDetailModel() : RendaLiaKey {
    return RendaLiaKey(signValue, houseValue, keyValue)
}
