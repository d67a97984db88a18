/*
 * Concrete ServerJoin that can be written to a Parcel. It writes the server, then the average as
 * an int, then the ping, in the same order that ServerJoinParcelCreator reads them.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Server;

final class ServerJoinParcel extends AutoValueServerJoin {

  public static final Parcelable.Creator<ServerJoinParcel> CREATOR = new ServerJoinParcelCreator();

  ServerJoinParcel(
      Server server,
      int capacityAverage,
      Ping ping) {
    super(
        server,
        capacityAverage,
        ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The int sits between the two nested Parcelables, so the reader must pull the server, the int
    // and the ping in exactly that order.
    dest.writeParcelable(getServer(), flags);
    dest.writeInt(getCapacityAverage());
    dest.writeParcelable(getPing(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
