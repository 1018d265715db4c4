// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each column; unused columns give 0. v is always null here. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
