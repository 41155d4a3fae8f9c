/*
 * Stand-in for 3DWheelPicker's com.wheelpicker.DataPicker (JitPack only; written from its callers):
 * a bottom dialog with a title bar (cancel text on the left, title in the middle, confirm text on the
 * right) over NumberPicker wheels, for a date and time or for one entry of a list.
 */
package com.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataPicker {

    /** Shows the fields of the option's date mask starting at initDate; confirm hands back the picked time. */
    public static void pickDate(Context context, Date initDate, PickOption option, final OnDatePickListener listener) {
        final Calendar cal = Calendar.getInstance();
        if (initDate != null) {
            cal.setTime(initDate);
        }
        int mask = option.dateWitchVisible;
        int year = cal.get(Calendar.YEAR);
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker yearPicker = addWheel(wheels, mask, PickOption.YEAR, year - option.aheadYears, year + option.afterYears, year);
        final NumberPicker monthPicker = addWheel(wheels, mask, PickOption.MONTH, 1, 12, cal.get(Calendar.MONTH) + 1);
        final NumberPicker dayPicker = addWheel(wheels, mask, PickOption.DAY, 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hourPicker = addWheel(wheels, mask, PickOption.HOUR, 0, 23, cal.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minutePicker = addWheel(wheels, mask, PickOption.MINUTE, 0, 59, cal.get(Calendar.MINUTE));
        final NumberPicker secondPicker = addWheel(wheels, mask, PickOption.SECOND, 0, 59, cal.get(Calendar.SECOND));
        // The days follow the month and year shown.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);
        show(context, option, wheels, new Runnable() {
            @Override
            public void run() {
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.YEAR, yearPicker.getValue());
                cal.set(Calendar.MONTH, monthPicker.getValue() - 1);
                cal.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
                cal.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                cal.set(Calendar.MINUTE, minutePicker.getValue());
                cal.set(Calendar.SECOND, secondPicker.getValue());
                final long time = cal.getTimeInMillis();
                listener.onDatePicked(new IDateTimePicker() {
                    @Override
                    public long getTime() {
                        return time;
                    }
                });
            }
        });
    }

    /** Shows one wheel over the list, at initData; confirm hands back the chosen entry. */
    public static <T> void pickData(Context context, T initData, final List<? extends T> data, PickOption option,
                                    final OnDataPickListener<T> listener) {
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker picker = new NumberPicker(context);
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            picker.setDisplayedValues(labels);
        }
        picker.setValue(Math.max(0, data.indexOf(initData)));
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        show(context, option, wheels, new Runnable() {
            @Override
            public void run() {
                int index = picker.getValue();
                if (index < data.size()) {
                    T item = data.get(index);
                    listener.onDataPicked(index, String.valueOf(item), item);
                }
            }
        });
    }

    private static NumberPicker addWheel(LinearLayout wheels, int mask, int field, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setTag(field);
        if ((mask & field) != 0) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return picker;
    }

    private static void show(Context context, PickOption option, View wheels, final Runnable onConfirm) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = titleText(context, option.leftTitleText, option.leftTitleColor, pad);
        TextView middle = titleText(context, option.middleTitleText, Color.BLACK, pad);
        middle.setGravity(Gravity.CENTER);
        TextView right = titleText(context, option.rightTitleText, option.rightTitleColor, pad);
        bar.addView(left);
        bar.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(right);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView titleText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
