package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** SeatMapApi: trip/v1/seatmap, the aircraft's cabins (metadata.json "seatMaps") less the seats that bookings on the flight hold. */
final class SeatMapApiHandler extends Handler {
    SeatMapApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/trip/v1/seatmap") == null) return;
        JsonObject booking = store.booking(call.query("pnr"));
        JsonObject flight = booking == null ? null : Store.flight(booking, call.query("flightNumber"), call.query("flightDate"));
        String equipment = call.query("equipment");
        if (equipment.isEmpty() && flight != null) equipment = Store.text(flight.get("equipment"), "code");
        JsonObject layout = store.metadata.getAsJsonObject("seatMaps").getAsJsonObject(equipment);
        if (flight == null || layout == null) {
            call.error(404, "NOT_FOUND", "No seat map for this flight");
            return;
        }
        Set<String> taken = takenSeats(flight);
        String[] nameIds = call.query("nameId").isEmpty() ? new String[0] : call.query("nameId").split(",");
        JsonArray cabins = new JsonArray();
        for (JsonElement c : Store.array(layout, "cabins")) {
            cabins.add(cabin(c.getAsJsonObject(), taken, nameIds));
        }
        JsonObject airline = new JsonObject();
        airline.addProperty("airlineCode", Store.text(flight.get("marketingCarrier"), "code"));
        airline.addProperty("flightNumber", Store.text(flight, "marketingFlightNumber"));
        JsonObject f = new JsonObject();
        f.addProperty("departureDate", Store.text(flight.getAsJsonObject("departure"), "date"));
        f.addProperty("departureAirportCode", Store.text(flight.getAsJsonObject("departure").get("port"), "code"));
        f.addProperty("arrivalAirportCode", Store.text(flight.getAsJsonObject("arrival").get("port"), "code"));
        f.addProperty("equipment", equipment);
        f.add("marketingAirline", airline);
        f.add("operatingAirline", airline);
        JsonObject answer = new JsonObject();
        answer.add("flight", f);
        answer.add("cabins", cabins);
        answer.add("termsAndConditions", layout.get("termsAndConditions"));
        call.ok(answer);
    }

    /** Seats held on this flight (same number and day) by the passengers of every booking. */
    private Set<String> takenSeats(JsonObject flight) {
        Set<String> taken = new HashSet<>();
        String number = Store.text(flight, "marketingFlightNumber");
        String day = Store.text(flight.getAsJsonObject("departure"), "date").substring(0, 10);
        for (JsonElement b : store.bookings) {
            JsonObject same = Store.flight(b.getAsJsonObject(), number, day);
            if (same == null) continue;
            for (JsonElement p : Store.array(b, "passengers")) {
                String seat = Store.text(TripServiceHandler.inclusion(p.getAsJsonObject(), same), "seat");
                if (!seat.isEmpty()) taken.add(seat);
            }
        }
        return taken;
    }

    private static JsonObject cabin(JsonObject layout, Set<String> taken, String[] nameIds) {
        String columns = Store.text(layout, "columns");
        int start = layout.get("startRow").getAsInt();
        int end = layout.get("endRow").getAsInt();
        JsonArray columnDetail = new JsonArray();
        for (int i = 0; i < columns.length(); i++) {
            char c = columns.charAt(i);
            JsonObject column = new JsonObject();
            if (c == ' ') {
                column.addProperty("type", "AISLE");
            } else {
                column.addProperty("column", String.valueOf(c));
                column.addProperty("position", position(columns, i));
                column.addProperty("type", "SEAT");
            }
            columnDetail.add(column);
        }
        JsonArray rows = new JsonArray();
        for (int r = start; r <= end; r++) {
            JsonArray seats = new JsonArray();
            for (int i = 0; i < columns.length(); i++) {
                char c = columns.charAt(i);
                if (c == ' ') continue;
                boolean free = !taken.contains(r + String.valueOf(c));
                JsonObject seat = new JsonObject();
                seat.addProperty("number", String.valueOf(c));
                seat.addProperty("available", free);
                seat.addProperty("characteristics", position(columns, i));
                JsonArray entitlements = new JsonArray();
                for (String nameId : nameIds) {
                    JsonObject entitlement = new JsonObject();
                    entitlement.addProperty("nameId", nameId.trim());
                    entitlement.addProperty("available", free);
                    if (!free) entitlement.addProperty("availableReason", "OCCUPIED");
                    JsonObject amount = new JsonObject();
                    amount.addProperty("currencyCode", Store.text(layout, "currencyCode"));
                    amount.addProperty("value", Store.text(layout, "price"));
                    JsonObject price = new JsonObject();
                    price.add("totalAmount", amount);
                    entitlement.add("price", price);
                    entitlements.add(entitlement);
                }
                seat.add("passengerEntitlements", entitlements);
                seats.add(seat);
            }
            JsonObject row = new JsonObject();
            row.addProperty("rowNumber", r);
            row.add("seats", seats);
            rows.add(row);
        }
        JsonObject seatMap = new JsonObject();
        seatMap.add("rows", rows);
        JsonObject rowDetail = new JsonObject();
        rowDetail.addProperty("startRowNumber", start);
        rowDetail.addProperty("endRowNumber", end);
        JsonObject cabin = new JsonObject();
        cabin.add("seatMap", seatMap);
        cabin.add("rowDetail", rowDetail);
        cabin.add("columnDetail", columnDetail);
        cabin.addProperty("cabinClass", Store.text(layout, "cabinClass"));
        cabin.addProperty("cabinName", Store.text(layout, "cabinName"));
        cabin.addProperty("available", true);
        return cabin;
    }

    /** WINDOW at either end of the row, AISLE beside a gap, else CENTER. */
    private static String position(String columns, int i) {
        if (i == 0 || i == columns.length() - 1) return "WINDOW";
        if (columns.charAt(i - 1) == ' ' || columns.charAt(i + 1) == ' ') return "AISLE";
        return "CENTER";
    }
}
