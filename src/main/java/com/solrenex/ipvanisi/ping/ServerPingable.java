/*
 * Adapts a ServerPing to PingTarget so it can be pinged, using the VPN server's name as the
 * address and keeping the ServerPing for later retrieval.
 */
package com.solrenex.ipvanisi.ping;

import com.cyvano.vpn.ping.PingTarget;
import com.solrenex.ipvanisi.model.ServerPing;

/**
 * Wrapper for a ServerPing so it can implement PingTarget
 */
public class ServerPingable implements PingTarget {
  private final ServerPing server;

  public ServerPingable(ServerPing server) {
    this.server = server;
  }

  @Override public String getAddress() {
    return server.getVpnServer().getName();
  }

  public ServerPing getServer() {
    return server;
  }
}
