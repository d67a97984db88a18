/*
 * Holds the immutable values behind Capacity (server name, protocol id and capacity) and defines
 * value equality, hashing and toString over them. Its nested builder gathers the same three values
 * and hands them to CapacityParcel, the only concrete subclass in this package. That subclass adds
 * Parcel writing, so every Capacity made by Capacity.builder() can be parcelled.
 */
package app.server.value;

abstract class AutoValueCapacity extends Capacity {

  private final String server;

  private final int protocol;

  private final int capacity;

  AutoValueCapacity(
      String server,
      int protocol,
      int capacity) {
    // A null server is rejected at construction, so equals and hashCode can call server methods
    // without their own null checks.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.protocol = protocol;
    this.capacity = capacity;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public String getServer() {
    return server;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any Capacity and reads the other object through its getters, so equality
    // depends only on the three values and not on the concrete class.
    if (o instanceof Capacity) {
      Capacity that = (Capacity) o;
      return ((this.server.equals(that.getServer()))
           && (this.protocol == that.getProtocol())
           && (this.capacity == that.getCapacity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each field in declaration order, multiplies by 1000003 and
    // then XORs in the field. Overflow wraps as normal int arithmetic. Reordering the fields
    // changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.protocol;
    h *= 1000003;
    h ^= this.capacity;
    return h;
  }

  @Override
  public String toString() {
    return "Capacity{"
         + "server=" + server + ", "
         + "protocol=" + protocol + ", "
         + "capacity=" + capacity
        + "}";
  }

  /**
   * The boxed Integer fields start as null, so build can tell "never set" apart from a value
   * deliberately set to 0.
   */
  static final class AutoValueCapacityBuilder extends Capacity.CapacityBuilder {
    private String server;
    private Integer protocol;
    private Integer capacity;
    @Override
    public Capacity.CapacityBuilder setServer(String server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public Capacity.CapacityBuilder setProtocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Capacity.CapacityBuilder setCapacity(int capacity) {
      this.capacity = capacity;
      return this;
    }
    @Override
    public Capacity build() {
      // Every missing name is collected before throwing, so the error lists all of them. For
      // example, calling only setServer gives "Missing required properties: protocol capacity".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.capacity == null) {
        missing += " capacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build reads the current field values each time it is called, so one builder can produce
      // several equal instances.
      return new CapacityParcel(
          this.server,
          this.protocol,
          this.capacity);
    }
  }

}
