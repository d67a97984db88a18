/*
 * The annotation's policy lets LoganSquare fill the package-private servers field; getServers
 * hands back that same list, uncopied and unchecked for null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The server list response: {"servers": [...]}.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServerList {
    List<JsonServer> servers;

    public List<JsonServer> getServers() {
        return servers;
    }
}
