/*
 * Dagger factory for LicensePresenter: every get reads the Context provider again and builds a new
 * presenter from it through newInstance.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicensePresenterFactory implements Factory<LicensePresenter> {
    private final Provider<Context> contextProvider;

    public LicensePresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LicensePresenter get() {
        return newInstance(contextProvider.get());
    }

    public static LicensePresenterFactory create(Provider<Context> contextProvider) {
        return new LicensePresenterFactory(contextProvider);
    }

    /**
     * Builds the presenter directly from a Context, without going through a provider.
     */
    public static LicensePresenter newInstance(Context context) {
        return new LicensePresenter(context);
    }
}
