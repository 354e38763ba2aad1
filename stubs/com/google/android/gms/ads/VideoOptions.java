// Stand-in for Google Mobile Ads' VideoOptions (an ad service).
package com.google.android.gms.ads;

/**
 * Keeps only the start-muted flag; Google's class also has control options.
 */
public class VideoOptions {
    private final boolean startMuted;

    VideoOptions(boolean startMuted) { this.startMuted = startMuted; }

    public boolean getStartMuted() { return startMuted; }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean muted) {
            startMuted = muted;
            return this;
        }

        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
