/*
 * Public face of a server joined with its average capacity and its ping. Instances come from
 * builder(), whose build() returns a ServerJoinParcel so they can be parcelled.
 */
package app.server.value;

import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Server;

public abstract class ServerJoin implements Parcelable {

  public abstract Server getServer();

  public abstract int getCapacityAverage();

  public abstract Ping getPing();


  /**
   * Each call returns a new builder with no properties set, so build() fails until all three are
   * supplied.
   */
  public static ServerJoinBuilder builder() {
    return new AutoValueServerJoin.AutoValueServerJoinBuilder();
  }

  public static abstract class ServerJoinBuilder {
    public abstract ServerJoinBuilder setServer(Server server);
    public abstract ServerJoinBuilder setCapacityAverage(int average);
    public abstract ServerJoinBuilder setPing(Ping ping);
    public abstract ServerJoin build();
  }

}
