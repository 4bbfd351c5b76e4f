/*
 * Builds a filter graph that merges a blurred segmentation pass, a dodge-blended copy and the
 * untouched input into one blended output. The group input reaches three entry filters:
 * segmentation feeding blur, the dodge filter, and the plain input filter. All three converge on
 * the terminal blend filter, whose output becomes the group's. Face detection info goes to both
 * segmentation and blending, and the blur size follows the render width.
 */
package com.mm.mediasdk.filters;

import android.graphics.Bitmap;

import com.core.glcore.cv.FaceDetectInterface;
import com.core.glcore.cv.MMCVInfo;
import com.momo.mcamera.mask.CompatibleSegmentFilter;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.fdk.FDKGaussianBlurFilter;

public final class FaceBeautyGroupFilter extends GroupFilter implements FaceDetectInterface {

    /**
     * 人体分割滤镜
     */
    private CompatibleSegmentFilter segmentFilter;
    /**
     * 高斯模糊
     */
    private FDKGaussianBlurFilter blurFilter;
    /**
     * 颜色减淡滤镜
     */
    public DodgeBlendFilter dodgeFilter;
    /**
     * 输入滤镜
     */
    public InputFilter inputFilter;
    /**
     * 输出滤镜
     */
    private BlendFilter blendFilter;
    /**
     * 颜色减淡滤镜强度
     */
    private float dodgeIntensity = 0.2f;
    public Bitmap cachedBitmap;

    public FaceBeautyGroupFilter() {
        super();
        inputFilter = new InputFilter();
        segmentFilter = new CompatibleSegmentFilter();
        blurFilter = new FDKGaussianBlurFilter(0.0f);
        dodgeFilter = new DodgeBlendFilter();
        // dodgeIntensity is read only here, so changing that field later does not reach the dodge
        // filter.
        dodgeFilter.intensity = dodgeIntensity;

        blendFilter = new BlendFilter();

        segmentFilter.addTarget(blurFilter);
        inputFilter.addTarget(blendFilter);
        blurFilter.addTarget(blendFilter);
        dodgeFilter.addTarget(blendFilter);

        blendFilter.addTarget(this);
        // Fixes the blend inputs by slot: the dodge result at 0, the original input at 1 and the
        // blurred segmentation at 2.
        blendFilter.registerFilterLocation(dodgeFilter, 0);
        blendFilter.registerFilterLocation(inputFilter, 1);
        blendFilter.registerFilterLocation(blurFilter, 2);

        registerInitialFilter(segmentFilter);
        registerInitialFilter(dodgeFilter);
        registerInitialFilter(inputFilter);
        registerFilter(blurFilter);
        registerTerminalFilter(blendFilter);
    }

    @Override
    public final void setRenderSize(final int width, final int height) {
        super.setRenderSize(width, height);
        // Reads the width the base call just stored, so a width of 720 gives a blur size of 14.4.
        this.blurFilter.setBlurSize(this.getWidth() / 50f);
    }

    @Override
    public final void setMMCVInfo(final MMCVInfo mmcvInfo) {
        if (this.segmentFilter != null) {
            this.segmentFilter.setMMCVInfo(mmcvInfo);
        }
        if (this.blendFilter != null) {
            this.blendFilter.setMMCVInfo(mmcvInfo);
        }
    }


    @Override
    public final synchronized void destroy() {
        // Only clears the reference; the bitmap itself is not recycled here.
        this.cachedBitmap = null;
        super.destroy();
    }
}
