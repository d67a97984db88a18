/*
 * Binds a License to an image card by showing only its name as the title, with no image set.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import androidx.leanback.widget.ImageCardView
import com.solrenex.ipvanisi.model.License

class LicenseCardPresenter(context: Context, themeResId: Int): BaseCardPresenter<License>(context, themeResId) {
    override fun bindItemView(license: License, cardView: ImageCardView) {
        cardView.titleText = license.name
    }
}
