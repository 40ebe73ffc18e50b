// Stand-in (session-recording SDK core, not served): keeps the copy of an HTTP body that the capture
// streams take, up to their maximum size. The copy stays in the process.
package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;

public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    /** Copies one byte while there is room; answers whether the copy is now truncated. */
    public static boolean captureByte(int oneByte, int maxSize, ByteArrayOutputStream buffer, Logger log) {
        if (buffer.size() >= maxSize) {
            return true;
        }
        buffer.write(oneByte);
        return false;
    }

    /** Copies as much of the range as there is room for; answers whether some of it was left out. */
    public static boolean captureRange(byte[] bytes, int offset, int length, int maxSize, ByteArrayOutputStream buffer, Logger log) {
        int room = Math.max(0, maxSize - buffer.size());
        int taken = Math.min(room, length);
        buffer.write(bytes, offset, taken);
        if (taken < length) {
            log.log('d', "Payload capture truncated at %d bytes", maxSize);
            return true;
        }
        return false;
    }

    /** The captured bytes; a truncated copy is handed on as far as it goes. */
    public static byte[] encode(ByteArrayOutputStream buffer, boolean truncated) {
        return buffer.toByteArray();
    }
}
