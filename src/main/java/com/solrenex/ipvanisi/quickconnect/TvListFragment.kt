/*
 * Leanback grid fragment that shows the server list supplied by its injected presenter and has no
 * layout of its own. The presenter pushes content through the view interface: showArgumentsRow
 * sets the grid's adapter, and showArgumentsGrid sets the item click listener. render does
 * nothing. The grid presenter is replaced in onCreate. The view built by the superclass gets a
 * background drawable before it is returned.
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
import com.cyvano.android.mvp.BreezeFragment as MvpGridFragment
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.screens.view.ServerListScreen as ServerListPresenterInjector
import com.solrenex.ipvanisi.home.connection.ServerListPresenter
import com.solrenex.ipvanisi.ui.view.ArgumentsView

@PresenterInjector(ServerListPresenterInjector::class)
@WithNoLayout
class TvListFragment : MvpGridFragment<ArgumentsView, ServerListPresenter>(),
    ArgumentsView {

    override fun render() {
        // NO-OP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gridPresenter = VerticalGridPresenter(3)

        // The column count is set after construction; with 1 column the items form a single
        // vertical list.
        gridPresenter.numberOfColumns = 1
    }

    /**
     * The presenter's server cards fill the grid.
     */
    override fun showArgumentsRow(row: ObjectAdapter) {
        // Replacing the adapter swaps the whole grid content at once.
        adapter = row
    }

    override fun showArgumentsGrid(row: OnItemViewClickedListener) {
        onItemViewClickedListener = row
    }

    /**
     * popBackStack pops the top back-stack entry asynchronously, so the fragment is still attached
     * when close returns.
     */
    override fun close() {
        // Dismiss the fragment
        fragmentManager.popBackStack()
    }

    override fun getContext(): Context {
        // Fragment.getContext exists on the platform class only from API 23 (M). On older
        // releases, the attached activity stands in as the context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) super.getContext() else activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // The !! asserts that the superclass returns a view; a null throws here, before the
        // background is set.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!

        view.setBackgroundResource(R.drawable._tv_list_background)

        return view
    }
}
