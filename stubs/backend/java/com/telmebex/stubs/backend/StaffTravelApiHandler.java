package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * StaffTravelApi: stafftravel/v1/prioritylist. The asking staff booking must hold the flight; the list
 * is every staff (Duty or Leisure) passenger booked on that flight and day, by cabin, in priority order.
 */
final class StaffTravelApiHandler extends Handler {
    StaffTravelApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/stafftravel/v1/prioritylist") == null) return;
        String number = call.query("flightNumber");
        String day = call.query("departureDate");
        day = day.length() > 10 ? day.substring(0, 10) : day;
        JsonObject asking = store.booking(call.query("pnr"));
        JsonObject flight = asking == null ? null : Store.flight(asking, number, day);
        if (flight == null) {
            call.error(404, "NOT_FOUND", "No flight " + number + " on " + day + " in booking " + call.query("pnr"));
            return;
        }
        JsonArray cabins = new JsonArray();
        for (JsonElement c : Store.array(store.metadata.getAsJsonObject("seatMaps").getAsJsonObject(Store.text(flight.get("equipment"), "code")), "cabins")) {
            String cabinClass = Store.text(c, "cabinClass");
            int rows = c.getAsJsonObject().get("endRow").getAsInt() - c.getAsJsonObject().get("startRow").getAsInt() + 1;
            int capacity = rows * Store.text(c, "columns").replace(" ", "").length();
            int booked = 0;
            JsonArray passengers = new JsonArray();
            for (JsonElement b : store.bookings) {
                JsonObject same = Store.flight(b.getAsJsonObject(), number, day);
                if (same == null || !cabinClass.equals(Store.text(same.get("cabin"), "code"))) continue;
                String type = Store.text(b, "type");
                for (JsonElement p : Store.array(b, "passengers")) {
                    booked++;
                    if (!type.equals("Duty") && !type.equals("Leisure")) continue;
                    JsonObject passenger = new JsonObject();
                    passenger.addProperty("type", "NamedPassenger");
                    passenger.addProperty("recordLocator", Store.text(b, "recordLocator"));
                    passenger.addProperty("reservationDateCreated", Store.text(b, "dateCreated"));
                    passenger.addProperty("fareClass", Store.text(same, "fareClass"));
                    passenger.addProperty("priorityCode", Store.text(b, "priorityCode"));
                    passenger.addProperty("title", Store.text(p, "title"));
                    passenger.addProperty("givenName", Store.text(p, "givenName"));
                    passenger.addProperty("surname", Store.text(p, "surname"));
                    passengers.add(passenger);
                }
            }
            JsonArray sorted = new JsonArray();
            passengers.asList().stream()
                    .sorted((a, b) -> (Store.text(a, "priorityCode") + Store.text(a, "reservationDateCreated"))
                            .compareTo(Store.text(b, "priorityCode") + Store.text(b, "reservationDateCreated")))
                    .forEach(sorted::add);
            JsonObject cabin = new JsonObject();
            cabin.addProperty("code", cabinClass);
            cabin.addProperty("name", Store.text(c, "cabinName"));
            cabin.addProperty("capacity", capacity);
            cabin.addProperty("seatsAvailable", Math.max(0, capacity - booked));
            cabin.add("passengers", sorted);
            cabins.add(cabin);
        }
        JsonObject answer = new JsonObject();
        answer.add("carrier", flight.get("marketingCarrier"));
        answer.addProperty("flightNumber", Store.text(flight, "marketingFlightNumber"));
        answer.addProperty("departureDate", Store.text(flight.getAsJsonObject("departure"), "date"));
        answer.add("equipment", flight.get("equipment"));
        answer.add("cabins", cabins);
        call.ok(answer);
    }
}
