// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;

/** One wheel of numbers from setRange; submit reports the chosen index and number. */
public class NumberPicker extends SinglePicker<Number> {

    public NumberPicker(Activity activity) {
        super(activity, new ArrayList<Number>());
    }

    /** Numbers start, start + step, ... up to end inclusive. */
    public void setRange(int start, int end, int step) {
        items.clear();
        for (int i = start; i <= end; i += step) {
            items.add(i);
        }
    }

    /** Preselects the given number if it is in the range. */
    public void setSelectedItem(int number) {
        int index = items.indexOf(number);
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }

    public void setOnNumberPickListener(final OnNumberPickListener listener) {
        setOnItemPickListener((index, item) -> listener.onNumberPicked(index, item));
    }

    public abstract static class OnNumberPickListener {
        public abstract void onNumberPicked(int index, Number item);
    }
}
