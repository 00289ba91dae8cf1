// Stand-in for BlurKit (com.wonderkiln.blurkit, no registry serves it): nothing to set up.
package com.wonderkiln.blurkit;

import android.content.Context;

public class BlurKit {

    /**
     * Empty here; the library's init sets up RenderScript for blurring.
     */
    public static void init(Context context) {
    }
}
