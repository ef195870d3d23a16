/*
 * A Retrofit callback whose behavior comes from two optional lambdas. An unset lambda makes that
 * outcome a no-op, and the extension helpers assign the lambdas before enqueue.
 */
package net.pelnoria.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback<T> : Callback<T> {

    var onResponse: ((response: Response<T>) -> Unit)? = null
    var onFailure: ((t: Throwable) -> Unit)? = null

    override fun onFailure(call: Call<T>, failure: Throwable) {
        onFailure?.invoke(failure)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onResponse?.invoke(response)
    }

}
