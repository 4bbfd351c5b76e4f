/*
 * Drives the SDK as a caller would, under Robolectric, and prints what comes back. It builds a
 * config and reads its flags back, pushes two frames from an input filter through a face beauty
 * group to a printing target, and then stores edit and recorder figures in the shared DataDotUtils
 * instance before firing the loggers. The loggers run after the figures are stored, because
 * LoggersTest expects them to write what that store holds.
 */
package com.mm.mediasdk;

import android.graphics.Bitmap;

import com.core.glcore.config.MRConfig;
import com.immomo.moment.datadot.DataDotUtils;
import com.immomo.moment.datadot.EditDataDotInfo;
import com.immomo.moment.datadot.RecoderDataDotInfo;
import com.mm.mediasdk.bean.MRSDKConfig;
import com.mm.mediasdk.filters.FaceBeautyGroupFilter;
import com.mm.mediasdk.filters.InputFilter;
import com.mm.mediasdk.log.RecorderPerfLogger;
import com.mm.mediasdk.log.edit.EditProgressLogger;
import com.mm.mediasdk.log.error.ErrorDotLogger;
import com.momo.mcamera.mask.VersionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/** A caller's use of the SDK, printing what comes back: mvn -Pexample test. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Sends what Robolectric's shadowed android.util.Log captures to standard output, so the
        // record log lines written through Log.i get printed.
        ShadowLog.stream = System.out;
        MRSDKConfig config = new MRSDKConfig.Builder(new MRConfig())
                .setEnableAudioRecorder(false)
                .setEnableSourceVideoRecord(true)
                .setBeautyFaceVersion(VersionType.CXSkinVersion.VersionType2)
                .build();
        // Source video recording is read back through MRConfig's personAuthentication flag, which
        // MRSDKConfigTest shows setEnableSourceVideoRecord(true) sets.
        System.out.println("audio " + config.isEnableAudioRecorder() + ", source video "
                + config.getMrConfig().getPersonAuthentication() + ", skin " + config.getBeautyFaceVersion());

        InputFilter camera = new InputFilter();
        FaceBeautyGroupFilter faceBeauty = new FaceBeautyGroupFilter();
        camera.addTarget(faceBeauty);
        faceBeauty.setRenderSize(720, 1280);
        // The mask is set before any frame arrives, as FiltersTest also does, and matches the 720
        // by 1280 render size set just above.
        faceBeauty.dodgeFilter.maskBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        faceBeauty.addTarget(new GLTextureOutputRenderer() {
            @Override
            public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
                System.out.println("frame in texture " + texture);
            }
        });
        // InputFilter ignores the null source, stores the texture and draws, handing each frame on
        // with itself as the source. Texture ids are nonzero because a multi-input filter treats a
        // 0 id as an empty slot.
        camera.newTextureReady(1, null, true);
        camera.newTextureReady(2, null, true);

        EditDataDotInfo edit = new EditDataDotInfo();
        edit.figures.put("duration", 15000);
        DataDotUtils.getInstance().setEditDataDotInfo(edit);
        // A null listener is allowed; LoggersTest expects progress and finish to run without
        // failing then.
        EditProgressLogger edited = new EditProgressLogger(null);
        edited.onProcessProgress(0.5f);
        edited.onProcessFinished();
        // The code -1 is written into the log line as the text "-1".
        new ErrorDotLogger().onError(-1, "camera open failed");
        RecoderDataDotInfo record = new RecoderDataDotInfo();
        record.figures.put("fps", 29.5);
        DataDotUtils.getInstance().setRecoderDataDotInfo(record);
        // Logs the figures stored just above; LoggersTest expects a second call to log nothing.
        RecorderPerfLogger.logCameraPerf();
    }
}
