// Stand-in for strongSwan's org.strongswan.android.data.VpnType, not the real engine: the VPN
// type the app uses, by its identifier.
package org.strongswan.android.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    private final String mIdentifier;

    VpnType(String id) {
        mIdentifier = id;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : VpnType.values()) {
            if (identifier.equals(type.mIdentifier)) {
                return type;
            }
        }
        return VpnType.IKEV2_EAP;
    }
}
