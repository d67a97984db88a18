/*
 * Callback that receives the License of a tapped row.
 */
package com.solrenex.ipvanisi.license;

import com.solrenex.ipvanisi.model.License;

public interface LicenseClickListener {

    void onLicenseClick(final License license);
}
