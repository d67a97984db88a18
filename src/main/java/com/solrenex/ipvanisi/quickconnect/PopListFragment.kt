/*
 * Shows the presenter's country cards in a leanback grid that has no layout of its own.
 * CountrySelectionPresenter passes the adapter and the click listener through the CarouselView
 * callbacks, which store them on the inherited grid properties. onCreate sets up the grid
 * presenter and onCreateView sets the background. It works like GridListFragment except for the
 * column count and the zoom factor.
 */
package com.solrenex.ipvanisi.quickconnect

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import com.cyvano.android.mvp.BreezeFragment
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.home.connection.CountrySelectionPresenter
import com.solrenex.ipvanisi.ui.screens.view.CountrySelectionScreen as CountrySelectionPresenterInjector
import com.solrenex.ipvanisi.ui.view.CarouselView

@PresenterInjector(CountrySelectionPresenterInjector::class)
@WithNoLayout
class PopListFragment : BreezeFragment<CarouselView, CountrySelectionPresenter>(), CarouselView {

    // Need to augment this with SDK check since Kotlin generates a fail-safe check that will go
    // wrong without
    override fun getContext(): Context {
        // API 23 and later return the framework context; older versions return the host activity.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.getContext()
        } else {
            activity
        }
    }

    /**
     * The presenter's country cards fill the grid.
     */
    override fun showCarouselRow(row: ObjectAdapter) {
        adapter = row
    }

    override fun showCarouselGrid(row: OnItemViewClickedListener) {
        onItemViewClickedListener = row
    }

    override fun refreshCarousel() {
        // Refreshing pops the most recent back stack entry, which leaves this screen.
        fragmentManager.popBackStack()
    }

    override fun render() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gridPresenter = VerticalGridPresenter(FOCUS_ZOOM_FACTOR)
        // The column count comes from an integer resource, so resource qualifiers can change it.
        gridPresenter.numberOfColumns = resources.getInteger(R.integer.pop_list_grid_column_count)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws if the inherited onCreateView returns null.
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            setBackgroundResource(R.drawable._tv_list_background)
        }
    }

    companion object {
        private const val FOCUS_ZOOM_FACTOR = 1
    }
}
