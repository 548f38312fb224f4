// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** One wheel of items, shown by their toString(); submit reports the chosen index and item. */
public class SinglePicker<T> extends WheelPicker {
    protected final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private String label = "";
    private OnItemPickListener<T> listener;
    private android.widget.NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectedIndex(int index) { selectedIndex = index; }

    /** Text shown after the wheel, e.g. a unit. */
    public void setLabel(String label) { this.label = label; }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { this.listener = listener; }

    @Override
    protected void makeWheels(LinearLayout row) {
        wheel = addWheel(row, label);
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        setItems(wheel, names, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = wheel.getValue();
        if (listener != null) {
            listener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
