/*
 * Shows the app's license list. attachView first gives the view a leanback row adapter with a
 * LicensePresenterSelector. It then parses the raw licenses JSON resource with LoganSquare into
 * License objects and inserts them at the front of that adapter. Parse failures go to
 * LicenseErrorLogger.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.ArrayObjectAdapter
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.view.OverviewView
import com.solrenex.ipvanisi.presenters.LicensePresenterSelector
import com.solrenex.ipvanisi.model.License
import com.solrenex.ipvanisi.schedulers.ofSchedulers
import org.apache.commons.io.IOUtils
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Action1
import java.io.IOException
import java.io.InputStream

/**
 *
 * *Overview presenter should be used when displaying information about the settings or application*
 *
 */
@WithView(OverviewView::class)
class LicensesPresenter : BasePresenter<OverviewView>() {
    /**
     * Kept across attaches, so each attachView adds the parsed list again at index 0.
     */
    private val rowsAdapter: ArrayObjectAdapter = ArrayObjectAdapter()
    private fun setupAdapter() {
        val presenterSelector = LicensePresenterSelector(view.context)
        rowsAdapter.setPresenterSelector(presenterSelector)
        view.showDetailsRow(rowsAdapter)
    }

    private fun loadLicenses() {
        // Opened when loadLicenses runs, and closed in the finally block whether parsing succeeds
        // or throws.
        val stream =
            view.context.resources.openRawResource(R.raw.licenses)
        // The map ignores its argument and reads the captured stream instead.
        Observable.just(stream)
            .map { _: InputStream? ->
                try {
                    return@map LoganSquare.parseList(stream, License::class.java)
                } catch (e: IOException) {
                    // Wraps the checked IOException in an unchecked exception so it leaves the map
                    // as an error for LicenseErrorLogger.
                    throw Exceptions.propagate(e)
                } finally {
                    IOUtils.closeQuietly(stream)
                }
            }
            .compose(ofSchedulers())
            .subscribe(Action1 { licenses: List<License> ->
                rowsAdapter.addAll(
                    0,
                    licenses
                )
            }, LicenseErrorLogger)
    }

    public override fun attachView(view: OverviewView) {
        super.attachView(view)
        // The adapter is set up first, so the view already shows the adapter the licenses get
        // added to.
        setupAdapter()
        loadLicenses()
    }

    override fun setViewState(stateBundle: ViewState) {}
}
