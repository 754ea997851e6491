/*
 * Stand-in for the maker's API server (its sign-in and its membership billing), which is not
 * rebuilt. A small local HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1:
 *  - POST /api/user/login {appId, userName, password}: a user id derived from the user name, the
 *    membership (never paid unless a test calls markPaid) and the config map;
 *  - POST /api/pay/order {userId}: the billing answer, unpaid unless a test called markPaid.
 * The config holds ischarge, free_trials, jar_version2 and jar_download_url2 (no plug-in jar by
 * default); a test or the start may change it with putConfig.
 */
package com.solneto.xbqcore.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solneto.xbqcore.net.ServerConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class SignInServer {

  private final Gson gson = new Gson();
  private final Map<String, String> config = new ConcurrentHashMap<>();
  private final Set<String> paidUserIds = ConcurrentHashMap.newKeySet();
  private HttpServer server;

  public SignInServer() {
    config.put("ischarge", "true");
    config.put("free_trials", "3");
    config.put("jar_version2", "");
    config.put("jar_download_url2", "");
  }

  /** Starts on a free port of 127.0.0.1 and points the app's ServerConfig at it. */
  public static SignInServer startAndUse() throws IOException {
    SignInServer signInServer = new SignInServer().start();
    ServerConfig.setBaseUrl(signInServer.getBaseUrl());
    return signInServer;
  }

  public SignInServer start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/api/user/login", exchange -> answer(exchange, this::login));
    server.createContext("/api/pay/order", exchange -> answer(exchange, this::payOrder));
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  public String getBaseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void putConfig(String key, String value) {
    config.put(key, value);
  }

  /** The only way a membership becomes paid: a test's own call. */
  public void markPaid(String userName) {
    paidUserIds.add(userIdOf(userName));
  }

  /** The id the server gives a user name: 8 digits taken from the name's SHA-256. */
  public static String userIdOf(String userName) {
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256")
          .digest(userName.getBytes(StandardCharsets.UTF_8));
      long value = ((hash[0] & 0xffL) << 24) | ((hash[1] & 0xff) << 16) | ((hash[2] & 0xff) << 8)
          | (hash[3] & 0xff);
      return String.valueOf(10000000 + value % 90000000);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private Map<String, Object> login(JsonObject request) {
    String userName = text(request, "userName");
    if (userName.isEmpty()) {
      return Map.of("code", 1, "message", "userName is required");
    }
    String userId = userIdOf(userName);
    Map<String, Object> data = Map.of(
        "userId", userId,
        "paid", paidUserIds.contains(userId),
        "config", Map.copyOf(config));
    return Map.of("code", 0, "message", "ok", "data", data);
  }

  private Map<String, Object> payOrder(JsonObject request) {
    boolean paid = paidUserIds.contains(text(request, "userId"));
    return Map.of("code", 0, "message", paid ? "paid" : "unpaid", "data", Map.of("paid", paid));
  }

  private void answer(HttpExchange exchange, Function<JsonObject, Map<String, Object>> handler)
      throws IOException {
    JsonObject request = gson.fromJson(readAll(exchange.getRequestBody()), JsonObject.class);
    Map<String, Object> response = handler.apply(request);
    byte[] body = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static String text(JsonObject request, String key) {
    return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toString(StandardCharsets.UTF_8);
  }
}
