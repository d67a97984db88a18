/*
 * Shared base for both settings screens: an MvpCustomView bound to a settings contract and its
 * presenter.
 */
package com.solrenex.ipvanisi.settings2;

import android.content.Context;
import android.view.View;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.MvpCustomView;
import com.solrenex.ipvanisi.contract.SettingsContract;

public abstract class SettingsBaseView<T extends SettingsContract, P extends BasePresenter<T>> extends MvpCustomView<T, P> {
	public SettingsBaseView(Context context) {
		super(context);
	}

	/**
	 * Both shown subclasses return themselves.
	 */
	public abstract View getView();
}
