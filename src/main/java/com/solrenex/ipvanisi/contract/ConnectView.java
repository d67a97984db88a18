package com.solrenex.ipvanisi.contract;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cyvano.android.mvp.MvpView;

/**
 * The connect prompt as presenter2.QuickConnectPresenter2 drives it. The first group is what the
 * presenter calls, the second what dialog.ConnectDialogFragment implements; the fragment answers
 * each call of the first group with the matching member of the second.
 */
public interface ConnectView extends MvpView {

    // Called by the presenter

    void startActivityForResult(Intent intent, int requestCode);

    void reset();

    void setCancelClickListener(View.OnClickListener clickListener);

    void setConnectClickListener(View.OnClickListener clickListener);

    void setNannyToggleListener(CompoundButton.OnCheckedChangeListener listener);

    void setNannyChecked(boolean checked);

    void setConnectDialogTitle(String title);

    void renderConnectionInfo();

    // Implemented by the fragment

    void findViews();

    void setPositiveClickListener(View.OnClickListener clickListener);

    void setNegativeClickListener(View.OnClickListener clickListener);

    void setDoNotAskListener(CompoundButton.OnCheckedChangeListener listener);

    void setDoNotAskChecked(boolean doNotAsk);

    void setMessage(String formatted);

    void close();

    void startIntentForResult(Intent intent, int requestCode);
}
