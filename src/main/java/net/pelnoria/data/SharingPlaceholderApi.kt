/*
 * Retrofit GET of the sharing placeholder, returned as a raw, unparsed body.
 */
package net.pelnoria.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface SharingPlaceholderApi {
    @GET("/sharingPlaceholder?noBlur=1")
    fun getSharingPlaceholder(): Call<ResponseBody>
}
