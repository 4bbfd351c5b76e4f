/*
 * Drives DodgeBlendFilter and FaceBeautyGroupFilter by sending texture ids and recording which
 * source each output frame names. The checks cover how many frames come out, who hands them on,
 * and which bitmaps each filter drops or recycles on release and destroy.
 */
package com.mm.mediasdk.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * Records the source of every frame it gets, so a test can count frames and see which node
     * handed them on.
     */
    static class Target extends GLTextureOutputRenderer {
        final List<GLTextureOutputRenderer> sources = new ArrayList<>();

        @Override
        public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
            sources.add(source);
        }
    }

    /**
     * Receives no frames here; it is only passed as the source of incoming frames.
     */
    private final Target camera = new Target();
    private final Target target = new Target();
    private final Bitmap mask = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Test
    public void dodgeBlendHandsOnEachFrameAndOwnsItsMask() {
        DodgeBlendFilter dodge = new DodgeBlendFilter();
        dodge.maskBitmap = mask;
        dodge.addTarget(target);
        dodge.newTextureReady(1, camera, true);
        // Marks the mask changed; the next frame is expected to clear the flag.
        dodge.bitmapDirty = true;
        dodge.newTextureReady(2, camera, true);
        assertFalse(dodge.bitmapDirty);
        // One output per input frame, each naming the dodge filter as its source rather than the
        // camera.
        assertEquals(List.of(dodge, dodge), target.sources);

        // Releasing only the frame buffer keeps the mask. Only destroy drops the mask and recycles
        // it.
        dodge.releaseFrameBuffer();
        assertSame(mask, dodge.maskBitmap);
        dodge.destroy();
        assertNull(dodge.maskBitmap);
        assertTrue(mask.isRecycled());
    }

    @Test
    public void faceBeautyGroupHandsEachBlendedFrameOnOnce() {
        FaceBeautyGroupFilter group = new FaceBeautyGroupFilter();
        group.setRenderSize(720, 1280);
        group.dodgeFilter.maskBitmap = mask;
        group.addTarget(target);
        // Two frames go in and exactly two must come out, each from the group itself: a blended
        // frame is handed on once, not once per inner filter.
        group.newTextureReady(1, camera, true);
        group.newTextureReady(2, camera, true);
        assertEquals(List.of(group, group), target.sources);

        // The chained assignment keeps a local reference, so the bitmap can still be checked after
        // destroy clears the field.
        Bitmap cached = group.cachedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        group.destroy();
        assertNull(group.cachedBitmap);
        // destroy drops the group's reference to this bitmap without recycling it, unlike the
        // dodge filter's mask.
        assertFalse(cached.isRecycled());
    }
}
