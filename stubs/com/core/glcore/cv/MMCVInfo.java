package com.core.glcore.cv;

/** Stand-in for the CV library's detection result of one frame; this SDK reads none of its members. */
public class MMCVInfo {
}
