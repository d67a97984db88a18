/*
 * Holds one license row. bind stores the License and fills the name and type text views, and a tap
 * anywhere on the row passes the stored License to the shared listener.
 */
package com.solrenex.ipvanisi.license;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.License;

class LicenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private final TextView typeView;
    private final LicenseClickListener listener;
    /**
     * Replaced on each bind as the holder is recycled, so a click reports the License bound last;
     * before the first bind it is null.
     */
    private License license;

    LicenseViewHolder(final View itemView, final LicenseClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
        nameView = itemView.findViewById(R.id.license_name);
        typeView = itemView.findViewById(R.id.license_type);
    }

    void bind(final License license) {
        this.license = license;
        nameView.setText(license.getName());
        typeView.setText(license.getType());
    }

    @Override
    public void onClick(final View view) {
        listener.onLicenseClick(license);
    }
}
