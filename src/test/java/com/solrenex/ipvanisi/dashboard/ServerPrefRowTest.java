/*
 * Checks that the handlers a ServerPrefRow hands out take the row's server address and name when
 * they are called, not when they are created, by recording each dispatcher callback as a string in
 * arrival order.
 */
package com.solrenex.ipvanisi.dashboard;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's server buttons send what the row holds when they are clicked. */
@RunWith(RobolectricTestRunner.class)
public class ServerPrefRowTest {

    @Test
    public void handlersSendTheRowsValuesAtClickTime() {
        // Each callback adds one string, so a single comparison at the end checks the order, which
        // callbacks fired and their arguments.
        List<String> events = new ArrayList<>();
        DashboardEventDispatcher dispatcher = new DashboardEventDispatcher();
        dispatcher.addListener(new DashboardEventDispatcher.DashboardListener() {
            @Override public void onDisconnected() { events.add("disconnected"); }
            @Override public void onConnected() { events.add("connected"); }
            @Override public void onServerSelected(String code, int type) { events.add("selected " + code + " " + type); }
            @Override public void onOptionSelected(int mode) { events.add("option " + mode); }
            @Override public void onServerChosen(String code, String name, int type) { events.add("chosen " + code + " " + name + " " + type); }
        });
        ServerPrefRow row = new ServerPrefRow(dispatcher);
        // The handlers are taken before the setters run, so the expected values can only appear if
        // the handlers read the row at call time.
        rx.functions.Action1 chosen = row.serverChosenHandler();
        rx.functions.Action1 selected = row.serverSelectedHandler();
        row.setServerAddress("nl-ams");
        row.setServerName("Amsterdam");

        // Passing null shows the handlers use nothing from the emitted item: the code, name and
        // numbers in the events come from the row and the handler itself.
        chosen.call(null);
        selected.call(null);
        row.optionSelectedHandler().call(null);

        assertEquals("[chosen nl-ams Amsterdam 3, selected nl-ams 2, option 1]", events.toString());
    }
}
