/*
 * Maps the token refresh body to and from JSON using Jackson's streaming API; parse walks an
 * object's fields through parseField, and serialize writes each of the five strings only when it
 * is not null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * JSON mapper of {@link RefreshRequest}, in the form LoganSquare generates.
 */
public final class RefreshRequest$$JsonObjectMapper extends JsonMapper<RefreshRequest> {

  @Override
  public RefreshRequest parse(JsonParser jsonParser) throws IOException {
    RefreshRequest instance = new RefreshRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, so callers get no instance for an array, a string or JSON
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Lines the parser up on the end of the current value, so a nested object under an unknown
      // name is skipped whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RefreshRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Fields may come in any order, and a repeated name overwrites the earlier value, since each
    // match simply calls its setter.
    if ("api_key".equals(fieldName)) {
      instance.setApiKey(jsonParser.getValueAsString(null));
    } else if ("os_version".equals(fieldName)) {
      instance.setOsVersion(jsonParser.getValueAsString(null));
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefreshToken(jsonParser.getValueAsString(null));
    } else if ("client".equals(fieldName)) {
      instance.setClient(jsonParser.getValueAsString(null));
    } else if ("access_token".equals(fieldName)) {
      instance.setAccessToken(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(RefreshRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getApiKey() != null) {
      jsonGenerator.writeStringField("api_key", object.getApiKey());
    }
    if (object.getOsVersion() != null) {
      jsonGenerator.writeStringField("os_version", object.getOsVersion());
    }
    // For example, refreshToken "r" and client "c" with the rest null serialize as
    // {"refresh_token":"r","client":"c"}, keyed by the annotation names and in the order written
    // here.
    if (object.getRefreshToken() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
    }
    if (object.getClient() != null) {
      jsonGenerator.writeStringField("client", object.getClient());
    }
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
