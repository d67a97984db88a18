/*
 * Shows a list of License items in a RecyclerView. setLicenses replaces the adapter's own list and
 * triggers a full rebind, each row is inflated from license_item and bound by position, and every
 * row's holder shares the one LicenseClickListener given at construction.
 */
package com.solrenex.ipvanisi.license;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.License;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LicenseAdapter extends RecyclerView.Adapter<LicenseViewHolder> {

    /**
     * Owned by the adapter: setLicenses copies the incoming elements in, so later changes to the
     * caller's collection don't show until setLicenses runs again.
     */
    private final List<License> licenses;
    private final LicenseClickListener listener;

    public LicenseAdapter(final LicenseClickListener listener) {
        this.listener = listener;
        this.licenses = new ArrayList<>();
    }

    private License getLicense(final int position) {
        return licenses.get(position);
    }

    @Override
    public void onBindViewHolder(final LicenseViewHolder licenseViewHolder, final int position) {
        licenseViewHolder.bind(getLicense(position));
    }

    @Override
    public int getItemCount() {
        return licenses.size();
    }

    @Override
    public LicenseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.license_item, parent, false);
        return new LicenseViewHolder(view, listener);
    }

    public void setLicenses(final Collection<License> incoming) {
        licenses.clear();
        this.licenses.addAll(incoming);
        notifyDataSetChanged();
    }
}
