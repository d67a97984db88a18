/*
 * Parcelable list entry describing an app by label, package name and icon resource, with an
 * observable selected flag and an enabled flag. loadIcon draws the icon from that package's own
 * resources and falls back to the default launcher icon. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and ServerItemCreator rebuilds instances through that
 * constructor.
 */
package com.solrenex.ipvanisi.server.items;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.solrenex.ipvanisi.R;

public class ServerItem implements Parcelable {

    public static final Parcelable.Creator<ServerItem> CREATOR = new ServerItemCreator();
    private String label;
    private String packageName;
    private int iconRes;
    private ObservableBoolean selected;
    private boolean enabled;

    public static void loadIcon(ImageView imageView, ServerItem item) {
        if (imageView.getContext() == null) {
            return;
        }

        // An icon id of zero or less means no icon, so the default is shown.
        if (item.getIconRes() > 0) {
            try {
                // API 21 added the getDrawable overload that takes a theme; passing null uses no
                // theme, and older versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= 21) {
                    // The id is resolved against the named package's resources, not this app's, so
                    // it must belong to that package.
                    Drawable icon = imageView.getContext().getApplicationContext().getPackageManager()
                            .getResourcesForApplication(item.getPackageName())
                            .getDrawable(item.getIconRes(), null);
                    imageView.setImageDrawable(icon);
                } else {
                    Drawable icon = imageView.getContext().getApplicationContext().getPackageManager()
                            .getResourcesForApplication(item.getPackageName())
                            .getDrawable(item.getIconRes());
                    imageView.setImageDrawable(icon);
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                timber.log.Timber.e(e, "Error loading icon");
                imageView.setImageResource(R.mipmap.ic_launcher_default_round);
            }
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher_default_round);
        }

    }

    public ServerItem() {
        this.label = "";
        this.packageName = "";
        this.selected = new ObservableBoolean(false);
        this.enabled = false;
    }

    /**
     * Reads in the order writeToParcel writes: icon id, label, package name, selected, enabled;
     * the defaults set above are overwritten.
     */
    ServerItem(Parcel in) {
        this.label = "";
        this.packageName = "";
        this.selected = new ObservableBoolean(false);
        this.enabled = false;
        this.iconRes = in.readInt();
        this.label = in.readString();
        this.packageName = in.readString();
        this.selected = in.readParcelable(ObservableBoolean.class.getClassLoader());
        this.enabled = in.readByte() != 0;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isSelected() {
        return this.selected.get();
    }

    public void setSelected(boolean selected) {
        // ObservableBoolean.set notifies only when the value changes, so notifyChange makes
        // observers hear every call, even one that sets the same value.
        this.selected.set(selected);
        this.selected.notifyChange();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iconRes);
        dest.writeString(this.label);
        dest.writeString(this.packageName);
        dest.writeParcelable(this.selected, flags);
        // enabled is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }
}
