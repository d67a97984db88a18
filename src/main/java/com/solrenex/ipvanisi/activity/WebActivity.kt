/*
 * Shows the terms-of-service page in a WebView, loading its URL from a string resource during
 * onCreate and letting the action bar's up button act like back.
 */
package com.solrenex.ipvanisi.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.solrenex.ipvanisi.R

class WebActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    private fun loadTermsOfService() {
        webView.loadUrl(getString(R.string.url_terms_of_service))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)
        // The lookup must come after setContentView and before loadTermsOfService, because that
        // method reads this lateinit field.
        webView = findViewById(R.id.activity_webview_webview)
        loadTermsOfService()

        // Show the up button and the title in the support action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.settings_label_terms_of_service)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
