/*
 * Captures one TransferStats value and hands it to the dispatcher's notifyDataTransferred when
 * run, so the controller can post it to the main thread.
 */
package app.vpn.state;

class TransferDataNotifier implements Runnable {
    private final VpnEventSource dispatcher;
    private final TransferStats stats;

    public TransferDataNotifier(VpnEventSource dispatcher, TransferStats stats) {
        this.dispatcher = dispatcher;
        this.stats = stats;
    }

    @Override
    public void run() {
        dispatcher.notifyDataTransferred(stats);
    }
}
