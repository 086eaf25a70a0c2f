/*
 * Walks three settings screens from the Mine tab and checks that each choice reaches every place
 * that uses it. Picking ounces and leaving the screen stores unit 3 on the server and in the local
 * account, and relabels Home. A theme colour is saved by its resource id and recolours Home's bar
 * and text at once. A language switch stores the locale, loads that language's texts and restarts
 * the app at the splash screen in a fresh task.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.LanguageSettingActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.SplashActivity;
import com.lansaza.active.mvp.ui.activity.ThemeActivity;
import com.lansaza.active.mvp.ui.activity.UnitSettingActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void unitThemeAndLanguageApplyToTheApp() {
        MainActivity main = TestSupport.loggedIn("set@example.com", "secret12");
        String uid = SPUtils.getInstance().getString("uid");

        UnitSettingActivity units = Mine.open(main, "Unit settings", UnitSettingActivity.class);
        // Finds the option by its visible text anywhere in the content view.
        TestSupport.textIn(units.findViewById(android.R.id.content), "oz").performClick();
        // The toolbar image closes the screen; the unit is saved as part of leaving, so the test
        // waits for finishing before reading the server.
        units.findViewById(R.id.tool_bar_img).performClick();
        assertTrue(TestSupport.idleUntil(units::isFinishing, 10000));
        // The server, the locally stored account and Home's label must all agree on 3 for ounces.
        assertEquals(3, TestSupport.server().store.accounts.get(uid).unit);
        assertEquals(3, AccountHelper.loadAccount().getUnit());
        assertEquals("Unit:oz", ((TextView) main.findViewById(R.id.tv_home_unit)).getText().toString());

        ThemeActivity theme = Mine.open(main, "Theme", ThemeActivity.class);
        RecyclerView colours = theme.findViewById(R.id.rcy_color);
        // Sixteen colour swatches; position 5 maps to theme_color5.
        assertEquals(16, colours.getAdapter().getItemCount());
        colours.findViewHolderForAdapterPosition(5).itemView.performClick();
        TestSupport.idle(100);
        // The preference holds the colour's resource id, not the resolved colour value.
        assertEquals(R.color.theme_color5, SPUtils.getInstance().getInt("Theme"));
        int colour = ContextCompat.getColor(main, R.color.theme_color5);
        // Main is still alive behind the theme screen, so its views must have been recoloured in
        // place.
        assertEquals(colour, ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).getActiveColor());
        assertEquals(colour, ((TextView) main.findViewById(R.id.tv_home_select_food)).getCurrentTextColor());

        // the list is the one the server offered; the switch loads that language's texts
        LanguageSettingActivity language = Mine.open(main, "Language", LanguageSettingActivity.class);
        RecyclerView list = language.findViewById(R.id.rcy_language_setting);
        // Only the two languages the server offered are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView deutsch = TestSupport.textIn(list, "Deutsch");
        ((android.view.View) deutsch.getParent()).performClick();
        assertEquals("de", SPUtils.getInstance().getString("language"));
        assertEquals("DE", SPUtils.getInstance().getString("country"));
        // The translated strings come from the local database, so this shows the German texts were
        // fetched and stored.
        assertEquals("Anmelden", GreenDaoManager.getLanguageValue("login"));
        assertEquals(Locale.GERMAN.getLanguage(), Locale.getDefault().getLanguage());
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Both screens close, and the app is started again from the splash screen.
        assertTrue(main.isFinishing() && language.isFinishing());
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // Masking keeps only the clear-task bit, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
