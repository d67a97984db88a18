/*
 * Dashboard row that shows either a connect or a disconnect button and passes button clicks to a
 * DashboardEventDispatcher. The row itself only carries the dispatcher. The nested holder finds
 * both buttons once. On each bind it subscribes to their clicks and chooses which button is
 * visible from the VPN SDK's current connection state.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;

import java.util.concurrent.TimeUnit;

class ConnectButtonItem extends DashboardRow {
    private DashboardEventDispatcher connectionActions;

    ConnectButtonItem(DashboardEventDispatcher connectionActions) {
        this.connectionActions = connectionActions;
    }

    private DashboardEventDispatcher getConnectionActions() {
        return connectionActions;
    }

    @Override
    int getViewType() {
        // Fixed row type 5; the other rows shown in this package return 0, 3 and 4.
        return 5;
    }

    static class ConnectButtonViewHolder extends DashboardAdapter.DashboardViewHolder<ConnectButtonItem> {
        private AppCompatButton connectButton;
        private AppCompatButton disconnectButton;

        ConnectButtonViewHolder(View view) {
            super(view);
            connectButton = view.findViewById(R.id.view_dashboard_connect_button_connect);
            disconnectButton = view.findViewById(R.id.view_dashboard_connect_button_disconnect);
        }

        void bind(ConnectButtonItem item) {
            // Clicks are throttled to the first in any 500 ms window and delivered on the main
            // thread, so a double tap within 500 ms reaches the dispatcher once.
            com.jakewharton.rxbinding.view.RxView.clicks(connectButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ignore -> {
                item.getConnectionActions().notifyDisconnected();
            });

            com.jakewharton.rxbinding.view.RxView.clicks(disconnectButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ignore -> {
                item.getConnectionActions().notifyConnected();
            });

            // The state is read once per bind, so the buttons change only when the row is bound
            // again. States 1 and 2 show the disconnect button, and 0 and 3 show the connect
            // button. Any other value returns without touching visibility, so the holder keeps
            // whatever it showed last.
            final int state = IpvApplication.getVpnSdk().getConnectionState();
            switch (state) {
                case 1:
                case 2:
                    showDisconnectButton();
                    return;

                case 0:
                case 3: {
                    showConnectButton();
                    return;
                }

            }

        }

        void showDisconnectButton(){
            connectButton.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.VISIBLE);
        }

        void showConnectButton(){
            connectButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.GONE);
        }
    }
}
