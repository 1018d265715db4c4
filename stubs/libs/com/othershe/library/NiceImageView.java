// Stand-in for NiceImageView (not served by the registry): only the members this app calls. It is a plain ImageView: no rounded corners, circle clipping or borders.
package com.othershe.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
