package app.vpn.notification.config;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

final class NotificationConfigParcel extends NotificationConfigValue {

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name.
     */
    public static final Creator<NotificationConfigParcel> CREATOR = new NotificationConfigCreator();

    NotificationConfigParcel(int notificationId, Notification notification) {
        super(notificationId, notification);
    }

    /**
     * Describes the kinds of special objects contained in this Parcel's
     * marshaled representation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match NotificationConfigCreator.createFromParcel.
        dest.writeInt(getNotificationId());
        dest.writeParcelable(getNotification(), flags);
    }
}
