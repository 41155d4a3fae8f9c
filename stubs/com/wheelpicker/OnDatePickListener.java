/*
 * Stand-in for 3DWheelPicker's com.wheelpicker.OnDatePickListener (JitPack only; written from its callers).
 */
package com.wheelpicker;

public interface OnDatePickListener {
    void onDatePicked(IDateTimePicker picker);
}
