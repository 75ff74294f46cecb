// Stand-in for SVGAPlayer (com.opensource.svgaplayer): SVGACallback.
package com.opensource.svgaplayer;

/** Told as an SVGAImageView plays: each frame, on pause and when the play ends. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
