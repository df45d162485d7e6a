/*
 * Builds and caches the single Retrofit ApiService. getApi resolves the base URL and rebuilds the
 * client and service only when none exists or the URL has changed. Each request carries a token
 * header read from the stored login.
 */
package com.jallenia.base.data.net

import com.jallenia.base.R
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.Utils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 接口地址：为 null 时取资源 api_base_url，测试时可改写
 */
var apiBaseUrl: String? = null

/**
 * The cached service and the URL it was built for; both are read and written only inside the
 * synchronized getApi.
 */
private var service: ApiService? = null
private var serviceUrl: String? = null

/**
 * 全局唯一的接口对象，地址改变时重建；登录后的请求头带 token
 */
@Synchronized
fun getApi(): ApiService {
    val url = apiBaseUrl ?: Utils.getApp().getString(R.string.api_base_url)
    // Setting apiBaseUrl back to null resolves to the resource URL again, which also forces a
    // rebuild.
    if (service == null || serviceUrl != url) {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = LoginManager.getUserInfo()?.token.orEmpty()
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        // Retrofit requires the base URL to end with '/', since the ApiService paths are relative
        // to it.
        service = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
        serviceUrl = url
    }
    return service!!
}
