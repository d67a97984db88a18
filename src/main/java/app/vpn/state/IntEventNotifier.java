/*
 * Captures two ints and passes them to the dispatcher's notifyIntEvent when run, so the controller
 * can post that call to the main thread.
 */
package app.vpn.state;

class IntEventNotifier implements Runnable {
    private final VpnEventSource dispatcher;
    private final int arg1;
    private final int arg2;

    public IntEventNotifier(VpnEventSource dispatcher, int arg1, int arg2) {
        this.dispatcher = dispatcher;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        dispatcher.notifyIntEvent(arg1, arg2);
    }
}
