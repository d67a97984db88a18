/*
 * Concrete Capacity that can be written to a Parcel. It writes the server string and then two
 * ints, in the order that CapacityParcelCreator reads them back.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

final class CapacityParcel extends AutoValueCapacity {

  /**
   * Android finds this public static field by the name CREATOR when it rebuilds the object from a
   * Parcel.
   */
  public static final Parcelable.Creator<CapacityParcel> CREATOR = new CapacityParcelCreator();

  CapacityParcel(
      String server,
      int protocol,
      int capacity) {
    super(
        server,
        protocol,
        capacity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing the write order here without the same change in CapacityParcelCreator would swap or
    // misread values.
    dest.writeString(getServer());
    dest.writeInt(getProtocol());
    dest.writeInt(getCapacity());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
