/*
 * No-op connection that reports state 0 and ignores connect and disconnect, standing in where no
 * connection is active.
 */
package app.vpn.state;

class NullVpnConnection implements VpnConnection {
    @Override
    public int getState() {return 0;}
    @Override
    public void connect() {}
    @Override
    public void disconnect() {}
}
