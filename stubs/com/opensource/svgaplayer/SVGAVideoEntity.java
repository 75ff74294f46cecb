// Stand-in for SVGAPlayer (com.opensource.svgaplayer): SVGAVideoEntity.
package com.opensource.svgaplayer;

/**
 * A parsed animation: the source bytes with the frame rate and frame count that drive the play.
 * The stand-in does not decode the vector frames; it plays a fixed-length clip.
 */
public class SVGAVideoEntity {

    final byte[] data;
    final int fps;
    final int frames;

    SVGAVideoEntity(byte[] data, int fps, int frames) {
        this.data = data;
        this.fps = fps;
        this.frames = frames;
    }
}
