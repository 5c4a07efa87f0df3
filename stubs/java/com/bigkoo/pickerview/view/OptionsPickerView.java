/* Stand-in for Android-PickerView's OptionsPickerView, written from this app's calls; not the library's code. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * One to three linked wheels: the second shows the list under the first wheel's item, the third
 * the list under the first two. Items show as text (a String, or the item's getPickerViewText()).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<? extends List<T>> options2;
    private List<? extends List<? extends List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;
    private int select1, select2, select3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int textColorCenter, int dividerColor) {
        super(context, layoutRes, customListener, textColorCenter, dividerColor);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheelRow.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2 == null ? null : addWheel();
        wheel3 = options3 == null ? null : addWheel();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> {
            fillWheel2(0);
            fillWheel3(0);
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillWheel3(0));
        }
        applySelection();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** The items shown first; kept if set before setPicker. */
    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (wheel1 != null) {
            applySelection();
        }
    }

    private void applySelection() {
        fill(wheel1, options1, select1);
        fillWheel2(select2);
        fillWheel3(select3);
    }

    private void fillWheel2(int selection) {
        if (wheel2 != null) {
            fill(wheel2, itemAt(options2, wheel1.getValue()), selection);
        }
    }

    private void fillWheel3(int selection) {
        if (wheel3 != null) {
            List<? extends List<T>> lists = itemAt(options3, wheel1.getValue());
            fill(wheel3, itemAt(lists, wheel2 == null ? 0 : wheel2.getValue()), selection);
        }
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selection) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selection, texts.length - 1)));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        // Any item whose class has a public getPickerViewText method is shown through it, found by
        // reflection. The library calls that method only for items that implement its
        // IPickerViewData interface and falls back to toString otherwise.
        try {
            Method getText = item.getClass().getMethod("getPickerViewText");
            Object text = getText.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (listener == null || wheel1 == null) {
            return;
        }
        listener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(),
                rootView);
    }
}
