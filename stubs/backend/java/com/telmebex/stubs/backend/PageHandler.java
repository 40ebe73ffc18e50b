package com.telmebex.stubs.backend;

import java.io.IOException;
import java.util.Map;

/**
 * The airline's web pages that the app opens by address (the web-address settings of strings_backend.xml, each a
 * path of its own under web/): GET web/{page} answers a plain HTML page that names the page and the parameters it
 * was given.
 */
final class PageHandler extends Handler {
    PageHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        String[] page = call.match("GET", "/web/(.+)");
        if (page == null) return;
        StringBuilder html = new StringBuilder("<html><head><title>").append(text(page[0])).append("</title></head><body><h1>")
                .append(text(page[0])).append("</h1><dl>");
        for (Map.Entry<String, String> parameter : call.query.entrySet()) {
            html.append("<dt>").append(text(parameter.getKey())).append("</dt><dd>").append(text(parameter.getValue())).append("</dd>");
        }
        call.page(200, html.append("</dl></body></html>").toString(), null);
    }

    /** The value as HTML text. */
    private static String text(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
