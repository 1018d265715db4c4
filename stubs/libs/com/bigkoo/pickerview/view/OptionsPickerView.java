// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Shows the options as one or two NumberPicker wheels in an AlertDialog. The submit button passes
 * the chosen indexes to the listener; cancel passes nothing.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final String submitText;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, String submitText) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.submitText = submitText;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) are the choices shown in the second wheel when the first is at i. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker first = new NumberPicker(context);
        fill(first, options1Items);
        wheels.addView(first);
        NumberPicker second = options2Items != null ? new NumberPicker(context) : null;
        if (second != null) {
            fill(second, secondColumn(0));
            first.setOnValueChangedListener((picker, oldValue, newValue) -> fill(second, secondColumn(newValue)));
            wheels.addView(second);
        }
        // Shown as an AlertDialog, not the library's own picker panel.
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(wheels)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok),
                        (dialog, which) -> listener.onOptionsSelect(
                                first.getValue(), second != null ? second.getValue() : 0, 0, null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private List<? extends T> secondColumn(int firstIndex) {
        return firstIndex < options2Items.size() ? options2Items.get(firstIndex) : Collections.<T>emptyList();
    }

    /** Puts the items' toString() on the wheel at 0; an empty list shows one blank row. */
    private static void fill(NumberPicker wheel, List<?> items) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
