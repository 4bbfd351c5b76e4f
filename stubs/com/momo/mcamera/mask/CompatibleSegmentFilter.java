package com.momo.mcamera.mask;

import com.core.glcore.cv.FaceDetectInterface;
import com.core.glcore.cv.MMCVInfo;

import project.android.imageprocessing.filter.BasicFilter;

/** Plain stand-in for the body-segmentation filter, whose model is not here: it passes frames on. */
public class CompatibleSegmentFilter extends BasicFilter implements FaceDetectInterface {
    @Override
    public void setMMCVInfo(MMCVInfo mmcvInfo) {
    }
}
