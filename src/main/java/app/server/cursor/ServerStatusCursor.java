/*
 * Builds a Server from a row with server and status columns. Unlike ServerInfoCursor, it sets no
 * city. Absent status columns give a scheduled time of 0, maintenance false and exists false.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Server;

public class ServerStatusCursor extends CursorDelegate<Server> {

    public ServerStatusCursor(Cursor delegate) { super(delegate); }

    // Status columns are only present when the query joined the status table
    private long scheduledTime() {
        return cursor().getColumnIndex("server_status_table_scheduled") == -1 ? 0 : getLong("server_status_table_scheduled");
    }

    private boolean exists() {
        // Unlike ServerInfoCursor.exists, no default is passed to getBoolean here.
        return cursor().getColumnIndex("server_status_table_exists") != -1 && getBoolean("server_status_table_exists");
    }

    private boolean maintenance() {
        // A stored 1 means maintenance; any other value, including 0, means none.
        return cursor().getColumnIndex("server_status_table_maintenance") != -1 && getLong("server_status_table_maintenance") == 1;
    }

    @Override
    public Server toModel() {
        Server.Builder builder = Server.builder();
        builder.setName(getString("server_table_name"));
        builder.setPop(getString("server_table_pop"));
        builder.setIp(getString("server_status_table_ip"));
        builder.setMaintenance(maintenance());
        builder.setScheduledTime(scheduledTime());
        builder.setExists(exists());

        return builder.build();
    }
}
