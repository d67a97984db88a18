/*
 * Owns the VPN's notifications. It registers two notification channels on construction and builds
 * the ongoing connected notification with a disconnect action and a tap-to-open intent. It also
 * builds a dismissible notification for revoked VPN permission, and updates or clears the posted
 * connected notification. The connected builder is cached between show calls and dropped by
 * clearNotifications, so after a clear the next message rebuilds it from scratch. TV devices get a
 * different large icon, launch activity and category.
 */
package com.solrenex.ipvanisi.vpn;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.activity.ActivityMain;
import com.solrenex.ipvanisi.tv.activity.ActivityMainTv;
import com.solrenex.ipvanisi.util.DeviceUtilsKt;
import com.solrenex.ipvanisi.widget.WidgetConnectReceiver;

import app.vpn.model3.VpnConnectionInfo;
import app.vpn.model3.VpnNotification;

public class VpnNotifier {
    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Decoded once in the constructor and reused as the large icon for every notification built
     * here.
     */
    private final Bitmap icon;
    /**
     * Null until the first show call and again after clearNotifications; holds the builder whose
     * title is updated in place.
     */
    private NotificationCompat.Builder notificationBuilder;


    public VpnNotifier(Context context) {
        this.context = context;

        if (DeviceUtilsKt.isTelevision(context)) {
            this.icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tv_ic_launcher_banner);
        } else {
            this.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon);
        }

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Both channels are registered here so they exist before any notification names them;
        // createChannel skips this below API 26, where channels do not exist.
        createChannel("VpnMaintenanceChannel", R.string.maintenance_notification_label_title, NotificationManager.IMPORTANCE_LOW, true);
        createChannel("VpnNotificationChannel", R.string.vpn_connection_notification_channel, NotificationManager.IMPORTANCE_LOW, false);
    }

    private NotificationCompat.Builder buildConnectedNotification() {
        String disconnectLabel = context.getString(R.string.generic_button_disconnect);
        // Below Lollipop the ic_notification drawable is used as the small icon; from Lollipop on,
        // notification_icon.
        int smallIcon = (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            ? R.drawable.ic_notification
            : R.drawable.notification_icon;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "VpnNotificationChannel");
        builder.setLocalOnly(false);
        // Ongoing with autoCancel off, so the user can neither swipe it away nor dismiss it by
        // tapping; it stays until cancelled in code.
        builder.setOngoing(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setSmallIcon(smallIcon);
        builder.setLargeIcon(icon);
        builder.setContentIntent(buildLaunchIntent());
        // Together with the when time the show methods set from the connection date, the
        // notification displays elapsed connection time.
        builder.setUsesChronometer(true);
        builder.setShowWhen(true);
        builder.setAutoCancel(false);
        builder.setOnlyAlertOnce(true);
        builder.addAction(0, disconnectLabel, buildDisconnectIntent());

        // Category is set only from API 26 on here, and TV devices get CATEGORY_RECOMMENDATION
        // instead of CATEGORY_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (DeviceUtilsKt.isTelevision(context)) {
                builder.setCategory(Notification.CATEGORY_RECOMMENDATION);
            } else {
                builder.setCategory(Notification.CATEGORY_SERVICE);
            }
        }
        return builder;
    }

    private NotificationCompat.Builder buildRevokedNotification() {
        int smallIcon = (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                ? R.drawable.ic_notification
                : R.drawable.notification_icon;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "VpnNotificationChannel");
        // Unlike the connected notification this one is not ongoing and autoCancel is on, and it
        // sets content text rather than a title.
        builder.setOngoing(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setSmallIcon(smallIcon);
        builder.setContentText(context.getText(R.string.vpn_revoked_permissions_notification_label_title));
        builder.setLargeIcon(icon);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(Notification.CATEGORY_EVENT);
        }
        return builder;
    }

    private PendingIntent buildDisconnectIntent() {
        // Create a pending intent to disconnect in our notification.
        Intent intent = new Intent(context, WidgetConnectReceiver.class);
        intent.setAction("com.solrenex.ipvanisi.widget.ACTION_DISCONNECT");
        intent.putExtra("ConnectionTag", "ConnectionNotification");
        // FLAG_UPDATE_CURRENT reuses any matching broadcast PendingIntent with request code 0 and
        // overwrites its extras with these.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildLaunchIntent() {
        // Create a pending intent to launch the main activity if they touch the notification.
        Intent launchIntent;

        if (DeviceUtilsKt.isTelevision(context)) {
            launchIntent = new Intent(context, ActivityMainTv.class);
        } else {
            launchIntent = new Intent(context, ActivityMain.class);
        }

        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        return PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void clearNotifications() {
        // Ids 1 and 2 are cancelled; the connected notification is posted under id 1.
        notificationManager.cancel(1);
        notificationManager.cancel(2);
        notificationBuilder = null;
    }

    VpnNotification getNotificationConfiguration() {
        // Wraps the built connected notification with id 1, the same id the show methods use when
        // notifying.
        return new VpnNotification(buildConnectedNotification().build(), 1);
    }

    VpnNotification getRevokedVpnNotification() {
        return new VpnNotification(buildRevokedNotification().build(), 3);
    }

    public void showFormattedMessage(int messageId, VpnConnectionInfo info) {
        if (notificationBuilder == null) {
            notificationBuilder = buildConnectedNotification();
        }

        // The message resource is formatted with the city as the first argument and the country as
        // the second.
        String message = context.getString(messageId, info.getCity(), info.getCountry());
        notificationBuilder.setContentTitle(message);
        // The when time is the VPN SDK's connection date, so the chronometer counts from
        // connection start, not from this update.
        notificationBuilder.setWhen(IpvApplication.getVpnSdk().getConnectionDate().getTime());
        // Reposting under id 1 updates the existing notification in place; setOnlyAlertOnce keeps
        // repeated updates from alerting again.
        notificationManager.notify(1, notificationBuilder.build());
    }

    public void showMessage(int messageId) {
        if (notificationBuilder == null) {
            notificationBuilder = buildConnectedNotification();
        }

        String message = context.getString(messageId);
        notificationBuilder.setContentTitle(message);
        notificationBuilder.setWhen(IpvApplication.getVpnSdk().getConnectionDate().getTime());
        notificationManager.notify(1, notificationBuilder.build());
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, int name, int importance, boolean showBadge) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(name);
            NotificationChannel channel = new NotificationChannel(id, channelName, importance);
            channel.setShowBadge(showBadge);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
