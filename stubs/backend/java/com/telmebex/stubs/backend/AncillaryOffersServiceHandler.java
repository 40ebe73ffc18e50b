package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/** AncillaryOffersService: trip/v1/offers, the offers of metadata.json "ancillaryOffers" for each passenger and flight of the booking. */
final class AncillaryOffersServiceHandler extends Handler {
    AncillaryOffersServiceHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/trip/v1/offers") == null) return;
        JsonObject booking = store.booking(Store.text(call.json(), "recordLocator"));
        if (booking == null) {
            call.error(404, "RESERVATION_NOT_FOUND", "No booking " + Store.text(call.json(), "recordLocator"));
            return;
        }
        JsonArray asked = Store.array(call.json(), "passengers");
        JsonArray ancillaries = new JsonArray();
        for (JsonElement p : Store.array(booking, "passengers")) {
            String id = Store.text(p, "id");
            if (!asked.isEmpty() && !asks(asked, id)) continue;
            JsonArray offers = new JsonArray();
            for (JsonElement f : Store.array(booking, "itinerary")) {
                for (JsonElement template : Store.array(store.metadata, "ancillaryOffers")) {
                    JsonObject offer = template.getAsJsonObject().deepCopy();
                    offer.addProperty("boardPoint", Store.text(f.getAsJsonObject().getAsJsonObject("departure").get("port"), "code"));
                    offer.addProperty("offPoint", Store.text(f.getAsJsonObject().getAsJsonObject("arrival").get("port"), "code"));
                    offers.add(offer);
                }
            }
            JsonObject ancillary = new JsonObject();
            ancillary.addProperty("nameReference", id);
            ancillary.addProperty("id", id);
            ancillary.add("ancillaryOffers", offers);
            ancillaries.add(ancillary);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("recordLocator", Store.text(booking, "recordLocator"));
        answer.addProperty("createdDateTime", Store.text(booking, "dateCreated"));
        answer.add("passengerAncillaries", ancillaries);
        call.ok(answer);
    }

    /** Whether the request names this passenger (by any of its id fields). */
    private static boolean asks(JsonArray asked, String id) {
        for (JsonElement a : asked) {
            for (String key : new String[] {"id", "nameId", "nameReference", "passengerId"}) {
                if (Store.text(a, key).equals(id)) return true;
            }
        }
        return false;
    }
}
