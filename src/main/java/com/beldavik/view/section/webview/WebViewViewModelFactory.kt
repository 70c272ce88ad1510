/*
 * Creates a WebViewViewModel from the url, resource type and login flag held by the factory, and
 * casts it to whatever ViewModel class is requested.
 */
package com.beldavik.view.section.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WebViewViewModelFactory(private val url: String, private val resourceType: String?, private val sendLogin: Boolean?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WebViewViewModel(url, resourceType, sendLogin) as T
    }
}
