/*
 * Maps the current row's pop_table columns into a Pop: name, city, country, country code, and
 * latitude and longitude as doubles. ServerCursor.popInfo reads the same columns in the same way.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Pop;

public class PopCursor extends CursorDelegate<Pop> {

    public PopCursor(Cursor delegate) { super(delegate); }

    @Override
    public Pop toModel() {
        Pop.Builder builder = Pop.builder();
        builder.setName(getString("pop_table_name"));
        builder.setCity(getString("pop_table_city"));
        builder.setCountry(getString("pop_table_country"));
        builder.setCountryCode(getString("pop_table_country_code"));
        builder.setLat(getDouble("pop_table_lat"));
        builder.setLng(getDouble("pop_table_lng"));

        return builder.build();
    }
}
