// Stand-in for TakePhoto (com.jph.takephoto): model.TResult.
package com.jph.takephoto.model;

/** What a pick hands back. */
public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
