// Stand-in for the Adobe Mobile SDK's Target extension (the SDK is not served here). Targeting is not rebuilt: no
// Target server is called. Each request's callback gets the experience that the data file target.json (in the
// backend stand-in's data folder, stubs/backend/data) holds under the request's mbox name, as its JSON text, or
// else the default content that the request carries. Members keep the names that the app calls.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class Target {
    private Target() {
    }

    /**
     * Answers each request at once from a local file and ignores the parameters; the Adobe SDK
     * fetches content from the Target server and calls back later.
     */
    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        JsonObject experiences = experiences();
        for (TargetRequest request : requests) {
            JsonElement experience = experiences.get(request.getMboxName());
            request.answer(experience != null ? experience.toString() : request.getDefaultContent());
        }
    }

    /** The experiences of the data file by mbox name, read at each request (none when there is no file). */
    private static JsonObject experiences() {
        try {
            byte[] file = Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend/data"), "target.json"));
            return JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }
}
