/*
 * Covers the feedback form's rules. Submit is enabled only for non-blank text. An empty or
 * malformed contact is refused with a toast and nothing reaches the server. When the album
 * permission is refused, the app's settings page opens, and picking resumes once the permission is
 * allowed there. A full grid of four pictures changes the trailing entry until one picture is
 * deleted. Each picture uploads to the test server as soon as it is picked.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.lansaza.active.mvp.ui.activity.permission.ICAPermissionControlActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    @Test
    public void textAndAValidContactAreRequiredAlbumCanBeAllowedInSettingsAndFourPicturesAreKept() throws Exception {
        MainActivity main = TestSupport.loggedIn("rules-fb@example.com", "secret12");
        QuestionSubmitActivity feedback = Mine.open(main, "Feedback", QuestionSubmitActivity.class);
        EditText content = feedback.findViewById(R.id.et_question_content);
        EditText contact = feedback.findViewById(R.id.et_feedback_connect);
        View submit = feedback.findViewById(R.id.btn_question_submit);

        content.setText("   ");
        // Text made only of spaces leaves submit disabled.
        assertFalse(submit.isEnabled());
        content.setText("Weights jump");
        assertTrue(submit.isEnabled());
        // Each pair is a contact input and the toast expected after clicking submit.
        String[][] contacts = {{"", "Please enter your email"}, {"me@", "Please enter a valid email address"}};
        for (String[] c : contacts) {
            contact.setText(c[0]);
            submit.performClick();
            TestSupport.idle(300);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Neither refused submit sent any feedback.
        assertTrue(TestSupport.server().store.feedback.isEmpty());

        // four pictures fill the grid, so the "add" tile goes; deleting one brings it back
        RecyclerView grid = feedback.findViewById(R.id.rcy_question_img_pick);
        // While no picture is chosen, position 0 is the add tile.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        File[] four = new File[4];
        for (int i = 0; i < 4; i++) {
            four[i] = Mine.photo("p" + i + ".png", Color.GREEN);
        }
        // the system refuses at once (asked before, "don't ask again"): the app opens its settings;
        // the user allows the album there and comes back, and the picker opens
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tile's click queued the permission screen on the application. The test builds that
        // screen from the intent by hand so it can drive the result itself.
        ActivityController<ICAPermissionControlActivity> permission =
                Robolectric.buildActivity(ICAPermissionControlActivity.class, ask).setup();
        permission.get().findViewById(R.id.bt_open).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(permission.get()).getLastRequestedPermission();
        // Reporting a denial makes the screen open this package's application details settings
        // page.
        permission.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(permission.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + feedback.getPackageName(), settings.getDataString());
        permission.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Pause and stop mimic leaving for settings. The permission is granted while away, and on
        // restart the screen sees the grant and finishes.
        permission.restart().start().resume();
        assertTrue(permission.get().isFinishing());
        // The feedback screen started the picker for a result, not the permission screen, so the
        // intent is read from the feedback screen.
        Mine.picked(feedback, shadowOf(feedback).getNextStartedActivityForResult().intent, four);
        // The test waits until all four uploads are stored.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.server().store.files.size() == 4, 10000));
        TestSupport.idle(300);
        // With four pictures, every entry in the grid is a PNG.
        assertEquals("[image/png, image/png, image/png, image/png]", types(grid));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_delete).performClick();
        TestSupport.idle(100);
        // After the delete, the list ends with an entry whose mime type reads 76 in place of a
        // picture.
        assertEquals("[image/png, image/png, image/png, 76]", types(grid));
    }

    /**
     * Lists each adapter item's mime type in order, so picture entries and the other entry can be
     * told apart in one string comparison.
     */
    private static String types(RecyclerView grid) {
        List<String> types = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            types.add(((LocalMedia) item).getMimeType());
        }
        return types.toString();
    }
}
