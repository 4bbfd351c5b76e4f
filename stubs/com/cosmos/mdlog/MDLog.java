package com.cosmos.mdlog;

import android.util.Log;

/** Stand-in for the MDLog logging library: hands each line to the platform's log. */
public class MDLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
