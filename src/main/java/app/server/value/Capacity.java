/*
 * Public face of a capacity record for one server and protocol pair. Callers read it through the
 * getters and create it only through builder(), which returns a builder whose build() makes a
 * Parcelable instance.
 */
package app.server.value;

import android.os.Parcelable;

public abstract class Capacity implements Parcelable {

  public abstract String getServer();

  public abstract int getProtocol();

  public abstract int getCapacity();


  /**
   * A fresh builder is returned on each call, so separate callers never share builder state.
   */
  public static CapacityBuilder builder() {
    return new AutoValueCapacity.AutoValueCapacityBuilder();
  }

  public static abstract class CapacityBuilder {
    public abstract CapacityBuilder setServer(String server);
    public abstract CapacityBuilder setProtocol(int protocol);
    public abstract CapacityBuilder setCapacity(int capacity);
    public abstract Capacity build();
  }

}
