/*
 * Public face of a pop joined with its ping and the number of servers it has. It is built only
 * through builder(), which yields a Parcelable PopJoinParcel.
 */
package app.server.value;

import android.os.Parcelable;

import app.core.server.model.Ping;
import app.core.server.model.Pop;

public abstract class PopJoin implements Parcelable {

  public abstract Pop getPop();

  public abstract Ping getPing();

  public abstract int getServerCount();


  /**
   * Each call returns a new, empty builder. Every property must be set before build() succeeds.
   */
  public static PopJoinBuilder builder() {
    return new AutoValuePopJoin.AutoValuePopJoinBuilder();
  }

  public static abstract class PopJoinBuilder {
    public abstract PopJoinBuilder setPop(Pop pop);
    public abstract PopJoinBuilder setPing(Ping ping);
    public abstract PopJoinBuilder setServerCount(int count);
    public abstract PopJoin build();
  }

}
