/*
 * Moshi adapter between android Uri and its string form; if Uri.parse throws, as it does on null
 * input, the result is null.
 */
package com.beldavik.model.network.typeconverter

import android.net.Uri

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriJsonConverter {

    @ToJson
    fun toJson(item: Uri?): String? = item?.let { item.toString() }

    @FromJson
    fun fromJson(json: String?): Uri? = try {
        Uri.parse(json)
    } catch (e: UnsupportedOperationException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}
