package com.solrenex.ipvanisi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.presenter2.BaseSearchPresenter;
import com.solrenex.ipvanisi.presenter2.CitySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.CountrySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.ListSelectionPresenter;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter3;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;
import com.solrenex.ipvanisi.widget.WidgetBasic;
import com.solrenex.ipvanisi.widget.WidgetUpdater;

import dagger.Lazy;

/**
 * Searchable picker for a country, a city of a country, a server of a city, or one entry of a
 * string array. The intent's extras choose the list: EXTRA_ARRAY the array entries, EXTRA_CITY
 * (with EXTRA_COUNTRY) the servers, EXTRA_COUNTRY alone the cities, none of them the countries.
 * The pick comes back as the activity result, with the extras the hosted presenter puts in it.
 */
public class ActivitySelection extends AppCompatActivity implements BaseSearchPresenter.Navigator {

    Lazy<ListSelectionPresenter> arrayProvider;
    Lazy<CitySelectionPresenter> cityProvider;
    Lazy<CountrySelectionPresenter> countryProvider;
    Lazy<ServerListPresenter3> serverProvider;
    LocationExtrasReader vpnManager;

    private BaseSearchPresenter<?> presenter;
    private RecyclerView listView;
    private ViewGroup headerView;

    /**
     * The country list.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivitySelection.class);
    }

    /**
     * The cities of the country with the given code.
     */
    public static Intent createCountryIntent(Context context, String countryCode) {
        Intent intent = createIntent(context);
        intent.putExtra("EXTRA_COUNTRY", countryCode);
        return intent;
    }

    /**
     * The servers of the given city of the country with the given code.
     */
    public static Intent createCityIntent(Context context, String countryCode, String city) {
        Intent intent = createCountryIntent(context, countryCode);
        intent.putExtra("EXTRA_CITY", city);
        return intent;
    }

    /**
     * The entries of the given string array; the result carries the picked index as
     * EXTRA_SELECTED_INDEX.
     */
    public static Intent createListIntent(Context context, int arrayRes) {
        Intent intent = createIntent(context);
        intent.putExtra("EXTRA_ARRAY", arrayRes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IpvApplication.getAppComponent().inject(this);

        setContentView(R.layout.activity_selection);
        listView = findViewById(R.id.activity_selection_list);
        headerView = findViewById(R.id.activity_selection_header);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.selection_title);
        }

        Intent intent = getIntent();
        presenter = choosePresenter(intent);
        presenter.setNavigator(this);
        presenter.initFromIntent(intent);
    }

    private BaseSearchPresenter<?> choosePresenter(Intent intent) {
        if (intent.hasExtra("EXTRA_ARRAY")) {
            return arrayProvider.get();
        }
        if (intent.hasExtra("EXTRA_CITY")) {
            return serverProvider.get();
        }
        if (intent.hasExtra("EXTRA_COUNTRY")) {
            return cityProvider.get();
        }
        return countryProvider.get();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.selection_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint(getString(R.string.generic_hint_search));
        presenter.bindSearchView(searchView);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Leaving without a pick returns RESULT_CANCELED.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /*
     * Navigator
     */

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void prepareView() {
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setResultCode(int resultCode) {
        setResult(resultCode);
    }

    /**
     * Returns the pick and closes the picker. A city pick is stored as the user's selection here,
     * since the dashboard that asks for it only refreshes its labels; a country pick is stored here
     * only when no activity waits for the result (the home-screen widget starts the picker), and
     * otherwise left to the caller, which reads it with its auto-save flag.
     */
    @Override
    public void setResult2(int rc, Intent in, boolean finish) {
        if (presenter instanceof CitySelectionPresenter) {
            vpnManager.readCity(in);
        } else if (presenter instanceof CountrySelectionPresenter && getCallingActivity() == null) {
            vpnManager.readCountry(in);
            WidgetUpdater.INSTANCE.updateWidgets(this, WidgetBasic.class);
        }
        setResult(rc, in);
        finish();
    }

    @Override
    public void setResult(int rc, Intent in, boolean finish) {
        setResult2(rc, in, finish);
    }

    @Override
    public void finishWithResult(int rc, Intent in, boolean finish) {
        setResult2(rc, in, finish);
    }

    @Override
    public void setLayout(int layoutRes) {
        headerView.removeAllViews();
        getLayoutInflater().inflate(layoutRes, headerView, true);
    }
}
