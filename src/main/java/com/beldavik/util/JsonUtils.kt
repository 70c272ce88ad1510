/*
 * Holds one shared Moshi instance with the app's custom JSON adapters and exposes it as a Retrofit
 * converter factory.
 */
package com.beldavik.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.beldavik.model.network.typeconverter.DateTimeJsonConverter
import com.beldavik.model.network.typeconverter.LocalDateJsonConverter
import com.beldavik.model.network.typeconverter.NotificationJsonAdapter
import com.beldavik.model.network.typeconverter.NumberToStringIdJsonConverter
import com.beldavik.model.network.typeconverter.PaymentMethodCardJsonAdapter
import com.beldavik.model.network.typeconverter.StringToStringIdJsonConverter
import com.beldavik.model.network.typeconverter.UriJsonConverter

import retrofit2.converter.moshi.MoshiConverterFactory

object JsonUtils {

    /**
     * Moshi tries adapters in the order they were added, so the custom converters take priority
     * over the reflective Kotlin factory, which comes last as the fallback for ordinary classes.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(NotificationJsonAdapter())
        .add(PaymentMethodCardJsonAdapter())
        .add(DateTimeJsonConverter())
        .add(LocalDateJsonConverter())
        .add(UriJsonConverter())
        .add(NumberToStringIdJsonConverter())
        .add(StringToStringIdJsonConverter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * asLenient lets the converter accept JSON that strict parsing would reject.
     */
    fun getMoshiFactory() = MoshiConverterFactory.create(moshi).asLenient()
}
