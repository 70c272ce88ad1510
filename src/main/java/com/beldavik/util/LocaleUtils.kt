/*
 * Returns the BCP 47 tag of the first locale in Timp.context's configuration, or null when the
 * locale list is empty.
 */
package com.beldavik.util

import androidx.core.os.ConfigurationCompat

import com.beldavik.Timp

object LocaleUtils {

    fun getDefaultLanguageTag(): String? {
        val config = Timp.context.resources.configuration
        val locales = ConfigurationCompat.getLocales(config)
        return if (!locales.isEmpty) {
            locales[0].toLanguageTag()
        } else {
            null
        }
    }
}
