/*
 * Shows a full-screen month calendar for picking a day, marking each day that has stored report
 * data and highlighting the day passed in the starting intent. initData applies the theme color
 * and then builds the calendar. Inside that setup, markCalendar reads reports and their items
 * through GreenDaoManager to build the marker decorator before both decorators are attached.
 * Picking a day posts a MessageEvent on the default EventBus with the formatted day and closes the
 * screen. The arrow buttons page months, the month listener keeps the year/month header in step,
 * and tapping bottom_view closes without posting anything.
 */
package com.lansaza.active.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.widget.decorator.HistroyDataDecorator;
import com.lansaza.active.widget.decorator.HistroyDataSelectorDecorator;
import com.jess.arms.di.component.AppComponent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaterialCalendarActivity extends SuperActivity {


    /**
     * Calendar widget whose decorators, day labels, maximum date and listeners are set in
     * initCaleandarView.
     */
    @BindView(R.id.CalendarView)
    MaterialCalendarView materialCalendarView;

    /**
     * Header text showing the displayed month as year/month; it is written once in
     * initCaleandarView and rewritten on each month change.
     */
    @BindView(R.id.calendar_date)
    AppCompatTextView calendarDate;
    @BindView(R.id.calendar_next)
    AppCompatImageView calendarNext;
    @BindView(R.id.calendar_previous)
    AppCompatImageView previous;
    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.dialog_materialcalendar;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        // Forces the window to fill the screen in both directions rather than keep the size it
        // would otherwise get.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Only on API 26 (Android 8.0) is the orientation left unspecified; every other level
        // locks the screen to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        // The arrows, header text and selection circle all take the theme color before the
        // calendar is built.
        previous.setColorFilter(themeColor);
        calendarNext.setColorFilter(themeColor);
        calendarDate.setTextColor(themeColor);
        materialCalendarView.setSelectionColor(themeColor);
        initCaleandarView();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Decorator for the chosen day; it starts at the intent's day and is moved on each selection.
     */
    private HistroyDataSelectorDecorator selectorDecorator;
    /**
     * Decorator marking days with report data; markCalendar creates it, so it must exist before
     * addDecorators runs.
     */
    private HistroyDataDecorator histroyDataDecorator;

    private void initCaleandarView() {
        // The starting day comes from the currentDataTime string extra; TimeUtil converts it to a
        // CalendarDay for both the selector decorator and the widget's selected date.
        String currentDataTime =getIntent().getStringExtra("currentDataTime");
        CalendarDay cToday = CalendarDay.today();
        selectorDecorator =new HistroyDataSelectorDecorator();
        selectorDecorator.setDate(TimeUtil.formatStringDataCalendarDay(currentDataTime));

        // The widget's own title bar is hidden; the layout's header text and arrow buttons stand
        // in for it.
        materialCalendarView.setTopbarVisible(false);
        // markCalendar must run here, before addDecorators, because it is what creates
        // histroyDataDecorator; calling it later would hand null to the widget.
        markCalendar();
        materialCalendarView.setTileHeightDp(30);
        materialCalendarView.addDecorators(histroyDataDecorator,selectorDecorator);
        materialCalendarView.setSelectedDate(TimeUtil.formatStringDataCalendarDay(currentDataTime));

        // Day cells show only the bare day number, e.g. 7 rather than a padded 07.
        materialCalendarView.setDayFormatter(new DayFormatter() {

            @Override
            public String format(CalendarDay calendarDay) {
                String str = String.valueOf(calendarDay.getDay());
                return str;
            }
        });

        // Finds how many days the current month has (28 to 31). The maximum date then becomes the
        // last day of today's month, so the calendar cannot be paged or picked beyond it.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        int maximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        materialCalendarView.state().edit()
                .setMaximumDate(CalendarDay.from(cToday.getYear(), cToday.getMonth(), maximum))
                .commit();

        // The initial header is today's year and month joined by a slash, the same format
        // onMonthChanged writes later.
        calendarDate.setText( cToday.getYear()+ "/" + cToday.getMonth());

        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Joins year, month and day with hyphens and no zero padding, e.g. month 3 and day
                // 5 end in -3-5. TimeUtil.formatString turns this into the string carried by the
                // event.
                StringBuffer sb = new StringBuffer();
                sb.append(date.getYear()).append("-").append (date.getMonth()).append("-").append( date.getDay());
                // The selector moves and the event is posted before finish, so subscribers get the
                // chosen day as the screen closes.
                selectorDecorator.setDate(date);
                EventBus.getDefault().post(new MessageEvent(114,TimeUtil.formatString(sb.toString())));
                finish();
            }
        });

        materialCalendarView.setOnMonthChangedListener(new  OnMonthChangedListener(){
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Rewrites the header for the newly shown month, including pages reached through
                // the arrow buttons.
                StringBuffer sb = new StringBuffer();
                sb.append(date.getYear()).append("/").append(date.getMonth());
                calendarDate.setText(sb);
            }
        });

    }

    /**
     * Collects one CalendarDay per stored report that has at least one item for its report date
     * and a non-empty report time. Reports lacking either are skipped, and two reports on the same
     * day add that day twice.
     */
    private void markCalendar() {
        List<ReportData> list = GreenDaoManager.loadAllReport();
        ArrayList<CalendarDay> datas = new ArrayList<>();
        for (ReportData reportData : list){
            List<ReportItem> listItem = GreenDaoManager.loadTodayReportItem(reportData.getReport_date());
            if (listItem != null && listItem.size()>0){
                if (!StringUtils.isEmpty(reportData.getReport_time())){
                    // report time is stored in seconds
                    long time= (Long.valueOf(reportData.getReport_time())*1000);
                    // The millisecond value is read in the device's default time zone, so the
                    // marked day is the local calendar day of the report; e.g. a stored 90 becomes
                    // 90000 ms.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(time);
                    // Calendar.MONTH counts from 0, so 1 is added, e.g. index 0 becomes month 1.
                    CalendarDay calendarDay = CalendarDay.from(instance.get(Calendar.YEAR),instance.get(Calendar.MONTH)+1,instance.get(Calendar.DAY_OF_MONTH));
                    datas.add(calendarDay);
                }
            }
        }

        // The decorator is built only on the first call, while setDates runs on every call. A
        // later call therefore replaces the marked days instead of making a second decorator.
        if (histroyDataDecorator == null){
            histroyDataDecorator =new HistroyDataDecorator(this,R.drawable.circle_has_history_data,datas);
        }
        histroyDataDecorator.setDates(datas);
    }


    /**
     * Next and previous page the calendar, which fires onMonthChanged to update the header;
     * bottom_view closes the screen without posting a day.
     */
    @OnClick({R.id.bottom_view, R.id.calendar_next, R.id.calendar_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_view:
                finish();
                break;
            case R.id.calendar_next:
                materialCalendarView.goToNext();
                break;
            case R.id.calendar_previous:
                materialCalendarView.goToPrevious();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
