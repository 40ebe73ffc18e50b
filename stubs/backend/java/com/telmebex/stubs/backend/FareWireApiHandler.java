package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * FareWireApi: farewire/v1/api, calendar fares. For each day of the departure range, the lowest price of
 * the specials.json sales from origin to destination that have not ended (as in the specials feed) whose travel periods
 * hold that day. The departure range (DateRange) is read as its first two ISO dates; the answer is {"histogram": [{"date", "fares": [Fare]}]}.
 */
final class FareWireApiHandler extends Handler {
    FareWireApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/farewire/v1/api") == null) return;
        String origin = Store.text(call.json(), "origin");
        String destination = Store.text(call.json(), "destination");
        List<LocalDate> range = dates(call.json().isJsonObject() ? call.json().getAsJsonObject().get("departure") : null);
        if (origin.isEmpty() || destination.isEmpty() || range.size() < 2 || range.get(1).isBefore(range.get(0))) {
            call.error(400, "BAD_REQUEST", "origin, destination and a departure date range are required");
            return;
        }
        JsonArray histogram = new JsonArray();
        for (LocalDate day = range.get(0); !day.isAfter(range.get(1)); day = day.plusDays(1)) {
            Double lowest = null;
            long at = day.atStartOfDay().toEpochSecond(ZoneOffset.UTC) + 12 * 3600;
            for (JsonElement sale : Store.array(store.specials, "sales")) {
                if (!Store.text(sale, "originCode").equals(origin) || !Store.text(sale, "destinationCode").equals(destination)
                    || !SpecialsFeedApiHandler.onSale(sale)) continue;
                for (JsonElement period : Store.array(sale, "travelPeriods")) {
                    JsonObject p = period.getAsJsonObject();
                    if (p.get("startDate").getAsLong() <= at && at <= p.get("endDate").getAsLong()) {
                        double price = p.get("fromPrice").getAsDouble();
                        if (lowest == null || price < lowest) lowest = price;
                    }
                }
            }
            JsonArray fares = new JsonArray();
            if (lowest != null) fares.add(fare(origin, destination, day, lowest));
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.toString());
            entry.add("fares", fares);
            histogram.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("histogram", histogram);
        call.ok(answer);
    }

    /** The first two ISO dates among the values of the range object, in order. */
    private static List<LocalDate> dates(JsonElement range) {
        List<LocalDate> dates = new ArrayList<>();
        if (range == null || !range.isJsonObject()) return dates;
        for (var e : range.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            try {
                dates.add(LocalDate.parse(e.getValue().getAsString().substring(0, Math.min(10, e.getValue().getAsString().length()))));
            } catch (DateTimeParseException ignored) {
                // not a date
            }
        }
        return dates;
    }

    private static JsonObject fare(String origin, String destination, LocalDate day, double price) {
        JsonObject spec = new JsonObject();
        spec.addProperty("totalPrice", price);
        spec.addProperty("currencySymbol", "$");
        spec.addProperty("usdTotalPrice", price);
        spec.addProperty("currencyCode", "AUD");
        spec.addProperty("formattedTotalPrice", String.format(Locale.ROOT, "%,.0f", price));
        spec.addProperty("soldOut", false);
        JsonObject outbound = new JsonObject();
        outbound.addProperty("fareClass", "Economy");
        outbound.addProperty("route", origin + "-" + destination);
        outbound.addProperty("fareClassInput", "Economy");
        outbound.addProperty("departureAirportIataCode", origin);
        outbound.addProperty("arrivalAirportIataCode", destination);
        outbound.addProperty("flightType", "DOMESTIC");
        JsonObject fare = new JsonObject();
        fare.addProperty("searchDate", LocalDate.now().toString());
        fare.addProperty("journeyType", "ONE_WAY");
        fare.addProperty("departureDate", day.toString());
        fare.add("priceSpecification", spec);
        fare.add("outboundFlight", outbound);
        return fare;
    }
}
