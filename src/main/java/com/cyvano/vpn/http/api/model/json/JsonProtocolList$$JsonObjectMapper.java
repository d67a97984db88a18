/*
 * Maps a JSON object that holds a protocols array to a JsonProtocolList and back. parse steps
 * through the object's fields and hands each one to parseField, which recognises only protocols.
 * It builds the list by passing each array element to the shared JsonProtocol mapper, and
 * serialize writes the list back through that same mapper.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {
  /**
   * Looked up once when the class loads, then reused for every element when parsing and
   * serializing.
   */
  private static final JsonMapper<JsonProtocol> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  @Override
  public JsonProtocolList parse(JsonParser jsonParser) throws IOException {
    JsonProtocolList instance = new JsonProtocolList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonProtocolList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("protocols".equals(fieldName)) {
      // JSON null, or any value that is not an array, sets the list to null instead of an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> protocolList = new ArrayList<JsonProtocol>();
        // Each nextToken lands on the first token of an element. The element mapper consumes up to
        // that element's closing brace, so the next call reaches the following element or the end
        // of the array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          JsonProtocol item;
          item = COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects come back from the element mapper as null and are still
          // added. For example, [{...}, null] gives a list with two entries.
          protocolList.add(item);
        }
        instance.protocols = protocolList;
      } else {
        instance.protocols = null;
      }
    }
  }

  @Override
  public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<JsonProtocol> protocolList = object.getProtocols();
    // A null list leaves out the key entirely, while an empty list is written as "protocols": [].
    if (protocolList != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol element : protocolList) {
        // Null entries are dropped here, so a parsed [{...}, null] is written back with one
        // element.
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
