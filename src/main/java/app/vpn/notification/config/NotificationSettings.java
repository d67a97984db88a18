package app.vpn.notification.config;

import android.app.Notification;
import android.os.Parcelable;

/**
 * Interface for allowing to define a config object
 */
public interface NotificationSettings extends Parcelable {

    /**
     * Provides an id of the notification
     *
     * @return notification id
     */
    int getNotificationId();

    /**
     * Provides a notification instance
     *
     * @return notification
     */
    Notification getNotification();
}
