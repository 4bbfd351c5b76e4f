package com.immomo.moment.datadot;

/** Stand-in for the recorder's dot-data store: the recorder's and the editor's current figures. */
public class DataDotUtils {
    private static final DataDotUtils INSTANCE = new DataDotUtils();
    private RecoderDataDotInfo recoderDataDotInfo;
    private EditDataDotInfo editDataDotInfo;

    public static DataDotUtils getInstance() {
        return INSTANCE;
    }

    public RecoderDataDotInfo getRecoderDataDotInfo() {
        return recoderDataDotInfo;
    }

    public void setRecoderDataDotInfo(RecoderDataDotInfo info) {
        recoderDataDotInfo = info;
    }

    public void clearRecoderDataDotInfo() {
        recoderDataDotInfo = null;
    }

    public EditDataDotInfo getEditDataDotInfo() {
        return editDataDotInfo;
    }

    public void setEditDataDotInfo(EditDataDotInfo info) {
        editDataDotInfo = info;
    }

    public void clearEditDataDotInfo() {
        editDataDotInfo = null;
    }
}
