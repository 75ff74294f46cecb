// Stand-in for SVGAPlayer (com.opensource.svgaplayer): SVGAParser.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an animation file from a URL off the main thread and hands the result back on the
 * main thread: onComplete with the entity, or onError when the file can't be read or is empty.
 */
public class SVGAParser {

    private static final int FPS = 20;
    private static final int FRAMES = 40;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = url.openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    if (out.size() > 0) {
                        entity = new SVGAVideoEntity(out.toByteArray(), FPS, FRAMES);
                    }
                } catch (Exception ignored) {
                    // reported through onError below
                }
                final SVGAVideoEntity result = entity;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onComplete(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }, "svga-parser").start();
    }

    /** The same fetch under the name another release of the library gave it. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        parse(url, callback);
    }
}
