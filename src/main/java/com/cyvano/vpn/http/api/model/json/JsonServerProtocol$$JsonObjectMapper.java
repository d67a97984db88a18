package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps only "capacity" and "id". Every other key is ignored, and a missing key leaves its int at
 * 0.
 */
public final class JsonServerProtocol$$JsonObjectMapper extends JsonMapper<JsonServerProtocol> {
  @Override
  public JsonServerProtocol parse(JsonParser jsonParser) throws IOException {
    JsonServerProtocol instance = new JsonServerProtocol();
    if (jsonParser.r() == null) {
      jsonParser.C();
    }
    if (jsonParser.r() != JsonToken.START_OBJECT) {
      jsonParser.D();
      return null;
    }
    while (jsonParser.C() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.C();
      parseField(instance, fieldName, jsonParser);
      jsonParser.D();
    }
    return instance;
  }

  @Override
  public void parseField(JsonServerProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      instance.capacity = jsonParser.A();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.A();
    }
  }

  @Override
  public void serialize(JsonServerProtocol object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.t();
    }
    // Fields are read directly rather than through getters, so capacity and id must stay
    // non-private. Both are always written, even when 0.
    jsonGenerator.a("capacity", object.capacity);
    jsonGenerator.a("id", object.id);
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}
