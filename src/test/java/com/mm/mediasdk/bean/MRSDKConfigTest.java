/*
 * Checks that MRSDKConfig.Builder writes its flags straight into the MRConfig it was given, that
 * the beauty face version defaults to VersionType1, and that the built config reads MRConfig at
 * call time rather than keeping a copy.
 */
package com.mm.mediasdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.core.glcore.config.MRConfig;
import com.momo.mcamera.mask.VersionType;

import org.junit.Test;

public class MRSDKConfigTest {
    @Test
    public void builderWritesIntoTheCallersConfigAndReadsItLive() {
        MRConfig mrConfig = new MRConfig();
        MRSDKConfig.Builder builder = new MRSDKConfig.Builder(mrConfig)
                .setEnableAudioRecorder(false)
                .setEnableSourceVideoRecord(true);
        // Disabling audio shows up inverted, as forbiddenAudioRecord set to true.
        assertTrue(mrConfig.getForbiddenAudioRecord());
        assertTrue(mrConfig.getPersonAuthentication());

        MRSDKConfig config = builder.build();
        assertEquals(VersionType.CXSkinVersion.VersionType1, config.getBeautyFaceVersion());
        assertFalse(config.isEnableAudioRecorder());
        // Changed after build(), yet the next read sees it.
        mrConfig.setForbiddenAudioRecord(false);
        assertTrue(config.isEnableAudioRecorder());
    }
}
