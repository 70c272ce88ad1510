/*
 * Builds what a web view should show and publishes it through the url LiveData as a Resource. For
 * purchase resources it relays the repository's receipt lookup and turns a successful result into
 * inline data content. Any other identifier becomes a URL, wrapped in a document viewer when it
 * looks like a PDF. The access token serial is attached only when sendLogin is true.
 */
package com.beldavik.view.section.webview

import androidx.lifecycle.MediatorLiveData
import java.net.URLEncoder

import com.beldavik.config.ResourceType
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.PurchaseRepository
import com.beldavik.view.helper.BaseViewModel

class WebViewViewModel(
    identifier: String,
    resourceType: String?,
    sendLogin: Boolean?
) : BaseViewModel() {
    val url = MediatorLiveData<Resource<WebViewContent>>()

    init {
        if (ResourceType.equals(ResourceType.PURCHASE, resourceType)) {
            val resource = PurchaseRepository.getPurchaseReceipt(identifier)
            // Loading maps to an empty loading resource, while success and error are final, so the
            // source is removed before the last value is set.
            this.url.addSource(resource) { webObject ->

                webObject?.let {
                    if(it.status == Status.LOADING) {
                        this.url.value = Resource.loading(null)
                    } else if(it.status == Status.SUCCESS) {
                        this.url.removeSource(resource)
                        // Newlines are stripped from the receipt body before it is passed on as
                        // DATA content.
                        this.url.value = Resource.success(
                            WebViewContent(
                                it.data!!.body!!.replace("\n", ""),
                                WebViewContent.Type.DATA,
                                if(sendLogin == true) AppDatabase.getInstance().accessTokenDao().get()?.serial else null
                            )
                        )
                    } else if(it.status == Status.ERROR) {
                        this.url.removeSource(resource)
                        this.url.value = Resource.error(null, it.resourceError)
                    }
                }

            }
        } else {
            // Matches ".pdf" anywhere in the identifier, so "a.pdf?x=1" also counts, and the whole
            // identifier is URL-encoded as a query parameter.
            if (identifier.contains(".pdf")) {
                // PDFs are displayed through Google's embedded document viewer
                this@WebViewViewModel.url.value =
                    Resource.success(
                        WebViewContent(
                            "https://drive.google.com/viewerng/viewer?embedded=true&url=" + URLEncoder.encode(identifier, "UTF-8")
                        )
                    )
            } else {
                this@WebViewViewModel.url.value =
                    Resource.success(
                        WebViewContent(
                            identifier, WebViewContent.Type.URL,
                            if (sendLogin == true) AppDatabase.getInstance().accessTokenDao()
                                .get()?.serial else null
                        )
                    )
            }
        }
    }

    /**
     * type can be changed, while url and token are fixed, and URL is the default type.
     */
    class WebViewContent(
        val url: String,
        var type: Type = Type.URL,
        val accessToken: String? = null
    ) {
        enum class Type {
            URL,
            DATA
        }
    }
}
