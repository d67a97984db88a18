package app.vpn.notification.config;

import android.app.Notification;
import android.os.Parcelable;

/**
 * Contains settings for production of the notification
 */
public abstract class NotificationConfig implements NotificationSettings, Parcelable {

    /**
     * Allows to instantiate the builder
     *
     * @return builder instance
     */
    public static ConfigBuilder newBuilder() {
        // Always returns the value builder. Its build() throws IllegalStateException unless both
        // the id and a non-null notification were set, and yields a parcelable
        // NotificationConfigParcel.
        return new NotificationConfigValue.ValueBuilder();
    }

    /**
     * Defines a builder for this entity
     */
    public static abstract class ConfigBuilder {

        /**
         * Provides method to set notification id
         *
         * @param notificationId - notification id
         * @return builder
         */
        public abstract ConfigBuilder setNotificationId(int notificationId);

        /**
         * Provides method to set notification
         *
         * @param notification - notification
         * @return builder
         */
        public abstract ConfigBuilder setNotification(Notification notification);

        /**
         * Builds an entity
         *
         * @return entity
         */
        public abstract NotificationConfig build();
    }
}
