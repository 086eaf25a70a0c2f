package com.lansaza.active.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        SPUtils.getInstance().put("uid", "7");
        SPUtils.getInstance().put("token", "tok");
        SPUtils.getInstance().put("email", "a@b.c");
        SPUtils.getInstance().put("isLogin", true);
        AccountInfo a = new AccountInfo();
        a.setUid("7"); a.setEmail("a@b.c"); a.setMsuid("70"); a.setActive_suid("70");
        GreenDaoManager.saveOrUpdateAccount(a);
        User u = new User();
        u.setUid("7"); u.setSuid("70"); u.setNickname("Ann"); u.setSex(1); u.setBirthday("1990-02-03");
        u.setHeight(170); u.setTarget_weight(60f); u.setCreated_at("2024-01-01 10:00:00");
        GreenDaoManager.saveOrUpdateUser(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = main.findViewById(R.id.rcy_user_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        print(rv, "");
        String[] rows = {"Personal information", "Personal recommended intake", "Theme", "Language", "Unit settings", "Feedback", "FAQ", "Privacy policy", "About us"};
        for (String row : rows) {
            TextView tv = find(rv, row);
            tv.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("ROW " + row + " -> " + (next == null ? null : next.getComponent().getClassName() + " " + next.getExtras()));
            if (next == null) continue;
            try {
                android.app.Activity act = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                print(act.getWindow().getDecorView(), "    ");
            } catch (Throwable e) {
                System.out.println("FAILED " + row);
                e.printStackTrace(System.out);
            }
        }
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static void print(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
