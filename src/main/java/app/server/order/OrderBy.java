/*
 * Builds OrderTerm values; only ascending order is offered, with the direction padded by spaces.
 */
package app.server.order;

public abstract class OrderBy {

    public static OrderTerm ascending(String column) {
        return new OrderTerm(column, " ASC ");
    }
}
