package com.telmebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * OfferApi: v1/offer/{pid}/pnr, upgrade offers. The booking is found by reference (x-pnr header and body)
 * and last name; a booking with a flight in a cabin below business is ELIGIBLE for an upgrade bid, else
 * MODIFY (manage the upgrade already held).
 */
final class OfferApiHandler extends Handler {
    OfferApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        String[] pid = call.match("POST", "/v1/offer/([^/]+)/pnr");
        if (pid == null) return;
        String pnr = Store.text(call.json(), "pnr");
        if (pnr.isEmpty() || !pnr.equalsIgnoreCase(String.valueOf(call.header("x-pnr"))) || Store.text(call.json(), "lastName").isEmpty()) {
            call.error(400, "BAD_REQUEST", "pnr (body and x-pnr) and lastName are required");
            return;
        }
        JsonObject booking = store.booking(pnr, Store.text(call.json(), "lastName"));
        if (booking == null) {
            call.error(404, "RESERVATION_NOT_FOUND", "No booking " + pnr);
            return;
        }
        boolean below = false;
        for (JsonElement f : Store.array(booking, "itinerary")) {
            below |= !"J".equals(Store.text(f.getAsJsonObject().get("cabin"), "code"));
        }
        String base = "http://" + call.header("Host") + "/v1/offer/" + pid[0] + "/" + pnr;
        JsonObject answer = new JsonObject();
        answer.addProperty("responseStatus", below ? "ELIGIBLE" : "MODIFY");
        answer.addProperty(below ? "offerUrl" : "modifyUrl", base + (below ? "/offer" : "/modify"));
        answer.addProperty("trackingUrl", base + "/tracking");
        call.ok(answer);
    }
}
