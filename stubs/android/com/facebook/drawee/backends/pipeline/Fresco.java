// Replacement for Fresco's Fresco entry point: initialize has nothing to set up, since SimpleDraweeView loads through Glide.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
