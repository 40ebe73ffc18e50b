/*
 * Answers the bag-tracking POST. It looks up the booking and the asked passengers, and replies 404
 * when no passenger matches or the first ten characters of the given creation date differ from the
 * booking's. Otherwise it lists each passenger's bags with their events, leaving out passengers
 * without bags, and finds the latest event time by comparing the time strings.
 */
package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/** BaggageEventsApi: notifications/v1/baggage-events/retrieve, the bags of the asked passengers of the booking ("bags" in bookings.json) with their events. */
final class BaggageEventsApiHandler extends Handler {
    BaggageEventsApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/notifications/v1/baggage-events/retrieve") == null) return;
        // the request (NativeBagTrackingRequest, possibly wrapped): pnr, lastNames, pnrCreationDate
        String pnr = Store.findText(call.json(), "pnr");
        JsonElement names = Store.find(call.json(), "lastNames");
        String created = Store.findText(call.json(), "pnrCreationDate");
        JsonObject booking = store.booking(pnr);
        List<JsonObject> asked = Store.passengers(booking, names);
        boolean sameBooking = created.length() < 10 || Store.text(booking, "dateCreated").startsWith(created.substring(0, 10));
        if (asked.isEmpty() || !sameBooking) {
            call.error(404, "NOT_FOUND", "No booking " + pnr + " with these passengers");
            return;
        }
        JsonArray passengers = new JsonArray();
        String latest = "";
        for (JsonObject p : asked) {
            JsonArray bags = new JsonArray();
            boolean delayed = false;
            for (JsonElement b : Store.array(booking, "bags")) {
                if (!Store.text(b, "passengerId").equals(Store.text(p, "id"))) continue;
                JsonObject bag = new JsonObject();
                bag.addProperty("bagId", Store.text(b, "bagId"));
                bag.addProperty("bagTag", Store.text(b, "bagTag"));
                boolean late = !Store.text(b, "mishandledAt").isEmpty();
                bag.addProperty("baggageDelayed", late);
                bag.add("events", Store.array(b, "events"));
                for (JsonElement e : Store.array(b, "events")) {
                    String time = Store.text(e, "eventDateTime");
                    if (time.compareTo(latest) > 0) latest = time;
                }
                delayed |= late;
                bags.add(bag);
            }
            if (bags.isEmpty()) continue;
            JsonObject passenger = new JsonObject();
            passenger.addProperty("firstName", Store.text(p, "givenName"));
            passenger.addProperty("lastName", Store.text(p, "surname"));
            passenger.addProperty("numberOfBags", bags.size());
            passenger.addProperty("isAnyBagDelayed", delayed);
            passenger.add("baggages", bags);
            passengers.add(passenger);
        }
        JsonObject history = new JsonObject();
        history.addProperty("pnr", Store.text(booking, "recordLocator"));
        history.addProperty("latestEventDateTime", latest);
        history.add("passengers", passengers);
        JsonObject answer = new JsonObject();
        answer.add("data", history);
        call.ok(answer);
    }
}
