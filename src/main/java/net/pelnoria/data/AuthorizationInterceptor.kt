/*
 * OkHttp interceptor that copies each outgoing request, adds a bearer Authorization header and
 * sends the copy on down the chain.
 */
package net.pelnoria.data

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val url: HttpUrl = originalRequest.url

        // addHeader appends rather than replaces, so an existing Authorization header is kept
        // alongside this one.
        return chain.proceed(
            originalRequest
                .newBuilder()
                .addHeader(
                    "Authorization",
                    "Bearer YOUR_API_TOKEN}"
                )
                .url(url)
                .build()
        )
    }
}
