package com.telmebex.stubs.backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The airline's web content that the app downloads by address rather than through a Retrofit API: the in-flight
 * menu PDF (setting pdfSource). GET content/{name} answers the file content/{name} of the data folder.
 */
final class ContentHandler extends Handler {
    ContentHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        String[] name = call.match("GET", "/content/([\\w.-]+)");
        if (name == null) return;
        Path file = store.dir.resolve("content").resolve(name[0]);
        if (Files.isRegularFile(file)) call.file("application/pdf", Files.readAllBytes(file));
    }
}
