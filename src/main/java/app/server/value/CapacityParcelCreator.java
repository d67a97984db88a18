/*
 * Rebuilds a CapacityParcel from a Parcel and creates typed arrays for Android's Parcelable
 * machinery.
 */
package app.server.value;

import android.os.Parcel;
import android.os.Parcelable;

final class CapacityParcelCreator implements Parcelable.Creator<CapacityParcel> {

  @Override
  public CapacityParcel createFromParcel(Parcel in) {
    // Arguments are evaluated left to right, so the reads follow the write order: server,
    // protocol, capacity.
    return new CapacityParcel(
        in.readString(),
        in.readInt(),
        in.readInt());
  }

  @Override
  public CapacityParcel[] newArray(int size) {
    return new CapacityParcel[size];
  }

}
