/*
 * Checks that a ModelLoadAdapter subclass may override just onFailed. The other three callbacks
 * must return without effect or exception, and only the overridden one records its message.
 */
package com.mm.mediasdk.download;

import static org.junit.Assert.assertEquals;

import com.immomo.resdownloader.ModelLoadCallback;

import org.junit.Test;

public class ModelLoadAdapterTest {
    @Test
    public void subclassGetsWhatItOverridesAndTheRestDoNothing() {
        StringBuilder failures = new StringBuilder();
        ModelLoadCallback callback = new ModelLoadAdapter() {
            @Override
            public void onFailed(String msg) {
                failures.append(msg);
            }
        };
        // None of these three are overridden, so each must return quietly.
        callback.onSuccess();
        callback.onProcess(1, 0.5);
        callback.onProcessDialogClose();
        callback.onFailed("no network");
        assertEquals("no network", failures.toString());
    }
}
