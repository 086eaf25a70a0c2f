/*
 * Checks the main screen's shell in one run. It covers the consent dialog on a Chinese-language
 * start, the three bottom tabs and which fragment is visible after each switch, the status bar
 * colour per tab, and the recolouring on a theme event. It ends with the double back press that
 * exits. Because that exit calls System.exit, the test installs a security manager that turns the
 * exit into an exception, and removes it in the finally block.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.content.ContextCompat;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.fragment.MineFragment;
import com.lansaza.active.mvp.ui.fragment.home.HomeFragment;
import com.lansaza.active.mvp.ui.fragment.recording.RecordingFragment;
import com.lansaza.active.preferences.GetPreferencesValue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void tabsSwitchBarsTakeTheThemeAndDoubleBackLeaves() {
        // A Chinese language setting without consent yet: Main asks for it.
        SPUtils.getInstance().put("language", "zh_hans");
        MainActivity main = TestSupport.loggedIn("shell@example.com", "secret123");
        // The dialog is found by its title text and confirmed with its agree button, after which
        // the consent is stored.
        MainFlow.press(MainFlow.dialog(main, "用户协议与隐私政策"), "同意");
        assertTrue(GetPreferencesValue.getPrivacySign());
        assertNull(MainFlow.dialog(main, "用户协议与隐私政策"));

        BottomNavigationBar bar = main.findViewById(R.id.home_bottom_bar);
        HomeFragment home = main.findFragment(HomeFragment.class);
        RecordingFragment record = main.findFragment(RecordingFragment.class);
        MineFragment mine = main.findFragment(MineFragment.class);
        assertNotNull(TestSupport.textIn(bar, "Home"));
        assertNotNull(TestSupport.textIn(bar, "Records"));
        assertNotNull(TestSupport.textIn(bar, "Me"));
        assertTrue(home.isSupportVisible());
        // Before any theme change, the bar's active colour is colorPrimary.
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), bar.getActiveColor());

        bar.selectTab(1);
        TestSupport.idle(100);
        assertTrue(record.isSupportVisible() && !home.isSupportVisible() && !mine.isSupportVisible());
        // The records tab paints the status bar with the theme colour, and the Me tab paints it
        // with main_bg.
        assertEquals(ViewUtil.getThemeColor(), main.getWindow().getStatusBarColor());
        bar.selectTab(2);
        TestSupport.idle(100);
        assertTrue(mine.isSupportVisible() && !record.isSupportVisible());
        assertEquals(ContextCompat.getColor(main, R.color.main_bg), main.getWindow().getStatusBarColor());
        bar.selectTab(0);
        TestSupport.idle(100);
        assertTrue(home.isSupportVisible() && !mine.isSupportVisible());

        // A new theme colour (the theme screen posts 106) recolours the bar.
        SPUtils.getInstance().put("Theme", R.color.theme_color3);
        // The colour is stored first because the event itself carries only -1L.
        EventBus.getDefault().post(new MessageEvent(106, -1L));
        TestSupport.idle(100);
        assertEquals(ContextCompat.getColor(main, R.color.theme_color3), bar.getActiveColor());
        bar.selectTab(1);
        TestSupport.idle(100);
        // ViewUtil.getThemeColor now reflects the stored colour.
        assertEquals(ViewUtil.getThemeColor(), main.getWindow().getStatusBarColor());

        // Back once warns, back again within 2 s finishes everything and ends the process.
        main.onBackPressed();
        // The first press only shows a toast.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // checkPermission allows everything, including setting the manager back to null. checkExit
        // turns System.exit into an exception so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException e) {
            // The exit is called with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Main also finished itself and killed its own process, which Robolectric's process shadow
        // records.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
