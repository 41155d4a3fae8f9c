/*
 * Drives the quick range picker as a caller does. It builds the dialog with four tab labels and a
 * listener, then picks the second tab, whose start must equal TimeAreaUtils.getDay7()[0] formatted
 * to minutes. Next it opens the end field's wheel dialog, drags the minute wheel one row and
 * confirms. Confirming the outer dialog then delivers the start and end in milliseconds, the end
 * moved by one minute.
 */
package com.ww.datepicklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ww.datepicklibrary.R;
import com.ww.datepicklibrary.demo.DatePickQuickSelectTime;
import com.ww.datepicklibrary.utils.TimeAreaUtils;
import com.ww.datepicklibrary.widget.DatePickView;
import com.ww.datepicklibrary.widget.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J40: the date pickers, started as a caller starts them. */
@RunWith(RobolectricTestRunner.class)
public class DatePickTest {

    @Test
    public void quickSelectTabThenPickerGiveTheRange() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Holds the start and end reported by the listener, which only runs when the outer sure is
        // clicked.
        long[] got = new long[2];
        DatePickQuickSelectTime q = new DatePickQuickSelectTime(a)
                .initTabTxt("近30天", "近7天", "今天", "近1小时")
                .setOnQuickSelecListener((start, end) -> { got[0] = start; got[1] = end; })
                .show();
        Dialog d = q.getDialog();
        RadioGroup tabs = d.findViewById(R.id.radio_gp);
        // One radio child for each label, in the order passed to initTabTxt.
        assertEquals(4, tabs.getChildCount());
        assertEquals("近7天", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        // Index 0 of getDay7 is the range start that the second tab applies.
        long weekStart = TimeAreaUtils.INSTANCE.getDay7()[0];
        TextView start = d.findViewById(R.id.start_time);
        assertEquals(TimeAreaUtils.INSTANCE.parseDate("yyyy-MM-dd HH:mm", weekStart), start.getText().toString());

        // the end field opens the wheel dialog at the current end; sure hands back its time
        long end = q.getCurrentEndTime();
        d.findViewById(R.id.end_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotSame(d, picker);
        DatePickView wheels = picker.findViewById(R.id.date_pick_view);
        // The wheel view holds six wheels, and index 4 is the minute wheel.
        assertEquals(6, wheels.getChildCount());
        // drag the minute wheel by one row (up = a later minute, unless it is at 59)
        LoopView<?> minutes = (LoopView<?>) wheels.getChildAt(4);
        // At 59 the drag goes the other way, so the expected end is one minute earlier.
        int step = minutes.getSelectedItem() == 59 ? -1 : 1;
        // One row is taken as 32 sp in pixels. At a scaledDensity of 1 that is 32 px, so a step of
        // 1 moves the finger from y 300 to 268.
        float row = 32 * a.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 300 - step * row, 0));
        // The up event comes two seconds after the down, so the gesture ends on a slow move of one
        // row.
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, 300 - step * row, 0));
        picker.findViewById(R.id.sure).performClick();

        d.findViewById(R.id.sure).performClick();
        assertEquals(weekStart, got[0]);
        // The end is cut to whole seconds before the step is added. For example, 1000061500
        // becomes 1000061000 and, with a step of 1, 1000121000.
        assertEquals(end / 1000 * 1000 + step * 60_000L, got[1]);
    }
}
