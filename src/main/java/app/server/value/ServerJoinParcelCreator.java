/*
 * Rebuilds a ServerJoinParcel from a Parcel and creates typed arrays for Android's Parcelable
 * machinery.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Server;

final class ServerJoinParcelCreator implements Parcelable.Creator<ServerJoinParcel> {

  @Override
  public ServerJoinParcel createFromParcel(Parcel in) {
    // Arguments are read left to right as server, average, ping, which matches the writes.
    // ServerJoin's class loader resolves the nested Server and Ping classes.
    return new ServerJoinParcel(
        (Server) in.readParcelable(ServerJoin.class.getClassLoader()),
        in.readInt(),
        (Ping) in.readParcelable(ServerJoin.class.getClassLoader()));
  }

  @Override
  public ServerJoinParcel[] newArray(int size) {
    return new ServerJoinParcel[size];
  }

}
