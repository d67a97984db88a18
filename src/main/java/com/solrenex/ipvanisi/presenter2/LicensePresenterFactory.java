package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import d.a.b_2;

public final class LicensePresenterFactory implements b_2<LicensePresenter> {
    /**
     * Each call builds a new LicensePresenter; no instance is shared.
     */
    public static LicensePresenter create(Context context) {
        return new LicensePresenter(context);
    }
}
