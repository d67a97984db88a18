/*
 * Shows the page named by the EXTRA_URL intent extra in a WebView. The back key steps through the
 * page history before it leaves the activity.
 */
package com.solrenex.ipvanisi.tv.activity

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvano.android.mvp.MvpFragmentActivity
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.injection2.PlaceholderItemInjector as WebviewTvPresenterInjector
import com.solrenex.ipvanisi.home.connection.PlaceholderPresenter
import com.solrenex.ipvanisi.ui.view.HostView

@PresenterInjector(WebviewTvPresenterInjector::class)
@WithLayout(R.layout.activity_webview_tv)
class ActivityWebviewTv : MvpFragmentActivity<HostView, PlaceholderPresenter>(), HostView {

    lateinit var webview: WebView

    override fun render() {
        webview = findViewById(R.id.activity_webview_tv_webview)
        webview.webViewClient = WebViewClient() // required to stop invoking the default browser.
    }

    /**
     * webview is lateinit and set only in render, so this loadUrl relies on render having run
     * inside super.onCreate. A missing EXTRA_URL gives null here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("EXTRA_URL")
        webview.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps back in the page history, and the default handling runs only when there
        // is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
