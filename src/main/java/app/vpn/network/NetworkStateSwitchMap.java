/*
 * Maps each NetworkInfo.State to a fixed case number through its ordinal; the table is filled once
 * in a static block.
 */
package app.vpn.network;

import android.net.NetworkInfo;

/**
 * Maps network states to the case indices of a switch over them
 */
public final class NetworkStateSwitchMap {
    /**
     * Sized by the number of states and indexed with state.ordinal(), so CONNECTED gives 1 and
     * UNKNOWN gives 6, while a slot left unassigned stays 0.
     */
    public static final int[] $SwitchMap$android$net$NetworkInfo$State = new int[NetworkInfo.State.values().length];

    static {
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.CONNECTED.ordinal()] = 1;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.SUSPENDED.ordinal()] = 2;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.DISCONNECTING.ordinal()] = 4;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.CONNECTING.ordinal()] = 5;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.UNKNOWN.ordinal()] = 6;
    }

}
