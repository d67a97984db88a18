/*
 * Maps one row of the ServerDao queries into a ServerJoin. It holds a Server built from server,
 * pop and status columns, a Ping keyed by server name, and the capacity average. Optional columns
 * are looked up with getColumnIndex first, so a query without the ping or status columns gets 0 or
 * false instead of a failed lookup.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Ping;
import app.core.server.model.Server;
import app.server.value.ServerJoin;

public class ServerInfoCursor extends CursorDelegate<ServerJoin> {

    public ServerInfoCursor(Cursor delegate) { super(delegate); }

    private Ping pingInfo() {
        Ping.Builder builder = Ping.builder();
        builder.setName(getString("server_table_name"));
        builder.setPing(pingValue());

        return builder.build();
    }

    private int pingValue() {
        // Only whether the column exists is tested, not whether an unmatched LEFT JOIN left its
        // value NULL.
        return cursor().getColumnIndex("ping_table_ping") != -1 ? getNumber("ping_table_ping").intValue() : 0;
    }

    private long scheduledTime() {
        return cursor().getColumnIndex("server_status_table_scheduled") == -1 ? 0 : getLong("server_status_table_scheduled");
    }

    private Server serverStatus() {
        Server.Builder builder = Server.builder();
        builder.setName(getString("server_table_name"));
        builder.setPop(getString("server_table_pop"));
        builder.setCity(getString("pop_table_city"));
        builder.setIp(getString("server_status_table_ip"));
        builder.setMaintenance(maintenance());
        builder.setScheduledTime(scheduledTime());
        builder.setExists(exists());

        return builder.build();
    }

    // Defaults to true when the exists value is missing from the row
    private boolean exists() {
        // If the column is absent the result is false; the true default is handed to getBoolean
        // only when the column is present.
        return cursor().getColumnIndex("server_status_table_exists") != -1 && getBoolean("server_status_table_exists", true);
    }

    private boolean maintenance() {
        // Maintenance holds only when the stored value is exactly 1, matching the 1 or 0 written
        // by ServerDao.replaceStatuses.
        return cursor().getColumnIndex("server_status_table_maintenance") != -1 && getLong("server_status_table_maintenance") == 1;
    }

    @Override
    public ServerJoin toModel() {
        ServerJoin.ServerJoinBuilder builder = ServerJoin.builder();
        builder.setServer(serverStatus());
        builder.setPing(pingInfo());
        // serverCapacity is the AVG alias from the ServerDao queries, and intValue truncates it:
        // 42.7 becomes 42.
        builder.setCapacityAverage(getNumber("serverCapacity").intValue());

        return builder.build();
    }
}
