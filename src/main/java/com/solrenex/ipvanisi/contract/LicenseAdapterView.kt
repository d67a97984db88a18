/*
 * View contract that takes a RecyclerView adapter of any item type and shows one License.
 */
package com.solrenex.ipvanisi.contract

import androidx.recyclerview.widget.RecyclerView
import com.solrenex.ipvanisi.model.License

interface LicenseAdapterView {

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun showLicense(license: License)
}
