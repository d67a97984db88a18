/*
 * Rebuilds a PopJoinParcel by reading the nested pop and ping and then the server count, and
 * creates typed arrays.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Pop;

final class PopJoinParcelCreator implements Parcelable.Creator<PopJoinParcel> {

  @Override
  public PopJoinParcel createFromParcel(Parcel in) {
    // Both nested reads use PopJoin's class loader to resolve Pop and Ping. The reads run left to
    // right to match the write order in PopJoinParcel.
    return new PopJoinParcel(
        (Pop) in.readParcelable(PopJoin.class.getClassLoader()),
        (Ping) in.readParcelable(PopJoin.class.getClassLoader()),
        in.readInt());
  }

  @Override
  public PopJoinParcel[] newArray(int size) {
    return new PopJoinParcel[size];
  }

}
