package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * MetadataApi and MetaService (both GET meta/v1/mobile): metadata.json's meta flags, configuration and
 * feature toggles, and the bag-tracking ports (the airports of airports.json marked "bagTracking").
 */
final class MetadataApiHandler extends Handler {
    MetadataApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/meta/v1/mobile") == null) return;
        JsonArray ports = new JsonArray();
        for (JsonElement a : Store.array(store.airports, "airports")) {
            if (!a.getAsJsonObject().has("bagTracking") || !a.getAsJsonObject().get("bagTracking").getAsBoolean()) continue;
            JsonObject port = new JsonObject();
            port.addProperty("name", Store.text(a, "name"));
            port.addProperty("iataCode", Store.text(a, "code"));
            port.addProperty("regionCode", Store.text(a, "regionCode"));
            ports.add(port);
        }
        JsonObject baggageTracking = new JsonObject();
        baggageTracking.add("ports", ports);
        JsonObject answer = new JsonObject();
        answer.add("meta", store.metadata.get("meta"));
        answer.add("configuration", store.metadata.get("configuration"));
        answer.add("featureToggles", store.metadata.get("featureToggles"));
        answer.add("baggageTracking", baggageTracking);
        call.ok(answer);
    }
}
