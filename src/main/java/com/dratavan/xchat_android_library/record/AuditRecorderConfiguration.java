/*
 * Immutable settings built through Builder: set uncompressed, then call builder() to get the
 * configuration. The flag defaults to false, so an untouched Builder gives the compressed
 * MediaRecorder mode.
 */
package com.dratavan.xchat_android_library.record;

/**
 * How ExtAudioRecorder records: uncompressed = 16-bit PCM WAV through AudioRecord, otherwise
 * AMR through MediaRecorder.
 */
public class AuditRecorderConfiguration {

    private final boolean uncompressed;

    private AuditRecorderConfiguration(Builder builder) {
        this.uncompressed = builder.uncompressed;
    }

    public boolean isUncompressed() {
        return uncompressed;
    }

    public static class Builder {
        private boolean uncompressed;

        public Builder uncompressed(boolean uncompressed) {
            this.uncompressed = uncompressed;
            return this;
        }

        /**
         * Copies the flag, so later changes to this Builder leave configurations already built
         * unchanged.
         */
        public AuditRecorderConfiguration builder() {
            return new AuditRecorderConfiguration(this);
        }
    }
}
