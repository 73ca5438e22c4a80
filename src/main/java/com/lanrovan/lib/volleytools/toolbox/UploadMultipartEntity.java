/*
 * Extends SimpleMultipartEntity so that writing the body can report progress. When a listener is
 * set, writeTo wraps the destination in a counting filter. After each write, the filter reports
 * the running byte total plus a starting offset. With no listener, the body is written to the
 * stream unchanged.
 */
package com.lanrovan.lib.volleytools.toolbox;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UploadMultipartEntity extends SimpleMultipartEntity {
    public static interface ProgressListener {

        void transferred(long num);
    }

    static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;
        /**
         * This value is added to every reported total. For example, an offset of 100 plus 50 bytes
         * written reports 150.
         */
        private long offset;

        public CountingOutputStream(final OutputStream out,
                                    long offset,
                                    final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
            this.offset = offset;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // The count and the callback come only after the delegate write returns, so a write
            // that throws is never counted.
            out.write(b, off, len);
            this.transferred += len;
            this.listener.transferred(this.transferred + offset);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred + offset);
        }

        /**
         * All three write methods are overridden and each calls out directly. FilterOutputStream's
         * own versions call one another, and routing through them could count a byte twice.
         */
        @Override
        public void write(byte[] b) throws IOException {
            out.write(b);
            this.transferred += b.length;
            this.listener.transferred(this.transferred + offset);
        }
    }

    private ProgressListener listener;
    private long offset;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream out) {
        if (listener == null) {
            super.writeTo(out);
        } else {
            super.writeTo(new CountingOutputStream(out, offset, listener));
        }
    }

}
