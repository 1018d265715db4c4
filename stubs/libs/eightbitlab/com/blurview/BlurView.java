// Stand-in for BlurView (not served by the registry): only the members this app calls. It does not blur: it is a plain FrameLayout whose children are drawn over whatever lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns the settings facade; rootView would be the blurred content, which is never drawn here. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade();
    }
}
