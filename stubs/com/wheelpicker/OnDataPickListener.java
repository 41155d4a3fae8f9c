/*
 * Stand-in for 3DWheelPicker's com.wheelpicker.OnDataPickListener (JitPack only; written from its
 * callers): the chosen entry's index, its shown text and the entry itself.
 */
package com.wheelpicker;

public interface OnDataPickListener<T> {
    void onDataPicked(int index, String val, T data);
}
