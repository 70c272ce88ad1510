/*
 * Loads into a WebView whatever WebViewViewModel resolves from the navigation arguments: either an
 * address, optionally with the session token as a header, or markup. The fragment passes url,
 * resourceType and sendLogin to the view model factory and observes its url resource. LOADING and
 * SUCCESS both leave the loading indicator on, and only the page-finished callback or an ERROR
 * hides it. The toolbar title comes straight from the arguments.
 */
package com.beldavik.view.section.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.model.network.API
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * Shows a web page, a purchase receipt (resourceType "Purchase") or a document that needs the
 * session (sendLogin), as WebViewViewModel resolves them.
 */
class WebViewFragment : LiveFragment<WebViewFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: WebViewViewModel

    override fun getLayoutId(): Int = R.layout.fragment_webview

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Web

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = WebViewFragmentArgs.fromBundle(arguments!!)
        // The factory's values only matter when the view model is first created for this fragment;
        // later calls return the existing instance.
        viewModel = ViewModelProviders.of(this, WebViewViewModelFactory(args.url, args.resourceType, args.sendLogin))
            .get(WebViewViewModel::class.java)
        viewModel.url.observe(lifecycleOwner, Observer {
            // After SUCCESS, loading stays visible until the page itself has finished.
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                // data!! assumes that every SUCCESS carries content, and a null here would throw.
                Status.SUCCESS -> viewHolder.load(it.data!!)
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                else -> {}
            }
        })
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        private val webView: WebView = view.findViewById(R.id.webViewWebView)

        init {
            // Embedded document viewers need scripts.
            webView.settings.javaScriptEnabled = true
            // Setting a plain WebViewClient also keeps links that are followed inside this WebView
            // instead of handing them to a browser.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // This fires for every page the view finishes loading.
                    hideLoading()
                }
            }
        }

        /**
         * The title is read again from the arguments each time the toolbar asks for it, so a
         * missing title key throws here just as it does in fromBundle.
         */
        override fun getToolbarTitle(): String? = WebViewFragmentArgs.fromBundle(arguments!!).title

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        /**
         * Loading is shown before each load and hidden by onPageFinished. For URL content without
         * a token, the header map is empty, so the page loads with no extra headers.
         */
        internal fun load(content: WebViewViewModel.WebViewContent) {
            showLoading()
            when (content.type) {
                // The session token travels as the header the API reads.
                WebViewViewModel.WebViewContent.Type.URL -> webView.loadUrl(
                    content.url,
                    content.accessToken?.let { mapOf(API.ACCESS_TOKEN_SERIAL to it) } ?: emptyMap()
                )
                // A receipt is markup, not an address.
                WebViewViewModel.WebViewContent.Type.DATA ->
                    webView.loadDataWithBaseURL(null, content.url, "text/html", "UTF-8", null)
            }
        }
    }
}
