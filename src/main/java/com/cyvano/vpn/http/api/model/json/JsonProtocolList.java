/*
 * LoganSquare fills the package-private list because the annotation selects non-private fields;
 * the getter returns it as is, with no copy or null check.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The protocol list response: {"protocols": [...]}.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocolList {
    List<JsonProtocol> protocols;

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }
}
