/*
 * Wraps a progress listener, passing progress and finish calls through to it when one is given. On
 * finish it also reports the edit data-dot info as a camera performance JSON record.
 */
package com.mm.mediasdk.log.edit;

import com.cosmos.mdlog.MDLog;
import com.immomo.moment.config.MRecorderActions;
import com.immomo.moment.datadot.DataDotUtils;
import com.immomo.moment.datadot.EditDataDotInfo;
import com.mm.base.MediaLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditProgressLogger implements MRecorderActions.OnProcessProgressListener {

    private final MRecorderActions.OnProcessProgressListener listener;

    public EditProgressLogger(MRecorderActions.OnProcessProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProcessProgress(float progress) {
        if (listener != null) {
            listener.onProcessProgress(progress);
        }
    }

    @Override
    public void onProcessFinished() {
        if (listener != null) {
            listener.onProcessFinished();
        }
        // Runs after the wrapped listener returns. The collected info is cleared before parsing,
        // so it is gone even if the JSON cannot be built.
        String editDataDot = EditDataDotInfo.toEditDataDot(DataDotUtils.getInstance().getEditDataDotInfo());
        DataDotUtils.getInstance().clearEditDataDotInfo();
        try {
            JSONObject jsonObject = new JSONObject(editDataDot);
            jsonObject.put("cameraLogType", "cameraPerform");
            jsonObject.put("perfStatType", 8);
            // Uses the same tags as the recorder performance record except cameraKind, which is 2
            // here and 1 there.
            jsonObject.put("cameraKind", 2);
            String jsonString = jsonObject.toString();
            MDLog.i("RecorderLogger", jsonString);
            MediaLogger.writeRecordLog(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
