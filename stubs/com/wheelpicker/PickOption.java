/*
 * Stand-in for 3DWheelPicker's com.wheelpicker.PickOption (JitPack only; written from its callers):
 * the picker dialog's title bar texts and colours, which date fields show, and the year range.
 */
package com.wheelpicker;

import android.content.Context;
import android.graphics.Color;

public class PickOption {

    /** Bits of setDateWitchVisible: which fields of a date the picker shows. */
    public static final int YEAR = 1 << 1;
    public static final int MONTH = 1 << 2;
    public static final int DAY = 1 << 3;
    public static final int HOUR = 1 << 4;
    public static final int MINUTE = 1 << 5;
    public static final int SECOND = 1 << 6;

    String leftTitleText = "";
    String middleTitleText = "";
    String rightTitleText = "";
    int leftTitleColor = Color.BLACK;
    int rightTitleColor = Color.BLACK;
    int dateWitchVisible = YEAR | MONTH | DAY;
    int aheadYears = 100;
    int afterYears = 100;

    public static Builder getPickDefaultOptionBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final PickOption option = new PickOption();

        public Builder setLeftTitleText(String text) {
            option.leftTitleText = text;
            return this;
        }

        public Builder setMiddleTitleText(String text) {
            option.middleTitleText = text;
            return this;
        }

        public Builder setRightTitleText(String text) {
            option.rightTitleText = text;
            return this;
        }

        public Builder setLeftTitleColor(int color) {
            option.leftTitleColor = color;
            return this;
        }

        public Builder setRightTitleColor(int color) {
            option.rightTitleColor = color;
            return this;
        }

        /** A mix of YEAR, MONTH, DAY, HOUR, MINUTE and SECOND. */
        public Builder setDateWitchVisible(int witchVisible) {
            option.dateWitchVisible = witchVisible;
            return this;
        }

        /** How many years before this one the year field offers. */
        public Builder setAheadYears(int years) {
            option.aheadYears = years;
            return this;
        }

        /** How many years after this one the year field offers. */
        public Builder setAfterYears(int years) {
            option.afterYears = years;
            return this;
        }

        public PickOption build() {
            return option;
        }
    }
}
