/*
 * Builds a CalendarView inside an AppCompatActivity, steps the shown year forward once, taps a day
 * in one month page, and checks that the cell is selected and that the selected date carries the
 * new year. Before each read, layout() idles the main looper and then measures and lays out the
 * view at 1080 by 1920, so posted work and the nested lists have settled.
 */
package com.ww.datepicklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.databinding.ItemCalendarBinding;
import com.ww.datepicklibrary.widget.CalendarView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J40: the month calendar, bound through the app's data-binding mapper (it needs androidx.databinding.DataBinderMapperImpl). */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void calendarStepsTheYearAndSelectsATappedDay() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarView calendar = new CalendarView(a, null);
        a.setContentView(calendar);
        // The binding exposes the year switcher and the outer list of month pages.
        ItemCalendarBinding b = calendar.getDataBinding();
        layout(calendar);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year view shows one child at a time, and its current child starts at this year.
        assertEquals("" + year, ((TextView) b.yearText.getCurrentView()).getText().toString());

        ((ViewGroup) b.yearText.getParent()).getChildAt(5).performClick();   // »
        layout(calendar);

        // The outer list's page is itself a RecyclerView of day cells.
        RecyclerView days = (RecyclerView) b.recyclerView.getLayoutManager().findViewByPosition(132);
        // Taps the eleventh day cell of that page, then lays out again so the selected state is
        // redrawn.
        days.getChildAt(10).performClick();
        layout(calendar);
        TextView day = (TextView) days.getChildAt(10);
        assertTrue(day.isSelected());
        // The tapped cell's text must equal the selected day, and the year must be one past the
        // current one, which shows that the step was applied.
        assertEquals(day.getText().toString(), "" + calendar.getLastSelectDate().getDay());
        assertEquals(year + 1, calendar.getLastSelectDate().getYear());
    }

    private static void layout(View v) {
        // Idles first, so clicks that post work finish before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
