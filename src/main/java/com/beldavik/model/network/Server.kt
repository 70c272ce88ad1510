package com.beldavik.model.network

import com.beldavik.Timp
import com.beldavik.model.database.AppDatabase
import com.beldavik.util.JsonUtils
import com.beldavik.util.LocaleUtils

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit

/**
 * Builds the one API instance every repository shares. HTTP errors are not turned into exceptions
 * here: ApiResponse reads their status and body.
 */
object Server {

    private var api: API? = null

    /**
     * Built on first use, so Timp.context must already be set (API.URL reads a string resource).
     */
    @Synchronized
    fun getApi(): API {
        return api ?: createApi().also { api = it }
    }

    private fun createApi(): API {
        // Retrofit only accepts a base URL that ends in "/"; relative paths keep its path prefix.
        val baseUrl = if (API.URL.endsWith("/")) API.URL else API.URL + "/"

        val client = OkHttpClient.Builder()
            .addInterceptor(HeadersInterceptor(HttpUrl.get(baseUrl)))
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JsonUtils.getMoshiFactory())
            .build()
            .create(API::class.java)
    }

    /**
     * Adds the API headers to every request. The token serial is read on each request because
     * login and logout change it. The access key and the serial only go to the API host, so an
     * upload to another host (images/direct_upload_fields) never receives them.
     */
    private class HeadersInterceptor(private val apiUrl: HttpUrl) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
                .header(API.ACCEPT, API.API_VERSION_CODE)
                .header(API.APP_VERSION, Timp.appVersionName)

            LocaleUtils.getDefaultLanguageTag()?.let { builder.header(API.ACCEPT_LANGUAGE, it) }

            if (request.url().host() == apiUrl.host() && request.url().port() == apiUrl.port()) {
                builder.header(API.API_ACCESS_KEY, API.ACCES_KEY)
                // No stored token means the request goes without the header, as for a guest.
                AppDatabase.getInstance().accessTokenDao().get()?.serial?.let {
                    builder.header(API.ACCESS_TOKEN_SERIAL, it)
                }
            }

            return chain.proceed(builder.build())
        }
    }
}
