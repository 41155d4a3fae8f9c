/*
 * Stand-in for 3DWheelPicker's com.wheelpicker.IDateTimePicker (published on JitPack only, not
 * reachable here; written from its callers): the picker handed back when a date is chosen.
 */
package com.wheelpicker;

public interface IDateTimePicker {
    /** The picked moment, in milliseconds since the epoch. */
    long getTime();
}
