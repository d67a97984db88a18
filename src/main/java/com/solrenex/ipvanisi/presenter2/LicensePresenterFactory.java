package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import dagger.internal.Factory;

public final class LicensePresenterFactory implements Factory<LicensePresenter> {
    /**
     * Each call builds a new LicensePresenter; no instance is shared.
     */
    public static LicensePresenter create(Context context) {
        return new LicensePresenter(context);
    }
}
