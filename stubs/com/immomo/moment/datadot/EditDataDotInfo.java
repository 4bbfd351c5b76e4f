package com.immomo.moment.datadot;

/** Stand-in for the editor's measured figures, by name; written out as JSON object text. */
public class EditDataDotInfo extends RecoderDataDotInfo {
    public static String toEditDataDot(EditDataDotInfo info) {
        return toRecoderDataDot(info);
    }
}
