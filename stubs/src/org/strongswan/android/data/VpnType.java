// Stand-in for strongSwan's org.strongswan.android.data.VpnType, not the real engine: the VPN
// types by their identifiers.
package org.strongswan.android.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap"),
    IKEV2_CERT("ikev2-cert"),
    IKEV2_CERT_EAP("ikev2-cert-eap");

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
