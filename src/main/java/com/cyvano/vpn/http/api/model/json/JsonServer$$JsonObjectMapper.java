/*
 * Converts between JSON server objects and JsonServer, including a nested protocols array whose
 * elements go through the JsonProtocol mapper. parse steps through an object's fields and hands
 * each one to parseField, which assigns the eleven known keys and ignores the rest. serialize
 * writes them back in alphabetical key order and skips null strings and a null protocol list.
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

public final class JsonServer$$JsonObjectMapper extends JsonMapper<JsonServer> {
  /**
   * Resolved once per class load and shared by parse and serialize for every protocol element.
   */
  private static final JsonMapper<JsonProtocol> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  @Override
  public JsonServer parse(JsonParser jsonParser) throws IOException {
    JsonServer instance = new JsonServer();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and yields null, which the server list mapper then
    // adds as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so the loop lands on the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonServer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("exists".equals(fieldName)) {
      // A present value that is not a boolean, including JSON null, becomes false and overrides
      // the field's initial true. Only a missing key keeps true.
      instance.exists = jsonParser.getValueAsBoolean();
    } else if ("ip_address".equals(fieldName)) {
      instance.ipAddress = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // Numeric strings are parsed, and any value that cannot be read gives 0.0.
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    } else if ("maintenance".equals(fieldName)) {
      instance.maintenance = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("pop".equals(fieldName)) {
      instance.pop = jsonParser.getValueAsString(null);
    } else if ("protocols".equals(fieldName)) {
      // Any value that is not an array, including JSON null, leaves protocols null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> protocolList = new ArrayList<JsonProtocol>();
        // The element mapper consumes each object through its closing brace, so each loop step
        // starts at the next element or at the end of the array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          JsonProtocol item;
          item = COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.parse(jsonParser);
          protocolList.add(item);
        }
        instance.protocols = protocolList;
      } else {
        instance.protocols = null;
      }
    } else if ("scheduled_maintenance".equals(fieldName)) {
      // Read as a long so the full 64-bit range survives, and a non-numeric value becomes 0.
      instance.scheduledMaintenance = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(JsonServer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    // The five primitive fields, exists, latitude, longitude, maintenance and
    // scheduled_maintenance, are written on every call.
    jsonGenerator.writeBooleanField("exists", object.isExists());
    if (object.getIpAddress() != null) {
      jsonGenerator.writeStringField("ip_address", object.getIpAddress());
    }
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    jsonGenerator.writeBooleanField("maintenance", object.isMaintenance());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPop() != null) {
      jsonGenerator.writeStringField("pop", object.getPop());
    }
    List<JsonProtocol> protocolList = object.getProtocols();
    // A null list leaves out the key. Null elements in the list are dropped rather than written as
    // JSON null.
    if (protocolList != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol element : protocolList) {
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("scheduled_maintenance", object.getScheduledMaintenance());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
