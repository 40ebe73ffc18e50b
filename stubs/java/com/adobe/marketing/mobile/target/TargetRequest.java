// Stand-in for the Adobe Mobile SDK's Target extension (see com.adobe.marketing.mobile.Target): one location's request.
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.AdobeCallback;

public final class TargetRequest {
    private final String mboxName;
    private final String defaultContent;
    private final AdobeCallback<String> contentCallback;

    /**
     * The parameters are dropped here; the Adobe SDK's request keeps them to send with the mbox.
     */
    public TargetRequest(String mboxName, TargetParameters targetParameters, String defaultContent,
                         AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getMboxName() {
        return mboxName;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    /** Hands the location's content to the request's callback. */
    public void answer(String content) {
        contentCallback.call(content);
    }
}
