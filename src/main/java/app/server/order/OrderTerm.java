/*
 * An immutable pair of a column name and a direction text such as " ASC ". The ServerDao finders
 * take these as their ordering terms.
 */
package app.server.order;

public class OrderTerm {

    private final String column;
    private final String direction;

    public OrderTerm(String column, String direction) {
        this.column = column;
        this.direction = direction;
    }

    public String getColumn() {
        return column;
    }

    public String getDirection() {
        return direction;
    }

}
