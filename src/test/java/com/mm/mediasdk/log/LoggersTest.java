/*
 * Checks the three record-log writers by reading back what Robolectric's shadow log captured under
 * MediaLogger.TAG. The test class is itself the progress listener, collecting each call as text in
 * order. The expected strings fix the JSON layout: stored figures come first, then the fixed keys.
 */
package com.mm.mediasdk.log;

import static org.junit.Assert.assertEquals;

import com.immomo.moment.config.MRecorderActions;
import com.immomo.moment.datadot.DataDotUtils;
import com.immomo.moment.datadot.EditDataDotInfo;
import com.immomo.moment.datadot.RecoderDataDotInfo;
import com.mm.base.MediaLogger;
import com.mm.mediasdk.log.edit.EditProgressLogger;
import com.mm.mediasdk.log.error.ErrorDotLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggersTest implements MRecorderActions.OnProcessProgressListener {
    /**
     * Calls that EditProgressLogger passes on to this listener, in the order they came.
     */
    private final List<String> calls = new ArrayList<>();

    public void onProcessProgress(float progress) {
        calls.add("progress " + progress);
    }

    public void onProcessFinished() {
        calls.add("finished");
    }

    /**
     * Keeps only message text under the record log tag, so lines under other tags never affect the
     * assertions.
     */
    private static List<String> recordLog() {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(MediaLogger.TAG).forEach(item -> lines.add(item.msg));
        return lines;
    }

    @Test
    public void recorderPerfLogsStoredFiguresOnceAndNothingWithoutThem() {
        RecoderDataDotInfo info = new RecoderDataDotInfo();
        info.figures.put("fps", 30);
        DataDotUtils.getInstance().setRecoderDataDotInfo(info);
        // Called twice with the figures stored once. Only one line is expected, so the second call
        // must log nothing.
        RecorderPerfLogger.logCameraPerf();
        RecorderPerfLogger.logCameraPerf();
        // fps 30 comes from the store, followed by cameraLogType, perfStatType 8 and cameraKind 1.
        assertEquals(List.of("{\"fps\":30,\"cameraLogType\":\"cameraPerform\",\"perfStatType\":8,\"cameraKind\":1}"),
                recordLog());
    }

    @Test
    public void editProgressReachesTheListenerAndFinishLogsEditFiguresOnce() {
        // This test instance is the listener, so forwarded calls land in calls.
        EditProgressLogger logger = new EditProgressLogger(this);
        EditDataDotInfo info = new EditDataDotInfo();
        info.figures.put("duration", 1200);
        DataDotUtils.getInstance().setEditDataDotInfo(info);
        logger.onProcessProgress(0.5f);
        logger.onProcessFinished();
        // Loggers with a null listener must not fail. The second one's finish is expected to add
        // no line, since the edit figures were already logged once.
        new EditProgressLogger(null).onProcessProgress(1);
        new EditProgressLogger(null).onProcessFinished();
        assertEquals(List.of("progress 0.5", "finished"), calls);
        // Edit figures carry cameraKind 2, where recorder figures carry 1.
        assertEquals(List.of("{\"duration\":1200,\"cameraLogType\":\"cameraPerform\",\"perfStatType\":8,\"cameraKind\":2}"),
                recordLog());
    }

    @Test
    public void errorDotLogsTheCodeAsTextAndLeavesOutANullMessage() {
        // The code -3 is written as the JSON string "-3". A null message leaves the errorMsg key
        // out entirely, as the second expected line shows.
        new ErrorDotLogger().onError(-3, "camera busy");
        new ErrorDotLogger().onError(7, null);
        assertEquals(List.of(
                "{\"perfStatType\":8,\"errorCode\":\"-3\",\"errorMsg\":\"camera busy\",\"cameraLogType\":\"cameraError\"}",
                "{\"perfStatType\":8,\"errorCode\":\"7\",\"cameraLogType\":\"cameraError\"}"), recordLog());
    }
}
