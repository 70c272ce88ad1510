/*
 * Moshi qualifier for id fields, kept at runtime so Moshi can find it.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StringId
