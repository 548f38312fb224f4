// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.model;

/** An item that gives its own wheel text (other items show their toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
