/*
 * Maps the login answer to and from JSON: parse fills string and number fields directly and hands
 * the nested "vpn" object to the LoginCredentials mapper, and serialize writes nullable fields
 * only when set but the four numbers every time.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * JSON mapper of {@link LoginResponse}, in the form LoganSquare generates.
 */
public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {
  /**
   * Looked up once when this class loads and shared by parse and serialize for the nested
   * credentials.
   */
  private static final JsonMapper<LoginCredentials> LOGINCREDENTIALS_MAPPER = LoganSquare.mapperFor(LoginCredentials.class);

  @Override
  public LoginResponse parse(JsonParser jsonParser) throws IOException {
    LoginResponse instance = new LoginResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For instance {"access_token":"t","vpn":{"username":"u"}} gives accessToken "t",
    // vpnCredentials with username "u" and password null, and 0 in every number field.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.setAccessToken(jsonParser.getValueAsString(null));
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefreshToken(jsonParser.getValueAsString(null));
    } else if ("account_type".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or text that is not a number and converts numeric
      // text, so "account_type":"3" sets 3; a field absent from the JSON keeps the default 0.
      instance.setAccountType(jsonParser.getValueAsInt());
    } else if ("account_status".equals(fieldName)) {
      instance.setAccountStatus(jsonParser.getValueAsInt());
    } else if ("access_expire_epoch".equals(fieldName)) {
      instance.setAccessExpireEpoch(jsonParser.getValueAsLong());
    } else if ("sub_end_epoch".equals(fieldName)) {
      instance.setSubEndEpoch(jsonParser.getValueAsLong());
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("vpn".equals(fieldName)) {
      // The parser sits on the value's opening brace, so the nested parse reads to its closing
      // brace and the skipChildren after it has nothing left to skip; a vpn value that is not an
      // object sets null.
      instance.setVpnCredentials(LOGINCREDENTIALS_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    if (object.getRefreshToken() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
    }
    // Primitive fields cannot be null, so they are always written; an instance never filled
    // serializes with 0 in all four.
    jsonGenerator.writeNumberField("account_type", object.getAccountType());
    jsonGenerator.writeNumberField("account_status", object.getAccountStatus());
    jsonGenerator.writeNumberField("access_expire_epoch", object.getAccessExpireEpoch());
    jsonGenerator.writeNumberField("sub_end_epoch", object.getSubEndEpoch());
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getVpnCredentials() != null) {
      jsonGenerator.writeFieldName("vpn");
      // Passing true makes the nested mapper write its own braces after the "vpn" name.
      LOGINCREDENTIALS_MAPPER.serialize(object.getVpnCredentials(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
