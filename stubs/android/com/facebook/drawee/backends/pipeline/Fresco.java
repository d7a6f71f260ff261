// Replacement for Fresco's Fresco entry point: initialize only marks Fresco initialized, since SimpleDraweeView loads through Glide.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private static volatile boolean initialized;

    private Fresco() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
