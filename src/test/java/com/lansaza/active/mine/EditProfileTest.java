/*
 * Edits a profile on the personal-information screen. Birthday, height and weight are set in
 * imperial units through wheel dialogs. An avatar is then picked after the album and camera
 * permissions, uploaded to the test server and displayed through Glide. The wheels are driven by
 * the Mine helpers, which fire each picker's change listener as a real scroll would. Saving must
 * finish the screen and send a user record with metric height and weight plus unit flags. The
 * local database must hold the same values.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.widget.CircleImageView;
import com.luck.picture.lib.PictureSelectorOutsideEventManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void editsBirthdayHeightWeightInImperialUnitsAndTheAvatar() throws Exception {
        MainActivity main = TestSupport.loggedIn("ann@example.com", "secret12");
        FillUserInfoActivity fill = Mine.open(main, "Personal information", FillUserInfoActivity.class);
        TextView height = fill.findViewById(R.id.edt_data_height);
        TextView weight = fill.findViewById(R.id.edt_target_weight);
        // The seeded profile starts at 168 cm, which is what the height dialog converts from.
        assertEquals("168cm", height.getText().toString());

        fill.findViewById(R.id.edt_data_birthday).performClick();
        // Wheels come back from the front dialog left to right, here year, month and day.
        List<NumberPicker> date = Mine.wheels();
        Mine.scroll(date.get(0), "1988");
        Mine.scroll(date.get(1), "7");
        Mine.scroll(date.get(2), "15");
        Mine.tapInDialog("OK");
        // The label uses an abbreviated month, day and year, while the server later receives ISO
        // form.
        assertEquals("Jul.15,1988", ((TextView) fill.findViewById(R.id.edt_data_birthday)).getText().toString());

        height.performClick();
        List<NumberPicker> h = Mine.wheels();
        // The unit wheel is switched first because switching converts and relabels the number
        // wheels, which would overwrite numbers scrolled in beforehand.
        Mine.scroll(h.get(2), "inch");
        Mine.scroll(h.get(0), "70");
        Mine.scroll(h.get(1), ".5");
        Mine.tapInDialog("OK");
        assertEquals("70.5inch", height.getText().toString());

        weight.performClick();
        List<NumberPicker> w = Mine.wheels();
        Mine.scroll(w.get(2), "lb");
        Mine.scroll(w.get(0), "150");
        Mine.scroll(w.get(1), ".0");
        Mine.tapInDialog("OK");
        assertEquals("150.0lb", weight.getText().toString());

        // the avatar: album permission screen, then the picker, whose result the host hands back
        fill.findViewById(R.id.iv_user_avatar).performClick();
        // allowAlbum grants the image permission on the app's permission screen and returns the
        // picker intent that the profile screen started for a result.
        Intent picker = Mine.allowAlbum(fill);
        // the picker's own camera button asks the app for the camera through the event bridge
        boolean[] camera = {false};
        PictureSelectorOutsideEventManager.getInstance().setOnPermissionListener(() -> camera[0] = true);
        // Posting the camera event makes the app open a second permission screen, which allow
        // answers with the camera permission. The listener's flag proves the request came through.
        PictureSelectorOutsideEventManager.getInstance().postEvent(PictureSelectorOutsideEventManager.EVENT_CAMERA);
        Mine.allow(Manifest.permission.CAMERA);
        assertTrue(camera[0]);
        // A 40×40 red PNG in the cache is returned as the picker's compressed result.
        File photo = Mine.photo("face.png", Color.RED);
        Mine.picked(fill, picker, photo);
        CircleImageView avatar = fill.findViewById(R.id.iv_user_avatar);
        // shown from the server once uploaded: Glide's finished request on the view is for its URL
        assertTrue("uploaded avatar not shown", TestSupport.idleUntil(() -> {
            // The view tag holds Glide's request. It must be complete and its description must
            // contain the upload path, so the image shown comes from the server URL and not from
            // the local file.
            Object shown = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return shown instanceof Request && ((Request) shown).isComplete()
                    && shown.toString().contains("/files/upload/");
        }, 10000));
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        // The store holds only this upload, so its first key is the file name, and the stored
        // bytes must equal the PNG exactly.
        String name = TestSupport.server().store.files.keySet().iterator().next();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), TestSupport.server().store.files.get(name));

        fill.findViewById(R.id.edit_user_btn).performClick();
        assertTrue(TestSupport.idleUntil(fill::isFinishing, 10000));
        // The toast appears once the save succeeds and the screen finishes.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        String url = TestSupport.server().url() + "files/upload/" + name;
        JsonObject sent = TestSupport.server().store.accounts.get(SPUtils.getInstance().getString("uid")).users.get(0);
        assertEquals("1988-07-15", sent.get("birthday").getAsString());
        // 70.5 inches × 2.54 = 179.07 cm, which is sent as the integer 179.
        assertEquals(179, sent.get("height").getAsInt());
        // 150 lb × 0.45359 ≈ 68.04 kg.
        assertEquals(68.04, sent.get("target_weight").getAsDouble(), 0.01);
        // The unit flags keep the wheel choice, while the values themselves are sent in metric.
        assertEquals(1, sent.get("height_unit").getAsInt());
        assertEquals(1, sent.get("weight_unit").getAsInt());
        assertEquals(url, sent.get("photo").getAsString());
        // The local user is found by the account uid together with the suid carried in the server
        // record.
        User saved = GreenDaoManager.loadUser(SPUtils.getInstance().getString("uid"), sent.get("suid").getAsString());
        assertEquals("1988-07-15", saved.getBirthday());
        assertEquals(179, saved.getHeight());
        assertEquals(68.04, saved.getTarget_weight(), 0.01);
        assertEquals(url, saved.getPhoto());
    }
}
