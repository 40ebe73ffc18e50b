// Stand-in for the Adobe Mobile SDK's Target extension (the SDK is not served here). Targeting is not rebuilt: no
// Target server is called and no experience is ever served, so each request's callback is answered with the default
// content that the request carries. Members keep the names that the app calls.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public final class Target {
    private Target() {
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            request.answer(request.getDefaultContent());
        }
    }
}
