package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's data: the JSON files of stubs/backend/data (read at start), and what the
 * app sends and the server keeps in memory (sign-ups, registrations, subscriptions, sign-in tokens).
 */
final class Store {
    /** The data folder. */
    final Path dir;
    final JsonArray bookings;
    final JsonArray members;
    final JsonObject airports;
    final JsonObject specials;
    final JsonObject metadata;

    /** Kept in memory: what the app registered, by kind ("liteMembers", "campaignEntries", ...). */
    private final Map<String, JsonArray> kept = new HashMap<>();
    /** Access and refresh tokens issued by the sign-in API: token -> membership id. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    Store(Path dir) throws IOException {
        this.dir = dir;
        bookings = read(dir, "bookings.json").getAsJsonArray("bookings");
        members = read(dir, "members.json").getAsJsonArray("members");
        airports = read(dir, "airports.json");
        specials = read(dir, "specials.json");
        metadata = read(dir, "metadata.json");
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    synchronized void keep(String kind, JsonObject item) {
        kept.computeIfAbsent(kind, k -> new JsonArray()).add(item);
    }

    synchronized List<JsonObject> kept(String kind) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = kept.get(kind);
        if (array != null) array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    synchronized void drop(String kind, JsonObject item) {
        JsonArray array = kept.get(kind);
        if (array != null) array.remove(item);
    }

    // ---- members and tokens

    JsonObject member(String membershipId) {
        for (JsonElement m : members) {
            if (membershipId != null && membershipId.equals(text(m, "membershipId"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** The member whose username (membership id or e-mail) and password match, else null. */
    JsonObject checkCredentials(String username, String password) {
        for (JsonElement m : members) {
            boolean user = username.equalsIgnoreCase(text(m, "membershipId")) || username.equalsIgnoreCase(text(m, "email"));
            if (user && password.equals(text(m, "password"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** Issues a new token pair for the member: [access, refresh]. */
    synchronized String[] issueTokens(String membershipId) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, membershipId);
        refreshTokens.put(refresh, membershipId);
        return new String[] {access, refresh};
    }

    /** The member a refresh token belongs to; the token is used up. */
    synchronized String useRefreshToken(String refresh) {
        return refreshTokens.remove(refresh);
    }

    synchronized boolean revoke(String token) {
        boolean known = refreshTokens.remove(token) != null;
        return accessTokens.remove(token) != null || known;
    }

    /** The signed-in member of the call (Authorization: Bearer <access token>), else null. */
    synchronized JsonObject signedIn(Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return member(accessTokens.get(header.substring(7).trim()));
    }

    // ---- bookings

    /** The booking with this reference, else null. */
    JsonObject booking(String recordLocator) {
        for (JsonElement b : bookings) {
            if (text(b, "recordLocator").equalsIgnoreCase(recordLocator)) return b.getAsJsonObject();
        }
        return null;
    }

    /** The booking with this reference that has a passenger of this surname, else null. */
    JsonObject booking(String recordLocator, String surname) {
        JsonObject booking = booking(recordLocator);
        return booking != null && passenger(booking, surname, null) != null ? booking : null;
    }

    /** The passenger of the booking with this surname (and given name, when one is asked), else null. */
    static JsonObject passenger(JsonObject booking, String surname, String givenName) {
        for (JsonElement p : array(booking, "passengers")) {
            if (!text(p, "surname").equalsIgnoreCase(surname.trim())) continue;
            // the app may send the given name followed by the title ("Jane MS")
            if (givenName == null || givenName.isBlank() || text(p, "givenName").equalsIgnoreCase(givenName.trim())
                    || (text(p, "givenName") + " " + text(p, "title")).trim().equalsIgnoreCase(givenName.trim())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The passengers of the booking whose surname is one of these names (a JSON array of strings). */
    static List<JsonObject> passengers(JsonObject booking, JsonElement surnames) {
        List<JsonObject> found = new ArrayList<>();
        if (booking == null || surnames == null || !surnames.isJsonArray()) return found;
        for (JsonElement p : array(booking, "passengers")) {
            for (JsonElement name : surnames.getAsJsonArray()) {
                if (name.isJsonPrimitive() && text(p, "surname").equalsIgnoreCase(name.getAsString().trim())) {
                    found.add(p.getAsJsonObject());
                    break;
                }
            }
        }
        return found;
    }

    /** The flight of the booking with this flight number (with or without carrier code) and date (yyyy-MM-dd). */
    static JsonObject flight(JsonObject booking, String flightNumber, String date) {
        String number = flightNumber.replaceAll("^[A-Za-z]{2}\\s*", "").replaceFirst("^0+", "");
        for (JsonElement f : array(booking, "itinerary")) {
            String own = text(f, "marketingFlightNumber").replaceFirst("^0+", "");
            String departs = text(f.getAsJsonObject().getAsJsonObject("departure"), "date");
            if (own.equals(number) && (date == null || date.isBlank() || departs.startsWith(date.trim()))) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- JSON helpers

    static String text(JsonElement object, String key) {
        if (object == null || !object.isJsonObject()) return "";
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(JsonElement object, String key) {
        if (object == null || !object.isJsonObject()) return new JsonArray();
        JsonElement value = object.getAsJsonObject().get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** The first value under this key anywhere in the JSON (for request bodies whose nesting varies). */
    static JsonElement find(JsonElement json, String key) {
        if (json == null) return null;
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has(key)) return object.get(key);
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement found = find(e.getValue(), key);
                if (found != null) return found;
            }
        } else if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                JsonElement found = find(e, key);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String findText(JsonElement json, String key) {
        JsonElement found = find(json, key);
        return found != null && found.isJsonPrimitive() ? found.getAsString().trim() : "";
    }
}
