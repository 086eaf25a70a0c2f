/*
 * Links Fitbit from the Mine tab end to end. A browser is installed so AppAuth can open Fitbit's
 * page. The sign-in result is delivered to a rebuilt instance of the Fitbit screen, and the code
 * it carries is exchanged for tokens. The test then reads the JSON the app sent to the bind call.
 * Its access token must name a grant the token endpoint issued, and refresh token and user id must
 * match it. The same token and uid must be stored locally and the screen must show the linked
 * state.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/**
 * Linking Fitbit from the Mine tab: Fitbit's sign-in (AppAuth, in the browser) gives a code, the
 * screen swaps it for tokens at Fitbit's token endpoint and registers them with api/fitbit/bind.
 */
@RunWith(RobolectricTestRunner.class)
public class FitbitBindTest {

    @Test
    public void linkingSignsInAtFitbitAndRegistersTheTokens() {
        // Without an activity that handles http/https views, AppAuth has nowhere to open the
        // sign-in page.
        Host.installBrowser();
        MainActivity main = TestSupport.loggedIn("link@example.com", "secret123");
        Store.Account account = server().store.byEmail("link@example.com");
        FitBitActivity opened = Host.openMineRow(main, "Fitbit", FitBitActivity.class);
        assertEquals(opened.getString(R.string.fitbit_bind),
                ((TextView) opened.findViewById(R.id.btn_fitbit_bind)).getText().toString());

        click(opened.findViewById(R.id.btn_fitbit_bind));
        // Captures the sign-in intent and its request code before the screen is replaced.
        ShadowActivity.IntentForResult signIn = shadowOf(opened).getNextStartedActivityForResult();
        // Android may rebuild the screen while the browser is in front; the new one gets the result.
        FitBitActivity fitbit = TestSupport.start(Robolectric.buildActivity(FitBitActivity.class, opened.getIntent()));
        // Host.fitbitSignsIn follows the sign-in page to its redirect and turns the code it
        // carries into AppAuth's result intent.
        shadowOf(fitbit).callOnActivityResult(signIn.requestCode, Activity.RESULT_OK, Host.fitbitSignsIn(signIn.intent));
        // Token exchange and bind run asynchronously; the local account's bound flag is set once
        // both succeed.
        assertTrue(idleUntil(() -> GreenDaoManager.loadAccountInfo(account.uid).isFitbitBound(), 10000));

        // The server keeps the bind payload as a JSON string on the account.
        JsonObject sent = JsonParser.parseString(account.fitbit).getAsJsonObject();
        // Looking up the grant by the sent access token shows the token came from Fitbit's token
        // endpoint and was not made up by the app.
        Store.FitbitGrant grant = server().store.fitbitGrants.get(sent.get("accessToken").getAsString());
        assertNotNull(grant);
        assertEquals(grant.refreshToken, sent.get("refreshToken").getAsString());
        assertEquals(grant.userId, sent.get("userId").getAsString());
        assertEquals(grant.accessToken, SpHelper.getFitbitToken());
        assertEquals(grant.userId, SpHelper.getFitbitUid());
        // The state label and the button both switch to their linked wording.
        assertEquals(fitbit.getString(R.string.fitbit_state_bound),
                ((TextView) fitbit.findViewById(R.id.tv_fitbit_state)).getText().toString());
        assertEquals(fitbit.getString(R.string.fitbit_unbind),
                ((TextView) fitbit.findViewById(R.id.btn_fitbit_bind)).getText().toString());
    }
}
