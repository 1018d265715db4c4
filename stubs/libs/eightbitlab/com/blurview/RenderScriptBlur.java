// Stand-in for BlurView (not served by the registry): only the members this app calls. It names the blur algorithm but does no blurring.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    /**
     * Unlike the library, this creates no RenderScript from context.
     */
    public RenderScriptBlur(Context context) {
    }
}
