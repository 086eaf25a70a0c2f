package com.lansaza.active.w4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class W4ScratchTest {
    @Test
    public void run() throws Exception {
        SPUtils.getInstance().put("uid", "1001");
        SPUtils.getInstance().put("token", "tok");
        SPUtils.getInstance().put("email", "a@b.c");
        AccountInfo a = new AccountInfo();
        a.setUid("1001"); a.setEmail("a@b.c"); a.setActive_suid("2001"); a.setMsuid("2001");
        GreenDaoManager.saveOrUpdateAccount(a);
        User u = new User();
        u.setUid("1001"); u.setSuid("2001"); u.setNickname("Ann"); u.setCreated_at("2024-01-01 10:00:00");
        u.setBirthday("1990-01-01"); u.setHeight(170); u.setWeight(60);
        GreenDaoManager.saveOrUpdateUser(u);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("NEXT " + next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lansaza.active.app.base.MessageEvent(105, food()));
        idle(5);
        android.widget.EditText w = main.findViewById(com.lansaza.active.R.id.edit_food_weight);
        for (char c : "150".toCharArray()) w.getText().append(c);
        idle(5);
        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(com.lansaza.active.R.id.rcy_home_list);
        print(rv, "");
        View rec = main.findViewById(com.lansaza.active.R.id.tv_home_confirm_record);
        System.out.println("REC enabled " + rec.isEnabled());
        rec.performClick();
        idle(20);
        System.out.println("items " + GreenDaoManager.loadTodayReportItem(com.lansaza.active.calc.TimeUtil.getCurrentDayYMD()));
        System.out.println("common " + GreenDaoManager.loadCommonlyUsed());
        com.ashokvarma.bottomnavigation.BottomNavigationBar bar = main.findViewById(com.lansaza.active.R.id.home_bottom_bar);
        bar.selectTab(1);
        idle(10);
        print(main.findViewById(com.lansaza.active.R.id.home_content_fl), "");
        main.findViewById(com.lansaza.active.R.id.iv_left_data).performClick();
        idle(2);
        System.out.println("TITLE " + ((TextView) main.findViewById(com.lansaza.active.R.id.toolbar_title)).getText());
        main.findViewById(com.lansaza.active.R.id.iv_right_data).performClick();
        idle(2);
        System.out.println("TITLE " + ((TextView) main.findViewById(com.lansaza.active.R.id.toolbar_title)).getText());
        main.findViewById(com.lansaza.active.R.id.toolbar_title).performClick();
        idle(2);
        Intent cal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CAL " + cal + " " + (cal == null ? null : cal.getExtras()));
        com.lansaza.active.mvp.ui.activity.MaterialCalendarActivity ca = Robolectric.buildActivity(com.lansaza.active.mvp.ui.activity.MaterialCalendarActivity.class, cal).setup().get();
        idle(2);
        print(ca.getWindow().getDecorView(), "");
        ((ViewGroup)((ViewGroup) ca.findViewById(com.lansaza.active.R.id.CalendarView)).getChildAt(2)).getChildAt(10).performClick(); idle(3);
        System.out.println("TITLE " + ((TextView) main.findViewById(com.lansaza.active.R.id.toolbar_title)).getText() + " cal finishing " + ca.isFinishing());
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lansaza.active.app.base.MessageEvent(114, com.lansaza.active.calc.TimeUtil.getCurrentDayYMD()));
        idle(3);
        main.findViewById(com.lansaza.active.R.id.tv_recording_analysis_report).performClick();
        idle(2);
        Intent rep = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("REP " + rep + " " + (rep == null ? null : rep.getExtras()));
        com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity ra = Robolectric.buildActivity(com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity.class, rep).setup().get();
        idle(2);
        print(ra.getWindow().getDecorView(), "");
        ra.findViewById(com.lansaza.active.R.id.tool_bar_img).performClick();
        idle(2);
        Intent sh = shadowOf(ra).getNextStartedActivityForResult().intent;
        System.out.println("SH " + sh + " " + sh.getExtras());
        com.lansaza.active.mvp.ui.report.NutritionReportShareActivity sa = Robolectric.buildActivity(com.lansaza.active.mvp.ui.report.NutritionReportShareActivity.class, sh).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("SHARE finishing " + sa.isFinishing() + " result " + shadowOf(sa).getResultCode() + " " + shadowOf(sa).getResultIntent());
        bar.selectTab(2);
        idle(10);
        print(main.findViewById(com.lansaza.active.R.id.home_content_fl), "");
    }
    static void idle(int n) throws Exception { for (int i = 0; i < n; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); } }
    static com.lansaza.active.mvp.model.entity.Food food() {
        com.lansaza.active.mvp.model.entity.Food f = new com.lansaza.active.mvp.model.entity.Food();
        f.setFood_id("F1"); f.setCid("0100"); f.setName("Apple"); f.setLanguage("en"); f.setQuantity(100);
        f.setKcal(52); f.setProtein(0.3); f.setFat(0.2); f.setCarbohydrates(14); f.setDietary_fiber(2.4); f.setVC(4.6);
        return f;
    }
    static void print(View v, String ind) {
        String s = ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "") + (v.getVisibility()==View.VISIBLE?"":" [hidden]");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
