/*
 * Binds three tappable selectors to the handlers and labels of a ServerPrefRow. Each bind wires
 * the three views to three Action1 handlers from the row, throttles their clicks and adds the
 * subscriptions to a CompositeSubscription supplied by the caller. It then fills the three labels
 * from the row's server values, falling back to a best-available string.
 */
package com.solrenex.ipvanisi.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrenex.ipvanisi.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

class ConnectButtonsViewHolder extends DashboardAdapter.DashboardViewHolder<ServerPrefRow> {
    /**
     * Supplied by the creator, which can end every click stream of this holder at once by
     * unsubscribing it.
     */
    private final CompositeSubscription clickRelay;
    private TextView countryText;
    private TextView cityText;
    private TextView serverText;
    private Context context;

    private View countryButton;
    private View cityButton;
    private View serverButton;

    ConnectButtonsViewHolder(View view, CompositeSubscription clickRelay) {
        super(view);
        context = view.getContext();
        this.clickRelay = clickRelay;

        countryButton = view.findViewById(R.id.view_dashboard_connect_button_country);
        cityButton = view.findViewById(R.id.view_dashboard_connect_button_city);
        serverButton = view.findViewById(R.id.view_dashboard_connect_button_server);

        countryText = view.findViewById(R.id.view_dashboard_connect_button_country_text);
        cityText = view.findViewById(R.id.view_dashboard_connect_button_city_text);
        serverText = view.findViewById(R.id.view_dashboard_connect_button_server_text);
    }

    private void setCountryText(String item){
        // Only null gets the fallback label; an empty string is shown as empty text, unlike in
        // setServerText.
        this.countryText.setText(item == null ? context.getString(R.string.generic_label_best_available) : item);
    }

    private void setCityText(String item){
        this.cityText.setText(item == null ? context.getString(R.string.generic_label_best_available) : item);
    }

    private void setServerText(String item){
        // TextUtils.isEmpty treats both null and "" as missing, so an empty IP also shows the
        // best-available label.
        this.serverText.setText(TextUtils.isEmpty(item) ? context.getString(R.string.generic_label_best_available) : item);
    }

    void bind(ServerPrefRow preferences) {
        // Pairing as coded: the country view fires optionSelectedHandler, the city view
        // serverSelectedHandler and the server view serverChosenHandler.
        bindClick(countryButton, preferences.optionSelectedHandler());
        bindClick(cityButton, preferences.serverSelectedHandler());
        bindClick(serverButton, preferences.serverChosenHandler());

        // The server label shows getServerIp, the country label getServerLocation and the city
        // label getServerName.
        setServerText(preferences.getServerIp());
        setCountryText(preferences.getServerLocation());
        setCityText(preferences.getServerName());

    }

    /**
     * The parameter stands for whichever of the three views is passed, not only the country one.
     */
    private void bindClick(View countryButton, Action1 selectedHandler) {
        // Runs once per button on every bind; each chain result goes to clickRelay.add, and errors
        // go to Timber.e with a message instead of being passed on.
        clickRelay.add(
            com.jakewharton.rxbinding.view.RxView.clicks(countryButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(selectedHandler, error -> timber.log.Timber.e(error, "Failed to throttleFirst click"))
        );
    }
}
