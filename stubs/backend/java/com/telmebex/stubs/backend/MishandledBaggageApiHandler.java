package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * MishandledBaggageApi: notifications/v1/baggage-publisher/baggage-session/mishandled-baggage. For each
 * booking asked ({"paxList": [{"pnr", "lastNames"}]}, PaxListRequest), the bags of those passengers that carry a
 * "mishandledAt" time.
 */
final class MishandledBaggageApiHandler extends Handler {
    MishandledBaggageApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/notifications/v1/baggage-publisher/baggage-session/mishandled-baggage") == null) return;
        JsonElement list = call.json().isJsonArray() ? call.json() : Store.find(call.json(), "paxList");
        if (list == null || !list.isJsonArray()) {
            call.error(400, "BAD_REQUEST", "paxList is required");
            return;
        }
        JsonArray answer = new JsonArray();
        for (JsonElement asked : list.getAsJsonArray()) {
            JsonObject booking = store.booking(Store.text(asked, "pnr"));
            if (booking == null) continue;
            JsonArray bags = new JsonArray();
            for (JsonObject passenger : Store.passengers(booking, asked.getAsJsonObject().get("lastNames"))) {
                for (JsonElement b : Store.array(booking, "bags")) {
                    if (!Store.text(b, "passengerId").equals(Store.text(passenger, "id"))) continue;
                    if (Store.text(b, "mishandledAt").isEmpty()) continue;
                    JsonObject bag = new JsonObject();
                    bag.addProperty("bagId", Store.text(b, "bagId"));
                    bag.addProperty("bagTag", Store.text(b, "bagTag"));
                    bag.addProperty("paxLastName", Store.text(passenger, "surname"));
                    bag.addProperty("bagMishandledEventDateTime", Store.text(b, "mishandledAt"));
                    bags.add(bag);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("pnr", Store.text(booking, "recordLocator"));
            entry.add("mishandledBaggage", bags);
            answer.add(entry);
        }
        call.ok(answer);
    }
}
