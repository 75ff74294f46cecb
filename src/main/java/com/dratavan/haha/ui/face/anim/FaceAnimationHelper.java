/*
 * loadFaceAnimation does all picture loading inside one Single on the IO scheduler, since each
 * load blocks on Glide, and delivers the finished AnimationDrawable on the main thread. Frames
 * come from the face's picture paths by index: the animation range repeated for the chosen number
 * of rounds, then one frame built by resultPicture. An unknown face id ends the Single with
 * IllegalArgumentException, and a failed load ends it with that load's error.
 */
package com.dratavan.haha.ui.face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the frame animation of a face a member sent: the face's animation pictures, then its
 * result pictures side by side.
 */
public class FaceAnimationHelper {
    /** How long the result stays up at the end. */
    private static final int RESULT_SHOW_MS = 3000;
    /**
     * Time per frame when the face's own duration is zero or negative.
     */
    private static final int DEFAULT_FRAME_MS = 100;

    /**
     * @param withAnimation plays the face's animation pictures
     * @param withResult    ends on the result pictures of receiveInfo
     * @param isOnce        plays the animation one round instead of the face's round count
     */
    public static Single<AnimationDrawable> loadFaceAnimation(FaceReceiveInfo receiveInfo, Context context,
                                                              int width, int height, boolean withAnimation,
                                                              boolean withResult, boolean isOnce) {
        // The application context is kept so the background work holds no reference to a screen's
        // context.
        Context appContext = context.getApplicationContext();
        return Single.fromCallable(() -> {
            FaceInfo face = DynamicFaceModel.get().findFaceInfoById(receiveInfo.getFaceId());
            if (face == null) {
                throw new IllegalArgumentException("unknown face " + receiveInfo.getFaceId());
            }
            AnimationDrawable animation = new AnimationDrawable();
            if (withAnimation) {
                int frameMs = face.getAnimDuration() > 0 ? face.getAnimDuration() : DEFAULT_FRAME_MS;
                // Example: repeat count 3, indexes 2 to 5 and duration 80 give 3 × 4 = 12 frames
                // of 80 ms each; a repeat count of 0 still plays one round.
                int rounds = isOnce ? 1 : Math.max(1, face.getAnimRepeatCount());
                for (int round = 0; round < rounds; round++) {
                    // Both ends of the index range are included.
                    for (int i = face.getAnimStartIndex(); i <= face.getAnimEndIndex(); i++) {
                        animation.addFrame(new BitmapDrawable(appContext.getResources(),
                                load(appContext, face.getFacePath(i), width, height)), frameMs);
                    }
                }
            }
            List<Integer> results = receiveInfo.getResultIndexes();
            // The result frame is added only when indexes are present. With withAnimation false it
            // can be the only frame, and with neither part the drawable has no frames.
            if (withResult && results != null && !results.isEmpty()) {
                animation.addFrame(new BitmapDrawable(appContext.getResources(),
                        resultPicture(appContext, face, results, width, height)), RESULT_SHOW_MS);
            }
            return animation;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The result pictures in a row, in one picture of width x height. */
    private static Bitmap resultPicture(Context context, FaceInfo face, List<Integer> results, int width, int height) throws Exception {
        // A single result is loaded straight at the requested size.
        if (results.size() == 1) {
            return load(context, face.getFacePath(results.get(0)), width, height);
        }
        // The first picture, at full size, supplies the cell size only when width or height is not
        // positive.
        Bitmap first = load(context, face.getFacePath(results.get(0)), 0, 0);
        // Example: width 300 and 3 results give cells 100 wide and a 300-wide row; width 310 gives
        // cells of 103 and a 309-wide row, because the division rounds down.
        int cell = width > 0 ? width / results.size() : first.getWidth();
        int cellHeight = height > 0 ? height : first.getHeight();
        Bitmap row = Bitmap.createBitmap(cell * results.size(), cellHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(row);
        for (int i = 0; i < results.size(); i++) {
            // Each picture is stretched to exactly one cell, whatever its proportions, and drawn
            // at x = i × cell.
            Bitmap picture = Bitmap.createScaledBitmap(load(context, face.getFacePath(results.get(i)), 0, 0),
                    cell, cellHeight, true);
            canvas.drawBitmap(picture, i * cell, 0, null);
        }
        return row;
    }

    /**
     * A non-positive size asks Glide for the original size. get() blocks until the bitmap loads
     * and throws if loading fails, so this must run off the main thread.
     */
    private static Bitmap load(Context context, String url, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(url)
                .submit(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL)
                .get();
    }
}
