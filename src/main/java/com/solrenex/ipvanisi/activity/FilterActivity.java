package com.solrenex.ipvanisi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.presenter2.ServerFilterPresenter;

/**
 * The server list's filters: country, sort order, ping range and protocol, each picked in
 * ActivitySelection, plus clearing them all. The presenter stores every pick at once; the server
 * list reads the stored filters when it shows again.
 */
public class FilterActivity extends AppCompatActivity implements ServerFilterPresenter.ServerFilterView {

    ServerFilterPresenter presenter;

    private View countryRow;
    private View sortByRow;
    private View pingRow;
    private View protocolRow;
    private View clearButton;
    private TextView countryText;
    private TextView sortByText;
    private TextView pingText;
    private TextView protocolText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IpvApplication.getAppComponent().inject(this);

        setContentView(R.layout.activity_filter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        presenter.setView(this);
        presenter.bindView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A stored pick changes what the server list shows.
        if (presenter.onActivityResult(requestCode, resultCode, data)) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /*
     * ServerFilterView
     */

    @Override
    public void resetView() {
        countryRow = findViewById(R.id.fragment_server_filter_country);
        sortByRow = findViewById(R.id.fragment_server_filter_sort_by);
        pingRow = findViewById(R.id.fragment_server_filter_ping);
        protocolRow = findViewById(R.id.fragment_server_filter_protocol);
        clearButton = findViewById(R.id.fragment_server_filter_clear_filters);
        countryText = findViewById(R.id.fragment_server_filter_country_value);
        sortByText = findViewById(R.id.fragment_server_filter_sort_by_value);
        pingText = findViewById(R.id.fragment_server_filter_ping_value);
        protocolText = findViewById(R.id.fragment_server_filter_protocol_value);
    }

    @Override
    public void refresh() {
        setTitle(R.string.server_filter_title);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        countryRow.setOnClickListener(listener);
        sortByRow.setOnClickListener(listener);
        pingRow.setOnClickListener(listener);
        protocolRow.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
    }

    @Override
    public void showCountry(String countryLabel) {
        countryText.setText(countryLabel);
    }

    @Override
    public void showSortBy(int option) {
        sortByText.setText(optionLabel(R.array.server_array_filter_sort_by, option));
    }

    @Override
    public void showPing(int option) {
        pingText.setText(optionLabel(R.array.server_array_filter_ping, option));
    }

    @Override
    public void showProtocol(int option) {
        protocolText.setText(optionLabel(R.array.server_array_filter_protocol, option));
    }

    @Override
    public void openOptions(int titlesRes, int requestCode) {
        startActivityForResult(ActivitySelection.createListIntent(this, titlesRes), requestCode);
    }

    /**
     * The country list with an "any" entry for no country filter; the pick is not stored as the
     * user's connection choice.
     */
    @Override
    public void openCountryPicker(int requestCode) {
        Intent intent = ActivitySelection.createIntent(this);
        intent.putExtra("EXTRA_SHOW_ALL", true);
        intent.putExtra("EXTRA_AUTO_SAVE", false);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The array entry at the stored index, or an empty label for an index the array does not
     * have.
     */
    private String optionLabel(int arrayRes, int option) {
        String[] options = getResources().getStringArray(arrayRes);
        return option >= 0 && option < options.length ? options[option] : "";
    }
}
