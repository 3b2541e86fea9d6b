// Stand-in for Android-PickerView's IPickerViewData: an item that supplies its own text for a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
