/*
 * Holds the immutable values behind ServerJoin (a Server, an average capacity and a Ping) and
 * defines value equality, hashing and toString over them. The nested builder is the route from
 * ServerJoin.builder() to a finished object. It rejects null objects as they are set, checks that
 * all three values are present, and creates a ServerJoinParcel.
 */
package app.server.value;

import app.core.server.model.Ping;
import app.core.server.model.Server;

abstract class AutoValueServerJoin extends ServerJoin {

  private final Server server;

  private final int capacityAverage;

  private final Ping ping;

  AutoValueServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    // The server is checked before capacityAverage is assigned and the ping after it. A null in
    // either position throws NullPointerException before the object can be used, so later methods
    // may treat both as non-null.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.capacityAverage = capacityAverage;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
  }

  @Override
  public int getCapacityAverage() {
    return capacityAverage;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public Server getServer() {
    return server;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through ServerJoin getters in field order. A ServerJoin from another
    // subclass with the same server, average and ping counts as equal.
    if (o instanceof ServerJoin) {
      ServerJoin that = (ServerJoin) o;
      return ((this.server.equals(that.getServer()))
           && (this.capacityAverage == that.getCapacityAverage())
           && (this.ping.equals(that.getPing())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order (server, capacityAverage, ping), each by multiplying
    // by 1000003 and then XORing. Equal objects therefore hash the same, as long as Server and
    // Ping hashCode agree with their equals.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.capacityAverage;
    h *= 1000003;
    h ^= this.ping.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ServerJoin{"
         + "server=" + server + ", "
         + "capacityAverage=" + capacityAverage + ", "
         + "ping=" + ping
        + "}";
  }

  /**
   * The capacityAverage field is boxed so that build can detect an unset value. An explicit 0
   * counts as set.
   */
  static final class AutoValueServerJoinBuilder extends ServerJoin.ServerJoinBuilder {
    private Server server;
    private Integer capacityAverage;
    private Ping ping;
    @Override
    public ServerJoin.ServerJoinBuilder setServer(Server server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public ServerJoin.ServerJoinBuilder setCapacityAverage(int capacityAverage) {
      this.capacityAverage = capacityAverage;
      return this;
    }
    @Override
    public ServerJoin.ServerJoinBuilder setPing(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public ServerJoin build() {
      // Each unset property adds its name with a leading space. For example, calling only
      // setCapacityAverage gives "Missing required properties: server ping".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.capacityAverage == null) {
        missing += " capacityAverage";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The result is always a ServerJoinParcel, which adds Parcel writing on top of this class.
      return new ServerJoinParcel(
          this.server,
          this.capacityAverage,
          this.ping);
    }
  }

}
