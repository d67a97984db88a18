package app.vpn.notification.config;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

final class NotificationConfigCreator implements Parcelable.Creator<NotificationConfigParcel> {

    /**
     * Allows to construct this class from a Parcel object
     */
    @Override
    public NotificationConfigParcel createFromParcel(Parcel source) {
        // Reads the id first and the notification second, the same order writeToParcel writes
        // them. Changing one order means changing the other.
        return new NotificationConfigParcel(
                source.readInt(),
                source.readParcelable(Notification.class.getClassLoader())
        );
    }

    /**
     * Allows to create an array of NotificationConfig Parcels
     */
    @Override
    public NotificationConfigParcel[] newArray(int size) {
        return new NotificationConfigParcel[size];
    }
}
