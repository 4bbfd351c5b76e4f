/*
 * Holds an MRConfig together with a skin beauty version, built through the nested Builder. The
 * Builder writes the audio and source video flags straight into the MRConfig it was given, then
 * wraps that same instance with the chosen version.
 */
package com.mm.mediasdk.bean;

import com.core.glcore.config.MRConfig;
import com.momo.mcamera.mask.VersionType;

public class MRSDKConfig {

    private final MRConfig mrConfig;
    private final VersionType.CXSkinVersion beautyFaceVersion;

    private MRSDKConfig(MRConfig mrConfig, VersionType.CXSkinVersion beautyFaceVersion) {
        this.mrConfig = mrConfig;
        this.beautyFaceVersion = beautyFaceVersion;
    }

    public MRConfig getMrConfig() {
        return mrConfig;
    }

    public VersionType.CXSkinVersion getBeautyFaceVersion() {
        return beautyFaceVersion;
    }

    /**
     * Returns the inverse of the forbidden audio flag, so it shows whatever the Builder or any
     * later writer left in the shared MRConfig.
     */
    public boolean isEnableAudioRecorder() {
        return !mrConfig.getForbiddenAudioRecord();
    }

    public static class Builder {
        private final MRConfig mrConfig;
        /**
         * Stays VersionType1 when setBeautyFaceVersion is never called.
         */
        private VersionType.CXSkinVersion beautyFaceVersion = VersionType.CXSkinVersion.VersionType1;

        public Builder(MRConfig mrConfig) {
            this.mrConfig = mrConfig;
        }

        public Builder setBeautyFaceVersion(VersionType.CXSkinVersion beautyFaceVersion) {
            this.beautyFaceVersion = beautyFaceVersion;
            return this;
        }

        public Builder setEnableAudioRecorder(boolean enableAudioRecorder) {
            mrConfig.setForbiddenAudioRecord(!enableAudioRecorder);
            return this;
        }

        public Builder setEnableSourceVideoRecord(boolean enable) {
            mrConfig.setPersonAuthentication(enable);
            return this;
        }

        public MRSDKConfig build() {
            return new MRSDKConfig(mrConfig, beautyFaceVersion);
        }

    }

}
