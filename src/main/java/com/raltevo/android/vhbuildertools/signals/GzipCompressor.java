/*
 * Compresses a byte array into an in-memory gzip payload, returning null after logging when
 * compression fails.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor {
    @Nullable
    public byte[] gzip(byte[] input) throws IOException {
        OutputStream gzipStream = null;
        ByteArrayOutputStream byteStream;
        try {
            byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(input);
            gzipStream.flush();
            // Closing before toByteArray makes the stream write its final deflate block and gzip
            // trailer; reading earlier would give a truncated payload, and the close in finally
            // then has nothing left to do.
            gzipStream.close();
            return byteStream.toByteArray();

        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "gzip failed. something went wrong");
        } finally {
            if (gzipStream != null) {
                gzipStream.close();
            }
        }
        return null;
    }
}
