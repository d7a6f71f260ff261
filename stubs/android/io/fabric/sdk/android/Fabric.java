// Stand-in for Fabric: with() starts nothing, since the Fabric service is shut down and no report is sent.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
