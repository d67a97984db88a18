/*
 * Owns one current connection and drives it: start disconnects the old one, builds a new one from
 * a factory and runs its connect on a shared executor. Events the connection reports through this
 * object are re-posted to the main looper, where the dispatcher hands them to listeners. When no
 * connection is active, the field holds a shared no-op connection instead of null.
 */
package app.vpn.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import app.vpn.log.VpnConnectionFactory;
import app.vpn.network.ConnectivityNetworkState;
import app.vpn.network.NetworkStateProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VpnControllerImpl implements VpnController {
    /**
     * Shared by all instances. Core size 0 and maximum 1 with an unbounded queue allow at most one
     * worker thread, so connect tasks run one at a time in submission order, and that thread exits
     * after 60 idle seconds.
     */
    private static final ExecutorService executor          = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private static final VpnConnection   idleConnection    = new NullVpnConnection();

    private final Context                context;
    private final VpnEventSource         dispatcher;
    private final Handler                handler;
    private final NetworkStateProvider   connectivityTracker;
    private       VpnConnection          connection;

//region INITIALIZATION
    public VpnControllerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.dispatcher = new VpnEventDispatcher();
        this.connection = idleConnection;

        final ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable; factories receive it as is.
        connectivityTracker = cm != null ? new ConnectivityNetworkState(cm) : null;
    }
//endregion
//region PUBLIC API
    public void start(VpnConnectionFactory<? extends VpnConnection> factory) {
        disconnect();
        // Passes this controller as the event source, so the connection's notifications go through
        // the handler posts below.
        this.connection = factory.create(context, this, connectivityTracker);
        // The connect call runs on the executor thread and waits behind any earlier queued
        // connect.
        getExecutor().execute(new ConnectTask(connection));
    }
    public void disconnect() {
        // only connections in state 2 or 1 are told to disconnect
        if (connection.getState() == 2 || connection.getState() == 1) {
            connection.disconnect();
        }
        // Resetting to the idle connection, whose state is 0, makes a second disconnect call a
        // no-op.
        connection = idleConnection;
    }

    public void addListener(VpnEventListener listener) {
        dispatcher.addListener(listener);
    }

    public void notifyIntEvent(int arg1, int arg2) {
        // Posting to the main-looper handler means listeners are called on the main thread, in
        // posting order, whatever thread the connection reports from.
        handler.post(new IntEventNotifier(dispatcher, arg1, arg2));
    }

    public void notifyDataTransferred(TransferStats transferredData) {
        handler.post(new TransferDataNotifier(dispatcher, transferredData));
    }

    public void notifyStatusChanged(VpnLog newStatus) {
        handler.post(new VpnStateUpdater(dispatcher, newStatus));
    }
    //endregion
//region GETTERS & SETTERS
    public ExecutorService getExecutor() {
        return executor;
    }
    //endregion
}
