/*
 * Reads a row of a pop-level query into a PopJoin. It holds the Pop, a Ping and the number in the
 * serverCount column. The ping value falls back to 0 when the query selected no ping_table_ping
 * column.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Ping;
import app.core.server.model.Pop;
import app.server.value.PopJoin;

public class ServerCursor extends CursorDelegate<PopJoin> {

    public ServerCursor(Cursor delegate) { super(delegate); }


    private Ping pingInfo() {
        Ping.Builder builder = Ping.builder();
        builder.setPing(pingValue());
        // The ping is keyed by the pop name, not by a server name.
        builder.setName(getString("pop_table_name"));

        return builder.build();
    }

    // The ping column is only present when the query joined the ping table
    private int pingValue() {
        return cursor().getColumnIndex("ping_table_ping") != -1 ? getNumber("ping_table_ping").intValue() : 0;
    }

    private Pop popInfo() {
        Pop.Builder builder = Pop.builder();
        builder.setName(getString("pop_table_name"));
        builder.setCity(getString("pop_table_city"));
        builder.setCountry(getString("pop_table_country"));
        builder.setCountryCode(getString("pop_table_country_code"));
        builder.setLat(getDouble("pop_table_lat"));
        builder.setLng(getDouble("pop_table_lng"));

        return builder.build();
    }

    @Override
    public PopJoin toModel() {
        PopJoin.PopJoinBuilder builder = PopJoin.builder();
        builder.setPop(popInfo());
        builder.setPing(pingInfo());
        // serverCount has no presence check, so any query read here must select that column.
        builder.setServerCount(getNumber("serverCount").intValue());

        return builder.build();
    }
}
