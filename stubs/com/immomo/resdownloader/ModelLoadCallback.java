package com.immomo.resdownloader;

/** Stand-in for the resource downloader's model-load callback. */
public interface ModelLoadCallback {
    void onSuccess();

    void onFailed(String msg);

    void onProcess(int status, double progress);

    void onProcessDialogClose();
}
