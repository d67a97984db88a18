/*
 * Binds a pop row showing a flag, the server count and a name whose form depends on the item's
 * mode: country name for 1, city and country for 2, empty otherwise. Clicking the row reports
 * onServerChanged and clicking the count reports onServerSelected, both with the bound PopPing.
 * Listeners are set again on every bind, so a recycled view reports its current item.
 */
package com.solrenex.ipvanisi.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vpn.model3.PopInfo;
import app.locale.FlagResolver;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.navigation.ServerListener;
import com.solrenex.ipvanisi.util.CountryNameResolver;

class ServerViewHolder extends ItemViewHolder<PositionedServer> {
    private ImageView flagView;
    private TextView countView;
    private TextView nameView;

    private ServerListener listener;
    private FlagResolver flagResolver;

    ServerViewHolder(View itemView, ServerListener listener) {
        super(itemView);

        this.listener = listener;
        // Each holder builds its own resolver from the application context rather than the row's
        // context.
        flagResolver = new FlagResolver(itemView.getContext().getApplicationContext());
    }

    @Override
    public void bind(PositionedServer item) {
        PopPing ping = item.getItem();
        PopInfo pop = ping.getVpnPop();

        String name = "";
        switch (item.getPosition()) {
            case 1:
                name = CountryNameResolver.countryName(pop.getCountryCode());
                break;
            case 2:
                name = pop.getCity() + ", " + CountryNameResolver.countryName(pop.getCountryCode());
                break;
        }

        countView.setText(String.valueOf(ping.getVpnPop().getServerCount()));
        nameView.setText(name);

        // The clickable views are looked up on each bind rather than kept from initViews.
        itemView.findViewById(R.id.server_item_root_view).setOnClickListener(
                v -> listener.onServerChanged(ping)
        );
        itemView.findViewById(R.id.server_item_count).setOnClickListener(
                v -> listener.onServerSelected(ping)
        );

        // A resolve result of 0 means no flag exists for the code, so the launcher icon is shown
        // instead.
        int flagResource = flagResolver.resolve(pop.getCountryCode()) == 0
                ? R.mipmap.ic_launcher
                : flagResolver.resolve(pop.getCountryCode());
        flagView.setImageResource(flagResource);
    }

    @Override
    public void initViews() {
        flagView = itemView.findViewById(R.id.server_item_flag);
        countView = itemView.findViewById(R.id.server_item_count);
        nameView = itemView.findViewById(R.id.server_item_name);
    }

}
