// Stand-in for Google Maps' MapsInitializer: nothing needs setting up, as the stand-in map uses no Google Play services.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
