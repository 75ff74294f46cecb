// Stand-in for TakePhoto (com.jph.takephoto): compress.CompressConfig.
package com.jph.takephoto.compress;

/** How far a picked image is shrunk: at most maxSize bytes and maxPixel on its longer side. */
public class CompressConfig {

    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public CompressConfig create() {
            return config;
        }
    }
}
