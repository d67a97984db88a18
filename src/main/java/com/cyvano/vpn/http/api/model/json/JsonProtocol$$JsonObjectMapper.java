package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps JsonProtocol by JSON key and sets its fields directly, so it must stay in this package.
 */
public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
  @Override
  public JsonProtocol parse(JsonParser jsonParser) throws IOException {
    JsonProtocol instance = new JsonProtocol();
    if (jsonParser.r() == null) {
      jsonParser.C();
    }
    // Input that is not an object yields null instead of an instance, so callers and list parsers
    // must allow for null.
    if (jsonParser.r() != JsonToken.START_OBJECT) {
      jsonParser.D();
      return null;
    }
    // Keys with no branch in parseField are ignored, so extra keys do not fail the parse. An
    // absent key leaves the field at its default.
    while (jsonParser.C() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.C();
      parseField(instance, fieldName, jsonParser);
      jsonParser.D();
    }
    return instance;
  }

  @Override
  public void parseField(JsonProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      instance.capacity = jsonParser.A();
    } else if ("cipher".equals(fieldName)) {
      instance.cipher = jsonParser.d(null);
    } else if ("ikev2_hostname".equals(fieldName)) {
      instance.ikev2Hostname = jsonParser.d(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.A();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.d(null);
    } else if ("port".equals(fieldName)) {
      instance.port = jsonParser.A();
    } else if ("protocol".equals(fieldName)) {
      instance.protocol = jsonParser.d(null);
    } else if ("ikev2_remote_id".equals(fieldName)) {
      instance.ikev2RemoteId = jsonParser.d(null);
    } else if ("scramble_enabled".equals(fieldName)) {
      instance.scrambleEnabled = jsonParser.y();
    } else if ("scramble_word".equals(fieldName)) {
      instance.scrambleWord = jsonParser.d(null);
    }
  }

  @Override
  public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it opened itself. List
    // serializers pass true for each element.
    if (writeStartAndEnd) {
      jsonGenerator.t();
    }
    jsonGenerator.a("capacity", object.getCapacity());
    // Null strings are left out entirely. The ints and the boolean are always written, even when
    // they are 0 or false.
    if (object.getCipher() != null) {
      jsonGenerator.a("cipher", object.getCipher());
    }
    if (object.getIkev2Hostname() != null) {
      jsonGenerator.a("ikev2_hostname", object.getIkev2Hostname());
    }
    jsonGenerator.a("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    jsonGenerator.a("port", object.getPort());
    if (object.getProtocol() != null) {
      jsonGenerator.a("protocol", object.getProtocol());
    }
    if (object.getIkev2RemoteId() != null) {
      jsonGenerator.a("ikev2_remote_id", object.getIkev2RemoteId());
    }
    jsonGenerator.a("scramble_enabled", object.isScrambleEnabled());
    if (object.getScrambleWord() != null) {
      jsonGenerator.a("scramble_word", object.getScrambleWord());
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}
