package com.core.glcore.cv;

/** Stand-in for the CV library's interface of filters that take each frame's detection result. */
public interface FaceDetectInterface {
    void setMMCVInfo(MMCVInfo mmcvInfo);
}
