/*
 * Retrofit endpoints that each POST the same form-encoded date, longitude and latitude, returning
 * parsed keys, a raw response body, or parsed image data.
 */
package net.pelnoria.data

import app.astrology.RendaLiaImageModel
import net.pelnoria.data.model.RendaLiaKeysApiModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RendaLiaApi {
    /**
     * The leading slash resolves this path from the host root, while the other two paths are
     * appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/v1/keys")
    fun getRendaLiaKeys(
        @Field("date") date: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double
    ): Call<RendaLiaKeysApiModel>

    @FormUrlEncoded
    @POST("v1/image")
    fun getRendaLiaImage(
        @Field("date") date: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("v1/image-data")
    fun getRendaLiaImageData(
        @Field("date") date: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double
    ): Call<RendaLiaImageModel>
}
