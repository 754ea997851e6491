/*
 * Posts a string map as a JSON object to ServerConfig's base URL plus a path, then parses the
 * reply into an ApiResponse whose data is typed as dataClass. A non-200 status, an empty or
 * unparsable reply and I/O errors come back as error responses, and the connection is disconnected
 * in every case.
 */
package com.solneto.xbqcore.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Blocking JSON requests to the maker's API at ServerConfig's address; call it off the main
 * thread. Every failure comes back as an error ApiResponse.
 */
public class ApiClient {

  /**
   * Applies separately to connecting and to each read.
   */
  private static final int TIMEOUT_MS = 15000;
  private static final Gson GSON = new Gson();

  public static <T> ApiResponse<T> post(String path, Map<String, String> body, Class<T> dataClass) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(ServerConfig.getBaseUrl() + path).openConnection();
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
      }
      int status = connection.getResponseCode();
      if (status != HttpURLConnection.HTTP_OK) {
        // For example, a 500 reply gives an error with message "HTTP 500", and its body is not
        // read.
        return ApiResponse.error("HTTP " + status);
      }
      String json;
      try (InputStream in = connection.getInputStream()) {
        json = readAll(in);
      }
      // getParameterized builds ApiResponse<dataClass>, so Gson fills data as that class; an empty
      // body parses to null.
      ApiResponse<T> response = GSON.fromJson(json,
          TypeToken.getParameterized(ApiResponse.class, dataClass).getType());
      return response == null ? ApiResponse.error("empty answer") : response;
    } catch (IOException | JsonParseException e) {
      return ApiResponse.error(e.toString());
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int len;
    // Collects all bytes before decoding, so a multi-byte UTF-8 character split across 4096-byte
    // reads is decoded whole.
    while ((len = in.read(buffer)) != -1) {
      out.write(buffer, 0, len);
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }
}
