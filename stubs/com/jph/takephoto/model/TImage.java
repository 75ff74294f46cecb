// Stand-in for TakePhoto (com.jph.takephoto): model.TImage.
package com.jph.takephoto.model;

/** A picked image: the file it came in and the compressed copy, when compression was on. */
public class TImage {

    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
