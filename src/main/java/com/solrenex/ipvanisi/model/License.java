package com.solrenex.ipvanisi.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One entry of the bundled licence list (raw/licenses): a library, the name of its licence and
 * where the licence text is published.
 */
@JsonObject
public class License {
    @JsonField(name = "name")
    String name;

    @JsonField(name = "type")
    String type;

    @JsonField(name = "url")
    String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
