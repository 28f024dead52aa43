// Stand-in for Android-PickerView's IPickerViewData (not served by any registry here): an item that gives the picker its own text (cn.bridarex.android.bean.JsonBean is meant to implement it).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
