/*
 * Concrete PopJoin that can be written to a Parcel. It writes the pop and ping as nested
 * Parcelables and then the count, in the order that PopJoinParcelCreator reads them.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Pop;

final class PopJoinParcel extends AutoValuePopJoin {

  public static final Parcelable.Creator<PopJoinParcel> CREATOR = new PopJoinParcelCreator();

  PopJoinParcel(
      Pop pop,
      Ping ping,
      int serverCount) {
    super(
        pop,
        ping,
        serverCount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable needs Pop and Ping to be Parcelable. The flags are passed through unchanged
    // to each nested write.
    dest.writeParcelable(getPop(), flags);
    dest.writeParcelable(getPing(), flags);
    dest.writeInt(getServerCount());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
