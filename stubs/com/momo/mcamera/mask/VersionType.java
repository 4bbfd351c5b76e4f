package com.momo.mcamera.mask;

/** Stand-in for the camera mask library's version types: the skin (beauty face) versions. */
public class VersionType {
    public enum CXSkinVersion {
        VersionType1, VersionType2
    }
}
