/*
 * Opens two screens directly by explicit intents, as a logged-in user, since no in-app path
 * reaches them. The user-info screen must show its title and Save button. Choosing a topic on the
 * question screen opens the submit screen, and submitting there stores feedback on the server.
 * That feedback carries the topic's type and the typed text.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.mvp.ui.activity.QuestionFeedbackActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.lansaza.active.mvp.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing in the app starts, opened by their intents. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void userInfoShowsItsFormAndQuestionTopicsOpenFeedbackOfTheirType() {
        TestSupport.loggedIn("topic@example.com", "secret12");
        // setup() drives the activity through create, start and resume, so its views are laid out
        // before they are read.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        assertEquals("Personal information", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Save", ((TextView) info.findViewById(R.id.btn_privacy_agreement_next)).getText().toString());

        QuestionFeedbackActivity topics = Robolectric.buildActivity(QuestionFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionFeedbackActivity.class)).setup().get();
        // The topic is found by its text in the whole window, and tapping it starts the submit
        // screen.
        TestSupport.textIn(topics.getWindow().getDecorView(), "Bluetooth connection problem").performClick();
        QuestionSubmitActivity submit = TestSupport.next(QuestionSubmitActivity.class);
        ((EditText) submit.findViewById(R.id.et_question_content)).setText("It does not connect");
        submit.findViewById(R.id.btn_question_submit).performClick();
        // Submission is asynchronous; the screen finishes only after the request completes, so the
        // check waits for that.
        assertTrue(TestSupport.idleUntil(submit::isFinishing, 10000));
        // The Bluetooth topic is sent as type 2, and it is the first feedback this server has
        // stored.
        assertEquals(2, TestSupport.server().store.feedback.get(0).get("type").getAsInt());
        assertEquals("It does not connect", TestSupport.server().store.feedback.get(0).get("content").getAsString());
    }
}
