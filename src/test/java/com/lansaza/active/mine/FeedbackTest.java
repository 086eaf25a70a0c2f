/*
 * Sends a complete feedback: the text, a changed contact, two pictures uploaded as they are
 * picked, and the app's log folder zipped and uploaded on submit. Bluetooth is granted and enabled
 * first so that the app stores a log path in preferences. A file written to that path must appear
 * in the zip and be deleted after sending. The test then checks the record in the test server's
 * feedback list field by field and resolves the picture and log URLs back to stored bytes.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsTextContactPicturesAndTheZippedLogs() throws Exception {
        // with Bluetooth usable the device manager starts and the app logs into its folder
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter.getDefaultAdapter().enable();
        MainActivity main = TestSupport.loggedIn("fb@example.com", "secret12");
        // The log path is stored asynchronously after login, so the test waits until it is
        // non-empty.
        assertTrue(TestSupport.idleUntil(() -> !SPUtils.getInstance().getString("mars_log_Path").isEmpty(), 5000));
        // a log the app wrote earlier (the log writer stand-in keeps no files)
        File logDir = new File(SPUtils.getInstance().getString("mars_log_Path"));
        File log = new File(logDir, "app_20240101.xlog");
        // The folder may not exist yet, so it is created before the file is written.
        logDir.mkdirs();
        Files.write(log.toPath(), "started".getBytes(StandardCharsets.UTF_8));

        QuestionSubmitActivity feedback = Mine.open(main, "Feedback", QuestionSubmitActivity.class);
        EditText contact = feedback.findViewById(R.id.et_feedback_connect);
        // The contact field is prefilled with the login email.
        assertEquals("fb@example.com", contact.getText().toString());
        // Submit stays disabled until some content is typed.
        assertFalse(feedback.findViewById(R.id.btn_question_submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.et_question_content)).setText("The scale shows 0 g");
        assertTrue(feedback.findViewById(R.id.btn_question_submit).isEnabled());
        contact.setText("reply@example.com");

        RecyclerView pictures = feedback.findViewById(R.id.rcy_question_img_pick);
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Mine.picked(feedback, Mine.allowAlbum(feedback), Mine.photo("a.png", Color.RED), Mine.photo("b.png", Color.BLUE));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.server().store.files.size() == 2, 10000));
        TestSupport.idle(300);
        // Two pictures plus one more entry make three items.
        assertEquals(3, pictures.getAdapter().getItemCount());

        feedback.findViewById(R.id.btn_question_submit).performClick();
        assertTrue(TestSupport.idleUntil(feedback::isFinishing, 10000));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // The log file is deleted once the feedback is sent.
        assertFalse(log.exists());

        JsonObject sent = TestSupport.server().store.feedback.get(0);
        assertEquals("The scale shows 0 g", sent.get("content").getAsString());
        assertEquals("reply@example.com", sent.get("contact").getAsString());
        assertEquals(0, sent.get("type").getAsInt());
        String base = TestSupport.server().url() + "files/upload/";
        // picture_url is a JSON array stored as a string, so it is parsed a second time.
        JsonArray urls = JsonParser.parseString(sent.get("picture_url").getAsString()).getAsJsonArray();
        assertEquals(2, urls.size());
        for (int i = 0; i < 2; i++) {
            assertTrue(urls.get(i).getAsString(), urls.get(i).getAsString().startsWith(base));
            // The part of each URL after the upload base is the store key, so that file must
            // exist.
            assertNotNull(TestSupport.server().store.files.get(urls.get(i).getAsString().substring(base.length())));
        }
        String logUrl = sent.get("log_url").getAsString();
        assertTrue(logUrl, logUrl.startsWith(base) && logUrl.endsWith("xLog.zip"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                TestSupport.server().store.files.get(logUrl.substring(base.length()))))) {
            ZipEntry entry = zip.getNextEntry();
            // The zip entry keeps the log folder's name as a path prefix and holds the log's bytes
            // unchanged.
            assertEquals(logDir.getName() + "/app_20240101.xlog", entry.getName());
            assertEquals("started", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
