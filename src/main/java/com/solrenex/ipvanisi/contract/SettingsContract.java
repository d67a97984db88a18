package com.solrenex.ipvanisi.contract;

import com.cyvano.android.mvp.MvpView;

/**
 * A settings page. Attaching a presenter renders it, which looks up its rows; each new view state
 * then resets it, wiring the row listeners before the presenter draws the rows from the stored
 * settings.
 */
public interface SettingsContract extends MvpView {

    void bindViews();

    void setupListeners();

    @Override
    default void render() {
        bindViews();
    }

    default void reset() {
        setupListeners();
    }
}
