/*
 * Reports each recorder error as a JSON record tagged cameraError, writing it to both the console
 * log and the media record log.
 */
package com.mm.mediasdk.log.error;

import com.cosmos.mdlog.MDLog;
import com.immomo.moment.config.MRecorderActions;
import com.mm.base.MediaLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorDotLogger implements MRecorderActions.OnErrorDotDataListener {
    public void onError(int errorCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("perfStatType", 8);
            // The code is stored as a string rather than a number.
            jsonObject.put("errorCode", String.valueOf(errorCode));
            // A null errorMsg leaves the errorMsg key out, since JSONObject.put with a null value
            // removes the name.
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("cameraLogType", "cameraError");
            String logInfo = jsonObject.toString();
            MDLog.i("RecorderLogger", logInfo);
            MediaLogger.writeRecordLog(logInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
