/*
 * Wraps one HttpExchange. The constructor reads the method, the path without its trailing slash,
 * the decoded query and the whole body up front, and json() parses the body only once, on first
 * use. Every answer goes through write, which sets answered so that the dispatcher stops offering
 * the call to further handlers; an empty answer body is sent with length -1.
 */
package com.telmebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the backend stand-in and its answer. */
final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    private final HttpExchange exchange;
    private final String body;
    private JsonElement json;
    private boolean answered;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getPath();
        this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        this.query = parse(exchange.getRequestURI().getRawQuery());
        this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The path groups when method and path match the pattern, else null. */
    String[] match(String method, String pattern) {
        if (!this.method.equals(method)) return null;
        Matcher m = Pattern.compile(pattern).matcher(path);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
        }
        return groups;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String query(String name) {
        String value = query.get(name);
        return value == null ? "" : value.trim();
    }

    /** The body as JSON; JsonNull when it is empty or not JSON. */
    JsonElement json() {
        if (json == null) {
            try {
                json = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a form (application/x-www-form-urlencoded). */
    Map<String, String> form() {
        return parse(body);
    }

    void send(int status, JsonElement answer) throws IOException {
        write(status, answer == null ? null : "application/json; charset=utf-8",
                answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A file as the answer. */
    void file(String type, byte[] bytes) throws IOException {
        write(200, type, bytes);
    }

    /** An HTML page (a browser's answer), or with a location a redirect to it. */
    void page(int status, String html, String location) throws IOException {
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        write(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void write(int status, String type, byte[] bytes) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        answered = true;
    }

    void ok(JsonElement answer) throws IOException {
        send(200, answer);
    }

    void noContent() throws IOException {
        send(204, null);
    }

    /** An error answer: {"code": .., "message": ..}. */
    void error(int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        send(status, error);
    }

    boolean answered() {
        return answered;
    }
}
