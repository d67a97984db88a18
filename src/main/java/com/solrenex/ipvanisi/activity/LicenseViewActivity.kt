/*
 * onCreate injects the presenter and sets up the RecyclerView, then registers the activity as
 * listener and asks for the load. The presenter answers through setAdapter, and a tapped licence
 * comes back through showLicense. onDestroy clears the listener so the presenter keeps no
 * reference to a finished activity.
 */
package com.solrenex.ipvanisi.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.contract.LicenseAdapterView
import com.solrenex.ipvanisi.model.License
import com.solrenex.ipvanisi.presenter2.LicensePresenter
import javax.inject.Inject

/**
 * Lists the open-source licences of the libraries the app uses; tapping one opens its licence text.
 */
class LicenseViewActivity : AppCompatActivity(), LicenseAdapterView {

    @Inject lateinit var presenter: LicensePresenter

    private lateinit var licenseList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is touched, since reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        IpvApplication.appComponent.inject(this)

        setContentView(R.layout.activity_license_view)
        licenseList = findViewById(R.id.license_list)
        // Without a layout manager the RecyclerView lays out no rows.
        licenseList.layoutManager = LinearLayoutManager(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.settings_label_licenses)

        // The listener is set before loading so the adapter the presenter builds has a view to
        // reach.
        presenter.setListener(this)
        presenter.loadLicenses()
    }

    override fun onDestroy() {
        presenter.clearListener()
        super.onDestroy()
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        licenseList.adapter = adapter
    }

    override fun showLicense(license: License) {
        // The licence's url string becomes a Uri and is handed to whatever app handles ACTION_VIEW
        // for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(license.url)))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like the back button.
        onBackPressed()
        return true
    }
}
