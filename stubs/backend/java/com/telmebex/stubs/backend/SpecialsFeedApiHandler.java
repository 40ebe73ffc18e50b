package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * SpecialsFeedApi: content/v1/specials.app_feed.json, the sales of specials.json that have not ended (saleEndTime, epoch
 * seconds): {"sales": [item]} (SpecialsResponse), each item with the fields that SaleItemMapper and SalesRepository read.
 */
final class SpecialsFeedApiHandler extends Handler {
    SpecialsFeedApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/content/v1/specials.app_feed.json") == null) return;
        JsonArray sales = new JsonArray();
        for (JsonElement sale : Store.array(store.specials, "sales")) {
            if (onSale(sale)) sales.add(sale);
        }
        JsonObject answer = new JsonObject();
        answer.add("sales", sales);
        call.ok(answer);
    }

    /** Whether the sale has not ended (no saleEndTime, or one still to come). */
    static boolean onSale(JsonElement sale) {
        JsonElement end = sale.getAsJsonObject().get("saleEndTime");
        return end == null || end.getAsLong() > System.currentTimeMillis() / 1000;
    }
}
