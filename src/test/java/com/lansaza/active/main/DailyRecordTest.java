/*
 * Drives one logged-in user through the records tab from start to finish. Three meals are recorded
 * through the home tab. The test then steps the day back and forth, picks days in the calendar,
 * and opens the analysis report and shares its image. Finally it deletes the meals first by swipe
 * and then by selection. Everything runs in one method because each step depends on the state the
 * last one left, and the records list, the day summary and the stub server's account are read
 * again after each action. The helpers open the calendar past the title's tap throttle, reach a
 * view inside a laid-out row, and read the day's calorie total from the summary header.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.MaterialCalendarActivity;
import com.lansaza.active.mvp.ui.fragment.recording.RecordHeaderAdapter;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.lansaza.active.mvp.ui.report.NutritionReportShareActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordTest {

    @Test
    public void daysCalendarReportShareAndDeletes() throws Exception {
        MainActivity main = TestSupport.loggedIn("daily@example.com", "secret123");
        Store.Account account = MainFlow.account("daily@example.com");
        // Worked kcal: the apple at 150 g and 52 per 100 g gives 78, and the other two give 89 and
        // 86.4. The day therefore totals 253.4, the figure the report shows later.
        MainFlow.record(main, MainFlow.food("060001"), "150");
        MainFlow.record(main, MainFlow.food("060002"), "100");
        MainFlow.record(main, MainFlow.food("110001"), "60");
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(1);
        TestSupport.idle(100);
        TextView title = main.findViewById(R.id.toolbar_title);
        RecyclerView rows = main.findViewById(R.id.rcy_recording_data_list);
        // Three meals make four items. Row 0 carries the report, edit and delete controls used
        // below, and the meals follow from row 1.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(78 + 89 + 86.4, dayCalories(main), 1e-9);

        // Previous and next day; never past today.
        TestSupport.click(main.findViewById(R.id.iv_right_data));
        assertEquals("Today", title.getText().toString());
        TestSupport.click(main.findViewById(R.id.iv_left_data));
        assertEquals(TimeUtil.formatStringData(TimeUtil.subDay(TimeUtil.getCurrentDayYMD())), title.getText().toString());
        // Yesterday has no meals, and with nothing to show even row 0 is absent, so the count is 0
        // rather than 1.
        assertEquals(0, rows.getAdapter().getItemCount());
        TestSupport.click(main.findViewById(R.id.iv_right_data));
        assertEquals("Today", title.getText().toString());
        assertEquals(4, rows.getAdapter().getItemCount());
        // The empty day keeps the one report id made for this user when it was opened.
        String yesterday = TimeUtil.subDay(TimeUtil.getCurrentDayYMD());
        // Two calls for the same day must return the same id; a call that made a fresh id each
        // time would fail here.
        assertEquals(GreenDaoManager.loadTodayReportId(yesterday), GreenDaoManager.loadTodayReportId(yesterday));

        // The calendar: 1-based months, today marked as having data and selected.
        CalendarDay today = CalendarDay.today();
        MaterialCalendarActivity calendar = openCalendar(main);
        TextView month = calendar.findViewById(R.id.calendar_date);
        assertEquals(today.getYear() + "/" + today.getMonth(), month.getText().toString());
        // textIn finds the cell by its day number. Today has data, so its cell carries a
        // background drawable.
        TextView todayCell = TestSupport.textIn(calendar.findViewById(R.id.CalendarView), String.valueOf(today.getDay()));
        assertTrue(todayCell.isSelected());
        assertNotNull(todayCell.getBackground());
        TestSupport.click(calendar.findViewById(R.id.calendar_previous));
        // This is day 15 of the previous month, with January wrapping back to December of the year
        // before. Every month has a 15th, so the cell always exists.
        CalendarDay before = today.getMonth() == 1 ? CalendarDay.from(today.getYear() - 1, 12, 15)
                : CalendarDay.from(today.getYear(), today.getMonth() - 1, 15);
        assertEquals(before.getYear() + "/" + before.getMonth(), month.getText().toString());
        TextView day15 = TestSupport.textIn(calendar.findViewById(R.id.CalendarView), "15");
        // That day has no meals, so unlike today its cell has no background.
        assertNull(day15.getBackground());
        TestSupport.click(day15);
        // Picking a day closes the calendar and moves the records tab to that day.
        assertTrue(calendar.isFinishing());
        // The title pads the month to two digits, so month 3 shows as 03 between the year and the
        // 15.
        assertEquals(String.format("%d/%02d/15", before.getYear(), before.getMonth()), title.getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
        // A second open relies on openCalendar's wait, since the title was tapped moments before.
        calendar = openCalendar(main);
        TestSupport.click(TestSupport.textIn(calendar.findViewById(R.id.CalendarView), String.valueOf(today.getDay())));
        assertEquals("Today", title.getText().toString());
        assertEquals(4, rows.getAdapter().getItemCount());

        // The analysis report and its image, shared as a JPEG through the FileProvider.
        TestSupport.click(row(rows, 0, R.id.tv_recording_analysis_report));
        // next returns the activity the tap started. Its first row shows today's date and the
        // day's 253.4 kcal (78 + 89 + 86.4).
        NutritionAnalysisReportActivity report = TestSupport.next(NutritionAnalysisReportActivity.class);
        assertEquals(TimeUtil.formatStringData(TimeUtil.getCurrentDayYMD()),
                ((TextView) report.findViewById(R.id.rcy_nutrition_report).findViewById(R.id.tv_nutrition_report_time)).getText().toString());
        assertNotNull(TestSupport.textIn(report.findViewById(R.id.rcy_nutrition_report), "253.4"));
        TestSupport.click(report.findViewById(R.id.tool_bar_img));
        // The share screen is started for a result with request code 55. Robolectric only records
        // that intent, so the test builds the share activity from it by hand.
        ShadowActivity.IntentForResult forShare = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(55, forShare.requestCode);
        NutritionReportShareActivity share = Robolectric.buildActivity(NutritionReportShareActivity.class, forShare.intent).setup().get();
        // The share screen writes the image and finishes on its own; it is given up to five
        // seconds.
        assertTrue(TestSupport.idleUntil(share::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        Uri image = shadowOf(share).getResultIntent().getParcelableExtra("value");
        assertEquals("com.galvilio.nutridays.cameraalbum.fileprovider", image.getAuthority());
        // The result URI's last segment names the JPEG under the cache's images folder. A
        // non-empty file shows the image was really written.
        File jpeg = new File(new File(share.getCacheDir(), "images"), image.getLastPathSegment());
        assertTrue(jpeg.length() > 0);
        // Handing the share result back to the report makes it start the chooser, whose wrapped
        // SEND intent carries the same URI.
        shadowOf(report).receiveResult(forShare.intent, Activity.RESULT_OK, shadowOf(share).getResultIntent());
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // One row deleted by its swipe button, then two selected in edit mode.
        ReportItem first = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD()).get(0);
        TestSupport.click(row(rows, 1, R.id.btnDelete));
        assertTrue(TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        // The server keeps the deleted item and flags it with is_deleted 1.
        assertEquals(1, account.items.get(first.getData_id()).get("is_deleted").getAsInt());
        // The total drops by that item's kcal per 100 g times its grams over 100.
        assertEquals(78 + 89 + 86.4 - first.getKcal() * first.getWeight_g() / 100, dayCalories(main), 1e-9);
        TestSupport.click(row(rows, 0, R.id.tv_recording_analysis_report_edit));
        // Edit mode shows a checkbox on each meal row.
        assertEquals(View.VISIBLE, row(rows, 1, R.id.ckb_select_option).getVisibility());
        // Delete with nothing ticked only shows a toast and removes nothing.
        TestSupport.click(row(rows, 0, R.id.tv_recording_analysis_report_delete));
        assertEquals("Please select the records to delete", ShadowToast.getTextOfLatestToast());
        // Tapping a row's root toggles its selection; the two remaining meals sit at rows 1 and 2.
        TestSupport.click(row(rows, 1, R.id.root_report_edit));
        TestSupport.click(row(rows, 2, R.id.root_report_edit));
        TestSupport.click(row(rows, 0, R.id.tv_recording_analysis_report_delete));
        assertTrue(TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 0, 5000));
        assertEquals(0, GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD()).size());
        // Every server item ends flagged as deleted, including the one swiped away earlier.
        assertTrue(account.items.values().stream().allMatch(i -> i.get("is_deleted").getAsInt() == 1));
    }

    /**
     * Returns the calendar activity that the title tap starts. The 1.1 s wait makes every call
     * cost over a second of real time.
     */
    private static MaterialCalendarActivity openCalendar(MainActivity main) throws InterruptedException {
        // The title ignores a tap within a second of the last one.
        Thread.sleep(1100);
        TestSupport.click(main.findViewById(R.id.toolbar_title));
        return TestSupport.next(MaterialCalendarActivity.class);
    }

    private static View row(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would end the test with a NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static double dayCalories(MainActivity main) {
        RecyclerView summary = main.findViewById(R.id.rcy_recording_list);
        // Index 1 of the header adapter's data is the calorie entry, the same position the home
        // tab's list uses.
        IngredientInfo calories = ((RecordHeaderAdapter) summary.getAdapter()).getData().get(1);
        return calories.getCount();
    }
}
