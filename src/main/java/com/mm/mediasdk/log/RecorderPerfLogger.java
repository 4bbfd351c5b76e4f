/*
 * Turns the collected recorder data-dot info into JSON and clears the collected info. It then tags
 * the JSON as a camera performance record and writes it to both the console log and the media
 * record log.
 */
package com.mm.mediasdk.log;

import com.cosmos.mdlog.MDLog;
import com.immomo.moment.datadot.DataDotUtils;
import com.immomo.moment.datadot.RecoderDataDotInfo;
import com.mm.base.MediaLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecorderPerfLogger {

    public static void logCameraPerf() {
        String recoderDataDot = RecoderDataDotInfo.toRecoderDataDot(DataDotUtils.getInstance().getRecoderDataDotInfo());
        try {
            JSONObject jsonObject = new JSONObject(recoderDataDot);
            // Clearing happens only after the string parses, so a JSONException leaves the
            // collected info in place.
            DataDotUtils.getInstance().clearRecoderDataDotInfo();
            jsonObject.put("cameraLogType", "cameraPerform");
            jsonObject.put("perfStatType", 8);
            jsonObject.put("cameraKind", 1);
            String jsonString = jsonObject.toString();
            MDLog.i("RecorderLogger", jsonString);
            MediaLogger.writeRecordLog(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
