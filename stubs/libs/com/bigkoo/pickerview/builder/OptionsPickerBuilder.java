// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText;
    private String submitText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /** The wheels keep the platform NumberPicker look, so this styling is accepted and ignored. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** Ignored, as setDividerColor. */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    /** Ignored, as setDividerColor. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleText, submitText);
    }
}
