/*
 * Holds the immutable values behind PopJoin (a Pop, its Ping and a server count) and defines value
 * equality, hashing and toString over them. Its nested builder checks that every value is set and
 * then creates a PopJoinParcel, which adds Parcel support.
 */
package app.server.value;

import app.core.server.model.Ping;
import app.core.server.model.Pop;

abstract class AutoValuePopJoin extends PopJoin {

  private final Pop pop;

  private final Ping ping;

  private final int serverCount;

  AutoValuePopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    // Both object fields are checked for null here, so equals, hashCode and toString can call
    // their methods directly.
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
    this.serverCount = serverCount;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public Pop getPop() {
    return pop;
  }

  @Override
  public int getServerCount() {
    return serverCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked through the PopJoin getters, so any PopJoin with equal pop and ping and
    // the same serverCount matches. Pop and Ping equality come from their own equals methods.
    if (o instanceof PopJoin) {
      PopJoin that = (PopJoin) o;
      return ((this.pop.equals(that.getPop()))
           && (this.ping.equals(that.getPing()))
           && (this.serverCount == that.getServerCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field in turn is mixed in by multiplying by 1000003 and XORing: first
    // the pop hash, then the ping hash, then serverCount. Int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.pop.hashCode();
    h *= 1000003;
    h ^= this.ping.hashCode();
    h *= 1000003;
    h ^= this.serverCount;
    return h;
  }

  @Override
  public String toString() {
    return "PopJoin{"
         + "pop=" + pop + ", "
         + "ping=" + ping + ", "
         + "serverCount=" + serverCount
        + "}";
  }

  /**
   * The setters reject a null pop or ping right away. A null serverCount field still means it was
   * never set, since its setter takes a primitive int.
   */
  static final class AutoValuePopJoinBuilder extends PopJoin.PopJoinBuilder {
    private Pop pop;
    private Ping ping;
    private Integer serverCount;
    @Override
    public PopJoin.PopJoinBuilder setPop(Pop pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public PopJoin.PopJoinBuilder setPing(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public PopJoin.PopJoinBuilder setServerCount(int serverCount) {
      this.serverCount = serverCount;
      return this;
    }
    @Override
    public PopJoin build() {
      // Missing properties are gathered in field order before one exception is thrown. For
      // example, a builder with only setPop called reports " ping serverCount".
      String missing = "";
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (this.serverCount == null) {
        missing += " serverCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The returned object is always a PopJoinParcel, so anything built this way can go straight
      // into a Parcel.
      return new PopJoinParcel(
          this.pop,
          this.ping,
          this.serverCount);
    }
  }

}
