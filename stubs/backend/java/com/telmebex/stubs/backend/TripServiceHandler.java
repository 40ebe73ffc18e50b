package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** TripService: departure info with boarding passes, and the Wallet pass JWT. */
final class TripServiceHandler extends Handler {
    TripServiceHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/trip/v1/departure/info") != null) {
            departureInfo(call);
        } else if (call.match("GET", "/trip/v1/departure/googlepaypassjwt") != null) {
            walletPass(call);
        }
    }

    private void departureInfo(Call call) throws IOException {
        JsonObject booking = store.booking(call.query("pnr"));
        JsonObject flight = booking == null ? null : Store.flight(booking, call.query("flightNumber"), call.query("flightDate"));
        String origin = call.query("origin");
        if (flight == null || !origin.isEmpty() && !origin.equalsIgnoreCase(port(flight, "departure"))) {
            call.error(404, "NOT_FOUND", "No such flight in booking " + call.query("pnr"));
            return;
        }
        String[] surnames = call.query("surname").split(",");
        String[] givenNames = call.query("firstname").split(",");
        JsonArray passengers = new JsonArray();
        for (int i = 0; i < surnames.length; i++) {
            JsonObject p = Store.passenger(booking, surnames[i], i < givenNames.length ? givenNames[i] : null);
            if (p != null) passengers.add(boardingPassenger(booking, flight, p));
        }
        if (passengers.isEmpty()) {
            call.error(404, "NOT_FOUND", "No such passenger in booking " + call.query("pnr"));
            return;
        }
        JsonObject segment = new JsonObject();
        segment.addProperty("flightId", Store.text(flight, "flightId"));
        segment.add("departure", end(flight, "departure", "boardingDateTime"));
        segment.add("arrival", end(flight, "arrival", null));
        segment.add("carrier", flight.get("marketingCarrier"));
        segment.addProperty("flightNumber", Store.text(flight, "marketingFlightNumber"));
        segment.add("fareBrand", flight.get("fareBrand"));
        segment.add("cabin", flight.get("cabin"));
        segment.addProperty("bookingClass", Store.text(flight, "fareClass"));
        segment.add("passengers", passengers);
        String status = Store.text(flight, "flightStatus");
        segment.addProperty("flightStatus", status.isEmpty() ? "ON_TIME" : status);
        segment.addProperty("displayStatus", status.isEmpty() ? "On time" : status.replace('_', ' '));
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject answer = new JsonObject();
        answer.addProperty("recordLocator", Store.text(booking, "recordLocator"));
        answer.add("flightSegments", segments);
        call.ok(answer);
    }

    private static String port(JsonObject flight, String end) {
        return Store.text(flight.getAsJsonObject(end).get("port"), "code");
    }

    private static JsonObject end(JsonObject flight, String which, String boardingKey) {
        JsonObject schedule = flight.getAsJsonObject(which);
        JsonObject end = new JsonObject();
        end.add("port", schedule.get("port"));
        // times and gates that the booking doesn't know yet are left out (the app reads them as absent)
        for (String key : new String[] {"date", "gate", boardingKey}) {
            if (key != null && !Store.text(schedule, key).isEmpty()) end.addProperty(key, Store.text(schedule, key));
        }
        return end;
    }

    /** The passenger's inclusion for the flight (seat, check-in), else an empty object. */
    static JsonObject inclusion(JsonObject passenger, JsonObject flight) {
        for (JsonElement i : Store.array(passenger, "itinerary")) {
            if (Store.text(i, "flightId").equals(Store.text(flight, "flightId"))) return i.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject boardingPassenger(JsonObject booking, JsonObject flight, JsonObject p) {
        JsonObject inclusion = inclusion(p, flight);
        boolean checkedIn = inclusion.has("checkedIn") && inclusion.get("checkedIn").getAsBoolean();
        JsonObject passenger = new JsonObject();
        passenger.addProperty("nameId", Store.text(p, "id"));
        passenger.addProperty("passengerId", Store.text(p, "id"));
        passenger.addProperty("title", Store.text(p, "title"));
        passenger.addProperty("givenName", Store.text(p, "givenName"));
        passenger.addProperty("surname", Store.text(p, "surname"));
        JsonObject status = new JsonObject();
        status.addProperty("status", checkedIn ? "CHECKED_IN" : "NOT_CHECKED_IN");
        passenger.add("checkIn", status);
        passenger.addProperty("seat", Store.text(inclusion, "seat"));
        if (checkedIn) {
            JsonObject barcode = new JsonObject();
            barcode.addProperty("formatCode", "PDF417");
            barcode.addProperty("ticketType", "BOARDING_PASS");
            barcode.addProperty("passengerName", Store.text(p, "surname") + "/" + Store.text(p, "givenName"));
            barcode.addProperty("data", barcodeData(booking, flight, p, inclusion));
            passenger.add("barcode", barcode);
        }
        return passenger;
    }

    /** The boarding pass barcode text: name, reference, route, carrier, flight, date and seat. */
    private static String barcodeData(JsonObject booking, JsonObject flight, JsonObject p, JsonObject inclusion) {
        return String.format("M1%-20s E%-7s%s%s%-3s%-5s%s %s",
                (Store.text(p, "surname") + "/" + Store.text(p, "givenName")).toUpperCase(),
                Store.text(booking, "recordLocator"), port(flight, "departure"), port(flight, "arrival"),
                Store.text(flight.get("marketingCarrier"), "code"), Store.text(flight, "marketingFlightNumber"),
                Store.text(flight.getAsJsonObject("departure"), "date").substring(0, 10), Store.text(inclusion, "seat"));
    }

    private void walletPass(Call call) throws IOException {
        JsonObject booking = store.booking(call.query("recordLocator"));
        JsonObject flight = booking == null ? null : Store.flight(booking, call.query("flightNumber"), call.query("flightDate"));
        // the app URL-encodes the names itself before its HTTP client encodes the query
        JsonObject passenger = flight == null ? null : Store.passenger(booking,
                URLDecoder.decode(call.query("surNames"), StandardCharsets.UTF_8), URLDecoder.decode(call.query("givenNames"), StandardCharsets.UTF_8));
        if (passenger == null || !call.query("departurePortCode").equalsIgnoreCase(port(flight, "departure"))) {
            call.error(404, "NOT_FOUND", "No such passenger or flight in booking " + call.query("recordLocator"));
            return;
        }
        JsonObject answer = new JsonObject();
        JsonObject inclusion = inclusion(passenger, flight);
        if (!inclusion.has("checkedIn") || !inclusion.get("checkedIn").getAsBoolean()) {
            answer.addProperty("status", "error");
            answer.addProperty("statusDetails", "Passenger is not checked in");
            answer.addProperty("jwt", "");
        } else {
            JsonObject claims = new JsonObject();
            claims.addProperty("recordLocator", Store.text(booking, "recordLocator"));
            claims.addProperty("passengerName", Store.text(passenger, "givenName") + " " + Store.text(passenger, "surname"));
            claims.addProperty("flight", Store.text(flight.get("marketingCarrier"), "code") + Store.text(flight, "marketingFlightNumber"));
            claims.addProperty("from", port(flight, "departure"));
            claims.addProperty("to", port(flight, "arrival"));
            claims.addProperty("seat", Store.text(inclusion, "seat"));
            claims.addProperty("barcode", barcodeData(booking, flight, passenger, inclusion));
            answer.addProperty("status", "success");
            answer.addProperty("statusDetails", "OK");
            answer.addProperty("jwt", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".");
        }
        call.ok(answer);
    }

    static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
