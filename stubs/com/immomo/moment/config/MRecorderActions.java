package com.immomo.moment.config;

/** Stand-in for the recorder's listener interfaces that this SDK implements. */
public class MRecorderActions {
    public interface OnProcessProgressListener {
        void onProcessProgress(float progress);

        void onProcessFinished();
    }

    public interface OnErrorDotDataListener {
        void onError(int errorCode, String errorMsg);
    }
}
