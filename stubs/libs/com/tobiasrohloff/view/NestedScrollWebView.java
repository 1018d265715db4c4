// Stand-in for NestedScrollWebView (not served by the registry): only the members this app calls. It is a plain WebView that does not pass its scrolling on to a nested-scrolling parent.
package com.tobiasrohloff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView {

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
