package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * AirportService: vacloud/refd/v1/search-airport origins (airports that have routes) and destinations
 * of a port (its routes), grouped by region, from airports.json: {"regions": [NFSPortGeographicalRegion]} (AirportListResponse).
 */
final class AirportServiceHandler extends Handler {
    AirportServiceHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/vacloud/refd/v1/search-airport/origins") != null) {
            call.ok(regions(a -> !Store.array(a, "routes").isEmpty()));
            return;
        }
        String[] code = call.match("GET", "/vacloud/refd/v1/search-airport/destinations/([^/]+)");
        if (code == null) return;
        JsonObject from = airport(code[0]);
        if (from == null) {
            call.error(404, "NOT_FOUND", "No airport " + code[0]);
            return;
        }
        JsonArray routes = Store.array(from, "routes");
        call.ok(regions(a -> routes.contains(a.get("code"))));
    }

    JsonObject airport(String code) {
        for (JsonElement a : Store.array(store.airports, "airports")) {
            if (Store.text(a, "code").equalsIgnoreCase(code)) return a.getAsJsonObject();
        }
        return null;
    }

    /** {"regions": [{regionCode, regionName, order, airports}]} of the airports that pass the filter. */
    private JsonObject regions(Predicate<JsonObject> filter) {
        JsonArray regions = new JsonArray();
        for (JsonElement r : Store.array(store.airports, "regions")) {
            JsonArray airports = new JsonArray();
            for (JsonElement a : Store.array(store.airports, "airports")) {
                JsonObject airport = a.getAsJsonObject();
                if (Store.text(airport, "regionCode").equals(Store.text(r, "regionCode")) && filter.test(airport)) {
                    airports.add(airport);
                }
            }
            if (airports.isEmpty()) continue;
            JsonObject region = r.getAsJsonObject().deepCopy();
            region.add("airports", airports);
            regions.add(region);
        }
        JsonObject answer = new JsonObject();
        answer.add("regions", regions);
        return answer;
    }
}
