package com.ww.libs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.R;
import com.ww.datepicklibrary.databinding.ItemCalendarBinding;
import com.ww.datepicklibrary.demo.DatePickQuickSelectTime;
import com.ww.datepicklibrary.utils.TimeAreaUtils;
import com.ww.datepicklibrary.widget.CalendarView;
import com.ww.datepicklibrary.widget.DatePickView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J40: the date pickers, started as a caller starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Libs2DatePickTest {

    @Test
    public void quickSelectTabThenPickerGiveTheRange() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long[] got = new long[2];
        DatePickQuickSelectTime q = new DatePickQuickSelectTime(a)
                .initTabTxt("近30天", "近7天", "今天", "近1小时")
                .setOnQuickSelecListener((start, end) -> { got[0] = start; got[1] = end; })
                .show();
        Dialog d = q.getDialog();
        RadioGroup tabs = d.findViewById(R.id.radio_gp);
        assertEquals(4, tabs.getChildCount());
        assertEquals("近7天", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        long weekStart = TimeAreaUtils.INSTANCE.getDay7()[0];
        TextView start = d.findViewById(R.id.start_time);
        assertEquals(TimeAreaUtils.INSTANCE.parseDate("yyyy-MM-dd HH:mm", weekStart), start.getText().toString());

        // the end field opens the wheel dialog at the current end; sure hands back its time
        long end = q.getCurrentEndTime();
        d.findViewById(R.id.end_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotSame(d, picker);
        DatePickView wheels = picker.findViewById(R.id.date_pick_view);
        assertEquals(6, wheels.getChildCount());
        picker.findViewById(R.id.sure).performClick();

        d.findViewById(R.id.sure).performClick();
        assertEquals(weekStart, got[0]);
        assertEquals(end / 1000 * 1000, got[1]);
    }

    @Test
    public void calendarStepsTheYearAndSelectsATappedDay() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarView calendar = new CalendarView(a, null);
        a.setContentView(calendar);
        ItemCalendarBinding b = calendar.getDataBinding();
        layout(calendar);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("" + year, title(b));

        ((ViewGroup) b.yearText.getParent()).getChildAt(5).performClick();   // »
        layout(calendar);
        assertEquals("" + (year + 1), title(b));

        RecyclerView days = (RecyclerView) b.recyclerView.getLayoutManager().findViewByPosition(132);
        TextView day = (TextView) days.getChildAt(10);
        day.performClick();
        assertTrue(day.isSelected());
        assertEquals(day.getText().toString(), "" + calendar.getLastSelectDate().getDay());
        assertEquals(year + 1, calendar.getLastSelectDate().getYear());
    }

    /** The year the header was last given (the switcher's text views take turns). */
    private static String title(ItemCalendarBinding b) {
        TextView first = (TextView) b.yearText.getChildAt(0), second = (TextView) b.yearText.getChildAt(1);
        return first.getText().length() > 0 && !first.getText().equals(second.getText()) && second.getText().length() == 0
                ? first.getText().toString() : second.getText().toString();
    }

    private static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
