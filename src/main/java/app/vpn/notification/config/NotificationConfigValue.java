/*
 * Immutable pair of a notification id and a Notification behind NotificationConfig, with value
 * equality. Its builder checks that both values are set before creating the parcelable
 * NotificationConfigParcel.
 */
package app.vpn.notification.config;

import android.app.Notification;

/**
 * Value implementation of the notification settings for the VPN service
 */
abstract class NotificationConfigValue extends NotificationConfig {
    private final int notificationId;
    private final Notification notification;

    NotificationConfigValue(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        // A null notification fails here at construction, so getNotification, equals and hashCode
        // use it without null checks.
        if (notification == null) {
            throw new NullPointerException("Null notification");
        }
        this.notification = notification;
    }

    @Override
    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NotificationConfig with the same id and an equal Notification counts as equal,
        // whatever its concrete class.
        if (o instanceof NotificationConfig) {
            NotificationSettings that = (NotificationConfig) o;
            return notificationId == that.getNotificationId() && notification.equals(that.getNotification());
        }
        return false;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so the mixed id is multiplied first, with int
        // overflow wrapping, and then XORed with the notification's hash.
        return (notificationId ^ 1000003) * 1000003 ^ notification.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationConfiguration{notificationId=" + notificationId + ", notification=" + notification + "}";
    }

    /**
     * Allows to build an instance of this class
     */
    static final class ValueBuilder extends ConfigBuilder {
        /**
         * Integer rather than int, so an id that was never set is null and can be told apart from
         * an id of 0.
         */
        private Integer notificationId;
        private Notification notification;

        @Override
        public ConfigBuilder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        @Override
        public ConfigBuilder setNotification(Notification notification) {
            // Rejected at the call, so in build a null notification means the setter was never
            // called.
            if (notification == null) {
                throw new NullPointerException("Null notification");
            }
            this.notification = notification;
            return this;
        }

        @Override
        public NotificationConfig build() {
            // Collects every missing name before throwing, so with neither value set the message
            // is "Missing required properties: notificationId notification".
            String missing = "";
            if (notificationId == null) {
                missing = missing + " notificationId";
            }
            if (notification == null) {
                missing = missing + " notification";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new NotificationConfigParcel(notificationId, notification);
        }
    }

}
