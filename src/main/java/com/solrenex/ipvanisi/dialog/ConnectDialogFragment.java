/*
 * Shows a connect dialog for a PopInfo and acts as the ConnectView that a QuickConnectPresenter2
 * drives. findViews looks up the two buttons, the do-not-ask checkbox and the message line, and
 * both render and reset trigger it. The setters then attach listeners and text to those views, and
 * close dismisses the fragment.
 */
package com.solrenex.ipvanisi.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.vpn.model3.PopInfo;

import com.cyvano.android.mvp.MvpFragmentCompat;
import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.contract.ConnectView;
import com.solrenex.ipvanisi.injection2.QuickConnect2ItemInjector;
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter2;

@PresenterInjector(QuickConnect2ItemInjector.class)
@WithLayout(R.layout.dialog_fragment_connect)
public class ConnectDialogFragment extends MvpFragmentCompat<ConnectView, QuickConnectPresenter2> implements ConnectView {

    private View positiveButton;
    private View negativeButton;
    private CheckBox doNotAskCheckBox;
    private TextView messageView;

    /**
     * Stores the PopInfo as a Parcelable argument under "EXTRA_VPN_POP", so it stays in the
     * fragment's arguments across recreation; nothing in this class reads it back.
     */
    public static ConnectDialogFragment newInstance(PopInfo popInfo) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_VPN_POP", popInfo);
        ConnectDialogFragment dialogFragment = new ConnectDialogFragment();
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void findViews() {
        // With no view attached, the fields keep their earlier values, so a setter called before
        // any successful lookup throws NullPointerException.
        if (getView() != null) {
            positiveButton = getView().findViewById(R.id.dialog_fragment_connect_action_positive);
            negativeButton =  getView().findViewById(R.id.dialog_fragment_connect_action_negative);
            doNotAskCheckBox =  getView().findViewById(R.id.dialog_fragment_do_not_ask);
            messageView =  getView().findViewById(R.id.dialog_fragment_connect_message);

        }
    }

    @Override
    public void setNegativeClickListener(View.OnClickListener clickListener) {
        // Requires findViews to have found the views; the same holds for every setter below.
        negativeButton.setOnClickListener(clickListener);
    }

    @Override
    public void setDoNotAskChecked(boolean doNotAsk) {
        doNotAskCheckBox.setChecked(doNotAsk);
    }

    @Override
    public void setMessage(String formatted) {
        messageView.setText(formatted);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void setPositiveClickListener(View.OnClickListener clickListener) {
        positiveButton.setOnClickListener(clickListener);
    }

    @Override
    public void setDoNotAskListener(CompoundButton.OnCheckedChangeListener listener) {
        doNotAskCheckBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        // Launched from the host activity, so the result goes to the activity's onActivityResult,
        // not this fragment's. With no activity attached, the request is dropped.
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /*
     * The presenter's calls, answered by the members above.
     */

    @Override
    public void render() {
        // Only re-runs the view lookup; nothing else is drawn here.
        findViews();
    }

    @Override
    public void reset() {
        findViews();
    }

    @Override
    public void setCancelClickListener(View.OnClickListener clickListener) {
        setNegativeClickListener(clickListener);
    }

    @Override
    public void setConnectClickListener(View.OnClickListener clickListener) {
        setPositiveClickListener(clickListener);
    }

    @Override
    public void setNannyToggleListener(CompoundButton.OnCheckedChangeListener listener) {
        // The nanny toggle is the do-not-ask checkbox.
        setDoNotAskListener(listener);
    }

    @Override
    public void setNannyChecked(boolean checked) {
        setDoNotAskChecked(checked);
    }

    @Override
    public void setConnectDialogTitle(String title) {
        // The title text goes into the message view.
        setMessage(title);
    }

    @Override
    public void renderConnectionInfo() {
        // Dismisses the dialog rather than drawing anything.
        close();
    }
}
