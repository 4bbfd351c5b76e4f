/*
 * Gives the model load callbacks empty bodies, so a subclass can override only the events it cares
 * about.
 */
package com.mm.mediasdk.download;

import com.immomo.resdownloader.ModelLoadCallback;

public class ModelLoadAdapter implements ModelLoadCallback {
    @Override
    public void onSuccess() {
    }

    public void onFailed(String msg) {
    }

    public void onProcess(int status, double progress) {
    }

    public void onProcessDialogClose() {
    }
}
