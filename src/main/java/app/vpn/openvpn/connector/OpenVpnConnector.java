/*
 * Drives one OpenVPN connection through the OpenVPN core library (VpnStatus, ProfileManager,
 * VPNLaunchHelper). connect registers status listeners, builds the config text from a raw template
 * plus the attachment, loads the CA certificate and stores an OpenVPN profile. It then binds to
 * the VPN service, and the binding callback finishes the start by setting the foreground
 * notification and launching the stored profile. disconnect undoes these steps, and a local
 * broadcast receiver calls back on permission revocation to notify and disconnect. The state is an
 * integer read through getState, and the volatile flags started, bound and callbacksRegistered
 * coordinate the synchronized public methods with the binder callbacks.
 */
package app.vpn.openvpn.connector;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.AppLogger;
import app.util.log.ConfigTextBuilder;
import vpn.auth.Credentials;
import app.vpn.model2.LogEntry;
import app.vpn.network.NetworkStateProvider;
import app.vpn.notification.config.NotificationSettings;
import app.vpn.openvpn.params.ProtocolParams;
import app.vpn.openvpn.profile.OpenVpnProfile;
import app.vpn.resource.RawResourceTextSource;
import app.vpn.resources.ProfileContext;
import app.vpn.resources.RawRes;
import app.vpn.resources.StringRes;
import app.vpn.state.VpnConnection;
import app.vpn.state.VpnEventSource;
import vpn.config.ConfigSection;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.IOpenVPNModuleService;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * OpenVPN controller
 */
public class OpenVpnConnector implements VpnConnection {
    private final Context context;
    private final VpnEventSource statusCallback;
    /**
     * Turns core state and byte count updates into events on statusCallback; it is registered with
     * VpnStatus only between connect and disconnect.
     */
    private final OpenVpnCallbacks openVpnCallbacks;
    /**
     * Forwards each core log line to statusCallback as a LogEntry.
     */
    private final VpnStatusListener statusListener;
    private final ServiceConnection serviceConnection;

    private final Credentials vpnCredentials;

    private final ProtocolParams openVpnEncryption;
    private final NotificationSettings notificationConfig;

    private final ConfigSection attachment;

    private final String hostname;
    private final String ipAddress;
    private final String protocol;

    private boolean localLanEnabled;

    private List<String> splitTunnelApps;

    /**
     * Set in connect from the built profile; onServiceConnected looks the profile up by this id,
     * so connect must set it before binding.
     */
    private String profileUuid;

    private boolean shouldOverrideMobileMtu;

    private List<String> dnsServers;

    /**
     * Set true just before binding and false at the start of disconnect, so a binding callback
     * that arrives after disconnect does nothing.
     */
    private volatile boolean started = false;
    /**
     * 0 after a failure or disconnect, 1 while preparing and connecting, 3 when no network was
     * found; only setState writes it.
     */
    private volatile int state;
    /**
     * Keeps connect from adding the listeners a second time and disconnect from removing them a
     * second time.
     */
    private volatile boolean callbacksRegistered;
    private final NetworkStateProvider networkStatusProvider;

    /**
     * Registered in connect and unregistered in disconnect; it calls onVpnPermissionRevoked when a
     * revocation broadcast arrives.
     */
    private BroadcastReceiver revokeReceiver = new VpnRevokedReceiver(this);
    /**
     * Filled in onServiceConnected and cleared in disconnect after the VPN is stopped; null means
     * there is nothing to stop.
     */
    private IOpenVPNServiceInternal vpnService;
    /**
     * True from bindService in connect until the binding is removed in disconnect or
     * onServiceDisconnected.
     */
    private volatile boolean bound;
    /**
     * Optional; posted only when VPN permission is revoked while the connector is connecting or
     * connected.
     */
    private final NotificationSettings disconnectNotification;

    private OpenVpnConnector(Context context, VpnEventSource statusCallback, NetworkStateProvider networkStatusProvider, Credentials vpnCredentials, ProtocolParams openVpnEncryption, String profileUuid, String hostname, String ipAddress, NotificationSettings notificationConfig, ConfigSection attachment, boolean localLanEnabled, List<String> splitTunnelApps, boolean shouldOverrideMobileMtu, List<String> dnsServers, NotificationSettings disconnectNotification) {
        this.context = context;
        this.statusCallback = statusCallback;
        this.networkStatusProvider = networkStatusProvider;
        this.vpnCredentials = vpnCredentials;
        this.openVpnEncryption = openVpnEncryption;
        // The sixth argument, named profileUuid here, fills protocol, which buildConfiguration
        // substitutes into the template; the profileUuid field is set later in connect.
        this.protocol = profileUuid;
        this.hostname = hostname;
        this.ipAddress = ipAddress;
        this.notificationConfig = notificationConfig;
        this.attachment = attachment;

        // The listener objects are created once per connector, so the same instances can be added
        // to VpnStatus and later removed from it.
        this.openVpnCallbacks = new OpenVpnCallbacks(this.statusCallback);
        this.statusListener = new VpnStatusListener();
        this.serviceConnection = new ServiceConnectionImpl();
        this.localLanEnabled = localLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.dnsServers = dnsServers;

        this.disconnectNotification = disconnectNotification;
    }


    /**
     * Allows to connect to a vpn server
     */
    @Override
    public synchronized void connect() {
        if (!callbacksRegistered) {
            VpnStatus.addStateListener(openVpnCallbacks);
            VpnStatus.addByteCountListener(openVpnCallbacks);
            VpnStatus.addLogListener(statusListener);

            callbacksRegistered = true;
        }

        // The provider's value 2 is handled as no network: the caller gets event 3 with the
        // no-network message, and nothing is loaded or bound.
        if (networkStatusProvider.getNetworkState() == 2) {
            // there is no network
            // NOTIFY 'NO NETWORK'
            this.statusCallback.notifyIntEvent(3, StringRes.vpn_api_state_no_network);
            // SET state
            setState(3);
        } else {
            // Each preparation step reports event 1 with its own message before doing its work, so
            // the caller sees progress through config, certificate and connecting.
            try {
                //NOTIFY 'ACQUIRE CONFIGURATION'
                statusCallback.notifyIntEvent(1, StringRes.vpn_api_state_get_config);
                //SET state
                setState(1);
                //LOAD configuration file
                String configuration = loadConfiguration();

                //NOTIFY 'ACQUIRE CERTIFICATE'
                statusCallback.notifyIntEvent(1, StringRes.vpn_api_state_get_cert);
                //SET state
                setState(1);
                //LOAD certificate
                String certificate = loadCertificate();

                // Either string may be empty here, because the loaders log a read failure and
                // return empty text instead of throwing.
                AppLogger.instance.info("Configuration:\n%s", configuration);
                AppLogger.instance.debug("Certificate:\n%s", certificate);

                //NOTIFY 'CONNECTING'
                statusCallback.notifyIntEvent(1, StringRes.vpn_api_state_connecting);
                //SET state
                setState(1);

                // Create the profile for the VPN to connect
                OpenVpnProfile.ProfileBuilder builder = new OpenVpnProfile.ProfileBuilder(context.getPackageName(), configuration, certificate, this.vpnCredentials.getUsername(), this.vpnCredentials.getPassword());
                builder.setSplitTunnelApps(splitTunnelApps);
                builder.setLocalLanEnabled(this.localLanEnabled);
                builder.setShouldOverrideMobileMtu(shouldOverrideMobileMtu);
                builder.setDnsServers(dnsServers);
                ProfileContext profile = builder.build();
                ProfileManager manager = ProfileManager.getInstance(context);

                // A stored profile with the same uuid is removed first, so the newly built profile
                // replaces it.
                VpnProfile oldProfile = manager.get(profile.uuid);
                if (oldProfile != null) {
                    manager.removeProfile(context, oldProfile);
                }

                manager.addProfile(profile);
                // profileUuid and started must be set before bindService, because
                // onServiceConnected reads both to decide whether to launch and what to launch.
                profileUuid = profile.uuid;
                started = true;

                // Start the service bound to the above profile
                Intent intent = new Intent(context, VPNModuleOpenVPNService.class);
                intent.setAction("de.blinkt.openvpn.START_SERVICE");
                // BIND_AUTO_CREATE starts the service if it is not running; the start continues
                // asynchronously in ServiceConnectionImpl.onServiceConnected.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                // bound is set only after bindService returns, and disconnect and
                // onServiceDisconnected use it so the connection is unbound at most once.
                bound = true;
                // Receive VPN revocations
                LocalBroadcastManager.getInstance(context).registerReceiver(revokeReceiver, new IntentFilter("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"));
            } catch (Exception exception) {
                // Any exception thrown while preparing, storing the profile or binding is logged
                // and reported as event 0 with the disconnected message, leaving state 0.
                AppLogger.instance.error(exception, "Failed to connect OpenVPN");
                //..NOTIFY disconnected, error
                statusCallback.notifyIntEvent(0, StringRes.vpn_api_state_disconnected);
                setState(0);
            }
        }
    }

    /**
     * This will disconnect openvpn and it will also remove the profile
     */
    @Override
    public synchronized void disconnect() {
        // Ignore service bindings from now on
        started = false;
        // Event 0 and state 0 are reported before any teardown, even if nothing was connected.
        AppLogger.instance.debug("Disconnected is called");
        //Notify DISCONECTED
        statusCallback.notifyIntEvent(0, StringRes.vpn_api_state_disconnected);
        setState(0);

        if (callbacksRegistered) {
            VpnStatus.removeStateListener(openVpnCallbacks);
            VpnStatus.removeByteCountListener(openVpnCallbacks);
            VpnStatus.removeLogListener(statusListener);
            callbacksRegistered = false;
        }

        // Stops the VPN through the bound service and marks the connected profile as disconnected;
        // a RemoteException is logged and teardown continues.
        if (vpnService != null) {
            try {
                vpnService.stopVPN(false);
            } catch (RemoteException e) {
                VpnStatus.logException(e);
            }
            ProfileManager.setConntectedVpnProfileDisconnected(context);
            vpnService = null;
        }
        // Remove the service binding
        if (bound) {
            // Cleared before unbindService, under the connector lock, so onServiceDisconnected
            // will not unbind the same connection again.
            bound = false;
            context.unbindService(serviceConnection);
        }
        // No revocations
        LocalBroadcastManager.getInstance(context).unregisterReceiver(revokeReceiver);
    }

    /**
     * Load application certificate to allow the VPN connect
     *
     * @return - certificate string
     */
    private String loadCertificate() {
        // Returns an empty string when the raw certificate resource cannot be read; the failure is
        // logged only at verbose level.
        String cert = "";
        try {
            cert = readCaCertificate();
        } catch (IOException e) {
            AppLogger.instance.verbose("Failed to load certificate from disk.");
        }
        return cert;
    }

    private String readCaCertificate() throws IOException {
        // Reads the raw resource as UTF-8 text.
        return new RawResourceTextSource(context, RawRes.vpn_api_ca_app).readText();
    }

    /**
     * Load application configuration file to be able to initiate the VPN protocol
     * and append the attached configuration to it
     *
     * @return - configuration file used for connection preparation
     */
    private String loadConfiguration() {
        StringBuilder configuration = new StringBuilder();
        try {
            // Build a config from the default config resource
            String config = buildConfiguration();
            String openVpnExtraConfigStr = config;

            // The default text is added first and the attachment after it. render puts a newline
            // before each line, so any non-empty result starts with a newline.
            ConfigTextBuilder extraConfig = new ConfigTextBuilder();
            extraConfig.addLines(openVpnExtraConfigStr);

            extraConfig.addSection(attachment);

            configuration.append(extraConfig.render());
        } catch (IOException e) {
            // On a read failure nothing has been appended yet, so the method returns an empty
            // string instead of throwing.
            AppLogger.instance.error(e, "Failed to load configuration from network.");
        }
        return configuration.toString();
    }

    /**
     * This method parses the content of default configuration.
     * Default configuration is the base of the config needed for the VPN to connect.
     *
     * @return configuration file string
     * @throws IOException it may throw IO exception
     */

    private String buildConfiguration() throws IOException {
        // Loads the default template and replaces every occurrence of each placeholder. replaceAll
        // treats each value as a replacement pattern, so a '$' or '\' in a value is interpreted
        // rather than copied.
        String config = new RawResourceTextSource(context, RawRes.vpn_api_default_config_ovpn).readText();
        config = config.replaceAll("<PROTOPLACEHOLDER>", this.protocol);
        config = config.replaceAll("<IPPLACEHOLDER>", this.ipAddress);
        config = config.replaceAll("<SERVERPLACEHOLDER>", this.hostname);
        config = config.replaceAll("<PORTPLACEHOLDER>", Integer.toString(this.openVpnEncryption.getPort()));
        config = config.replaceAll("<CIPHERPLACEHOLDER>", this.openVpnEncryption.getCipher());

        return config;
    }

    /**
     * If VPN permission is revoked while connecting or connected, show the
     * disconnect notification, if any, and disconnect.
     */
    final void onVpnPermissionRevoked() {
        // Acts only while the state is 1 or 2; in any other state a revocation broadcast is
        // ignored.
        if (getState() == 2 || getState() == 1) {
            AppLogger.instance.warn("VPN permission revoked");
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);

            if (this.disconnectNotification != null) {
                // The notification is posted under its own id, so it replaces any notification
                // already shown with that id.
                notificationManager.notify(this.disconnectNotification.getNotificationId(), this.disconnectNotification.getNotification());
            } else {
                AppLogger.instance.info("No notification provided");
            }

            // Runs the full disconnect, which sets state 0 and unregisters the receiver, so a
            // later revocation broadcast does nothing.
            this.disconnect();
        }
    }

    @Override
    public int getState() {
        return this.state;
    }

    /**
     * Stores the value without notifying anyone, so callers send the matching event themselves.
     */
    private void setState(int state) {
        this.state = state;
    }

    private class VpnStatusListener implements VpnStatus.LogListener {

        @Override
        public void newLog(LogItem status) {
            LogEntry logEntry = new LogEntry(status.getString(context));
            statusCallback.notifyStatusChanged(logEntry);
        }
    }

    private class ServiceConnectionImpl implements ServiceConnection {
        /**
         * Set up the bound service and start the stored profile
         *
         * @param name    component name of the service
         * @param service binder of the service
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Returning early when started is false keeps a binding that completes after
            // disconnect from setting up the service or launching a profile.
            if (!started) {
                // Only set up the service while a connection is requested
                return;
            }

            IOpenVPNModuleService internalService;
            internalService = IOpenVPNModuleService.Stub.asInterface(service);

            try {
                // If fetching the internal service fails, vpnService stays null and disconnect
                // then skips stopVPN, but the profile is still launched below.
                vpnService = internalService.getServiceInternal();
            } catch (RemoteException e) {
                AppLogger.instance.error(e);
            }

            try {
                // Sets the foreground notification from notificationConfig before launching; a
                // RemoteException is logged and the launch continues.
                internalService.setForegroundNotification(notificationConfig.getNotificationId(), notificationConfig.getNotification());
            } catch (RemoteException e) {
                AppLogger.instance.error(e);
            }

            // Looks up the profile that connect stored; if it is gone by now, nothing is launched.
            VpnProfile profile = ProfileManager.getInstance(context).get(profileUuid);
            if (profile != null) {
                ProfileManager.setTemporaryProfile(context, profile);
                VPNLaunchHelper.startOpenVpn(profile, context);
            }
        }

        /**
         * In case of service has been disconnected, we should unbind the service
         *
         * @param name component name of the service
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.instance.info("IOpenVPNServiceInternal binding disconnected");
            // Locks on the connector, the same monitor connect and disconnect use, so checking and
            // clearing bound cannot interleave with the unbind in disconnect.
            synchronized (OpenVpnConnector.this) {
                if (bound) {
                    bound = false;
                    context.unbindService(this);
                }
            }
        }
    }

    /**
     * Define a builder for this class
     */
    public static class OpenVpnConnectorBuilder {
        private final Context context;
        private final VpnEventSource statusCallback;
        private final NetworkStateProvider networkStatusProvider;

        private final Credentials vpnCredentials;
        private final ProtocolParams openVpnEncryption;
        private final NotificationSettings notificationConfig;

        /**
         * Holds the value the caller passes as the sixth argument; the connector stores it in its
         * protocol field.
         */
        private final String profileUuidBuilder;
        private final String hostname;
        private final String ipAddress;

        private final ConfigSection attachment;

        /**
         * Optional settings default to false and empty lists, and the disconnect notification
         * defaults to null.
         */
        private boolean localLanEnabled = false;

        private List<String> splitTunnelApps = new ArrayList<>(0);

        private boolean shouldOverrideMobileMtu = false;

        private List<String> dnsServers = new ArrayList<>(0);

        private NotificationSettings disconnectNotification;


        /**
         * Creates builder to build {@link OpenVpnConnector} instance.
         *
         * @param context                Android context
         * @param statusCallback         Event source for status notifications
         * @param networkStatusProvider  provides information about network status
         * @param vpnCredentials         vpn username and password for client authentication
         * @param openVpnEncryption      open vpn encryption params
         * @param profileUuidBuilder     protocol
         * @param hostname               hostname of the destination VPN server
         * @param ipAddress              ip address of the destination VPN server
         * @param notificationConfig     notification for VPN service
         * @param extraConfigNotAttached additional configuration appended to the configuration file
         */
        public OpenVpnConnectorBuilder(Context context, VpnEventSource statusCallback, NetworkStateProvider networkStatusProvider, Credentials vpnCredentials, ProtocolParams openVpnEncryption, String profileUuidBuilder, String hostname, String ipAddress, NotificationSettings notificationConfig, ConfigSection extraConfigNotAttached) {
            this.context = context;
            this.statusCallback = statusCallback;
            this.networkStatusProvider = networkStatusProvider;
            this.vpnCredentials = vpnCredentials;
            this.openVpnEncryption = openVpnEncryption;
            this.profileUuidBuilder = profileUuidBuilder;
            this.hostname = hostname;
            this.ipAddress = ipAddress;
            this.notificationConfig = notificationConfig;
            // The last argument becomes the attachment that is added after the default config.
            this.attachment = extraConfigNotAttached;
        }

        public OpenVpnConnectorBuilder setDisconnectNotification(NotificationSettings disconnectNotification) {
            this.disconnectNotification = disconnectNotification;
            return this;
        }

        public OpenVpnConnectorBuilder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public OpenVpnConnectorBuilder setDnsServers(List<String> dnsServers) {
            this.dnsServers = dnsServers;
            return this;
        }

        public OpenVpnConnectorBuilder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public OpenVpnConnectorBuilder setLocalLanEnabled(boolean localLanEnabled) {
            this.localLanEnabled = localLanEnabled;
            return this;
        }

        /**
         * Each call makes a new connector with its own listeners and binding state that shares the
         * builder's list references.
         */
        public OpenVpnConnector build() {
            return new OpenVpnConnector(context, statusCallback, networkStatusProvider, vpnCredentials, openVpnEncryption, profileUuidBuilder, hostname, ipAddress, notificationConfig, attachment, localLanEnabled, splitTunnelApps, shouldOverrideMobileMtu, dnsServers, disconnectNotification);
        }
    }
}
