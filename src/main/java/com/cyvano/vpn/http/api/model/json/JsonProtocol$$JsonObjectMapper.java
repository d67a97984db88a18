/*
 * Converts between JSON objects and JsonProtocol instances as a LoganSquare mapper driven by
 * Jackson's streaming parser and generator. parse walks one object's fields and passes each name
 * and value to parseField, which copies the ten known keys into the instance and ignores any other
 * key. serialize writes the same keys back, leaving out string fields that are null, while the
 * three numbers and the boolean are written every time.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
  @Override
  public JsonProtocol parse(JsonParser jsonParser) throws IOException {
    JsonProtocol instance = new JsonProtocol();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. When a list mapper calls this, the parser already sits on the object's opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or a number, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, its contents are
      // skipped so the loop resumes at the next field name. For scalar values this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      // Jackson gives 0 when the value cannot be read as an int, for example JSON null or a
      // non-numeric string.
      instance.capacity = jsonParser.getValueAsInt();
    } else if ("cipher".equals(fieldName)) {
      instance.cipher = jsonParser.getValueAsString(null);
    } else if ("ikev2_hostname".equals(fieldName)) {
      // A JSON null here replaces the field's initial value with null, while an absent key keeps
      // the initial value.
      instance.ikev2Hostname = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("port".equals(fieldName)) {
      instance.port = jsonParser.getValueAsInt();
    } else if ("protocol".equals(fieldName)) {
      instance.protocol = jsonParser.getValueAsString(null);
    } else if ("ikev2_remote_id".equals(fieldName)) {
      instance.ikev2RemoteId = jsonParser.getValueAsString(null);
    } else if ("scramble_enabled".equals(fieldName)) {
      // Values that are not booleans go through Jackson's coercion, and anything it cannot read
      // becomes false.
      instance.scrambleEnabled = jsonParser.getValueAsBoolean();
    } else if ("scramble_word".equals(fieldName)) {
      instance.scrambleWord = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields have no null state and are always written, so after a round trip a missing
    // key reappears as an explicit 0 or false.
    jsonGenerator.writeNumberField("capacity", object.getCapacity());
    if (object.getCipher() != null) {
      jsonGenerator.writeStringField("cipher", object.getCipher());
    }
    if (object.getIkev2Hostname() != null) {
      jsonGenerator.writeStringField("ikev2_hostname", object.getIkev2Hostname());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("port", object.getPort());
    if (object.getProtocol() != null) {
      jsonGenerator.writeStringField("protocol", object.getProtocol());
    }
    if (object.getIkev2RemoteId() != null) {
      jsonGenerator.writeStringField("ikev2_remote_id", object.getIkev2RemoteId());
    }
    jsonGenerator.writeBooleanField("scramble_enabled", object.isScrambleEnabled());
    if (object.getScrambleWord() != null) {
      jsonGenerator.writeStringField("scramble_word", object.getScrambleWord());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
