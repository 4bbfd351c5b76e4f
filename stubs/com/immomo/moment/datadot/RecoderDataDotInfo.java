package com.immomo.moment.datadot;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the recorder's measured figures, by name; written out as JSON object text. */
public class RecoderDataDotInfo {
    public final Map<String, Number> figures = new LinkedHashMap<>();

    /** No info gives empty text, which is no JSON. */
    public static String toRecoderDataDot(RecoderDataDotInfo info) {
        return info == null ? "" : new JSONObject(info.figures).toString();
    }
}
