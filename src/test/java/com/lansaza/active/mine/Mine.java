package com.lansaza.active.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.permission.ICAPermissionControlActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The user's part on the Mine tab and the screens behind it: tabs, rows, dialogs and wheels. */
final class Mine {
    private Mine() {
    }

    /** Selects the Mine tab and taps the row showing text; returns the screen the app opens. */
    static <T extends Activity> T open(MainActivity main, String row, Class<T> screen) {
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        TestSupport.idle(100);
        RecyclerView list = main.findViewById(R.id.rcy_user_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView only binds holders that are laid out. Each position is scrolled into
            // view first, and a null holder is skipped.
            list.scrollToPosition(i);
            TestSupport.idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView tv = holder == null ? null : TestSupport.textIn(holder.itemView, row);
            if (tv != null) {
                tv.performClick();
                // The first row containing the text is tapped, and the screen it starts is
                // returned.
                return TestSupport.next(screen);
            }
        }
        // Fails when no row in the list shows the text.
        throw new AssertionError("no row " + row);
    }

    /** Allows the permission on the permission screen the app opened, as the user and the system do. */
    static void allow(String permission) {
        ICAPermissionControlActivity screen = TestSupport.next(ICAPermissionControlActivity.class);
        screen.findViewById(R.id.bt_open).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The screen must ask for this permission and nothing else.
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        // The permission is granted on the application before the result is delivered, so any
        // check the screen makes afterwards already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the permission screen closes itself.
        assertTrue(screen.isFinishing());
    }

    /** Allows the album for host; returns the picture picker the app then starts for a result. */
    static Intent allowAlbum(Activity host) {
        allow(Manifest.permission.READ_MEDIA_IMAGES);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        // The picker must resolve to exactly one activity declared in the manifest.
        assertEquals("picker not in the manifest", 1, host.getPackageManager().queryIntentActivities(picker, 0).size());
        return picker;
    }

    /** Hands the picker's result back to host: the images, compressed to themselves, as chosen. */
    static void picked(Activity host, Intent picker, File... images) {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (File image : images) {
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            media.setMimeType("image/png");
            // The compressed path is the original file, so the app uploads exactly these bytes.
            media.setCompressed(true);
            media.setCompressPath(image.getPath());
            chosen.add(media);
        }
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    }

    /** A small one-colour PNG in the app's cache, as a photo on the device. */
    static File photo(String name, int colour) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 40 × 40 pixels in one colour keeps the file small.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the button showing text in the dialog in front. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView button = TestSupport.textIn(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", button);
        button.performClick();
        TestSupport.idle(50);
    }

    /** The visible wheels of the picker dialog in front, left to right. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth-first, so wheels come out in child order. Hidden wheels are
     * skipped, so indices count only the visible ones.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            if (v.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Scrolls a wheel to the row with the label as the user does, with its change callback. */
    static void scroll(NumberPicker wheel, String label) {
        String[] labels = wheel.getDisplayedValues();
        int to = -1;
        // If several labels match, the last one wins. If none matches, the target stays -1.
        for (int i = 0; labels != null && i < labels.length; i++) {
            if (labels[i].equals(label)) {
                to = i;
            }
        }
        // A wheel without displayed labels takes the label as its numeric value.
        if (labels == null) {
            to = Integer.parseInt(label);
        }
        int from = wheel.getValue();
        wheel.setValue(to);
        // setValue does not notify the listener, so the change callback is called here as the
        // user's scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
    }
}
