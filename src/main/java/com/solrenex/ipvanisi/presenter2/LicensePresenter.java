/*
 * Loads the license list from a raw JSON resource into a LicenseAdapter and forwards license
 * clicks to the attached LicenseAdapterView. Until setListener is called, and again after
 * clearListener, view calls go to a shared placeholder view, so they never hit a null reference.
 * Parsing runs on the io scheduler and the adapter gets the result on the main thread.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.solrenex.ipvanisi.contract.LicenseAdapterView;
import com.solrenex.ipvanisi.license.LicenseAdapter;
import com.solrenex.ipvanisi.license.LicenseClickListener;
import com.solrenex.ipvanisi.model.License;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.ViewFactory;

import rx.Observable;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

import rx.schedulers.Schedulers;

public class LicensePresenter implements LicenseClickListener {
    /**
     * Placeholder view shared by every instance, used whenever no real view is attached.
     */
    private static final LicenseAdapterView EMPTY_VIEW = ViewFactory.create(LicenseAdapterView.class);

    private final Context context;
    private LicenseAdapter adapter;
    private LicenseAdapterView view;

    LicensePresenter(Context context) {
        this.view = EMPTY_VIEW;
        this.context = context;
    }

    public void setListener(LicenseAdapterView view) {
        this.view = view;
    }

    public void loadLicenses() {
        // A fresh adapter is attached before any data exists; its licenses arrive later from the
        // parse below.
        adapter = new LicenseAdapter(this);
        view.setAdapter(adapter);

        // Observable.just takes an already built value, so the resource stream is opened on the
        // calling thread and only the parsing moves to io.
        Observable.just(context.getResources().openRawResource(R.raw.licenses))
                .map(inputStream -> {
                    try {
                        return LoganSquare.parseList(inputStream, License.class);
                    } catch (IOException e) {
                        rx.exceptions.Exceptions.propagate(e);
                    } finally {
                        // The stream is closed whether or not parsing succeeds.
                        IOUtils.closeQuietly(inputStream);
                    }
                    throw null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(licenses -> adapter.setLicenses(licenses));

    }

    public void clearListener() {
        view = EMPTY_VIEW;
    }

    @Override
    public void onLicenseClick(License license) {
        view.showLicense(license);
    }
}
