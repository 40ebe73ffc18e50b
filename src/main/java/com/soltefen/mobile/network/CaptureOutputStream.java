package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes to a wrapped stream and keeps a copy of the
 * written bytes, up to a maximum size, in an internal buffer.
 */
public class CaptureOutputStream extends OutputStream implements AutoCloseable {

    public static final Logger LOG = LogFactory.getLogger(CaptureOutputStream.class);
    public final OutputStream delegate; // The wrapped stream
    public final ByteArrayOutputStream buffer; // Holds a copy of written bytes
    public final int maxSize;
    public boolean truncated = false;
    public long bytesWritten;


    /**
     * maxPayLoadCaptureSize bounds only the copy kept in the buffer. Writes to the wrapped stream
     * are never limited.
     */
    public CaptureOutputStream(final OutputStream stream, final int maxPayLoadCaptureSize) {
        if (stream == null)
            throw new NullPointerException("Internal InputStream can't be null");
        maxSize = maxPayLoadCaptureSize;
        delegate = stream;
        buffer = new ByteArrayOutputStream();
    }


    /**
     * Returns the captured bytes, encoded according to whether the capture was truncated.
     *
     * @return the encoded captured bytes.
     */
    public byte[] getCapturedBytes() {
        return PayloadEncoder.encode(buffer, truncated);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Closes both streams.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        try {
            buffer.close();
        } catch (Exception e) {
            LOG.log('e', "Failed closing stream", e);
        }
        delegate.close();
    }


    /**
     * Equality and hashCode defer to the wrapped stream, so this wrapper compares as that stream.
     */
    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    /**
     * @return the hash code of the internal OutputStream
     */
    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Writes a single byte to both streams.
     */
    @Override
    public void write(int oneByte) throws IOException {
        // The wrapped stream is written first. If that write throws, nothing is counted or
        // captured.
        delegate.write(oneByte);
        bytesWritten++;
        truncated = PayloadEncoder.captureByte(oneByte, maxSize, buffer, LOG);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * bytesWritten counts every byte. Copying into the buffer stops once truncation has been
     * reported.
     */
    public final void captureBytes(byte[] bytes, int offset, int length) {
        bytesWritten += length;
        if (!truncated) {
            truncated = PayloadEncoder.captureRange(bytes, offset, length, maxSize, buffer, LOG);
        }
    }

    /**
     * Writes array of bytes to both streams.
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        delegate.write(bytes);
        captureBytes(bytes, 0, bytes.length);
    }

    /**
     * Writes array of bytes to both streams.
     */
    @Override
    public void write(byte[] buffer, int offset, int bytes) throws IOException {
        delegate.write(buffer, offset, bytes);
        captureBytes(buffer, offset, bytes);
    }
}
