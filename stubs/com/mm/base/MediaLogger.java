package com.mm.base;

import android.util.Log;

/** Stand-in for the media base library's record log: hands each line to the platform's log. */
public class MediaLogger {
    public static final String TAG = "RecordLog";

    public static void writeRecordLog(String line) {
        Log.i(TAG, line);
    }
}
