/*
 * Unlinks Fitbit for an account whose link is set up before login. The test first confirms the
 * bound state locally and on the screen. Tapping the button must clear the server's bind data and
 * revoke the grant. The local bound flag, token and uid must then be cleared too, and the button
 * must return to its link wording.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Unlinking Fitbit: api/fitbit/unbind, then the token is revoked at Fitbit and the stored Fitbit
 * state is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class FitbitUnbindTest {

    @Test
    public void unlinkingUnbindsRevokesAndClears() {
        Store.FitbitGrant grant = server().store.grantFitbit("FBU1");
        MainActivity main = Host.loggedInWithFitbit("unlink@example.com", "secret123", grant, grant.expires);
        Store.Account account = server().store.byEmail("unlink@example.com");
        assertTrue(GreenDaoManager.loadAccountInfo(account.uid).isFitbitBound());
        assertEquals(grant.accessToken, SpHelper.getFitbitToken());
        FitBitActivity fitbit = Host.openMineRow(main, "Fitbit", FitBitActivity.class);
        TextView button = fitbit.findViewById(R.id.btn_fitbit_bind);
        assertEquals(fitbit.getString(R.string.fitbit_unbind), button.getText().toString());

        click(button);
        // Waits for both effects: the unbind call clears the account's Fitbit data, and the revoke
        // removes the grant.
        assertTrue(idleUntil(() -> account.fitbit == null && !server().store.fitbitGrants.containsKey(grant.accessToken), 10000));
        // A second short wait for the local flag; its result is ignored because the next assertion
        // checks the flag directly.
        idleUntil(() -> !GreenDaoManager.loadAccountInfo(account.uid).isFitbitBound(), 2000);
        assertFalse(GreenDaoManager.loadAccountInfo(account.uid).isFitbitBound());
        // Cleared values read back as empty strings.
        assertEquals("", SpHelper.getFitbitToken());
        assertEquals("", SpHelper.getFitbitUid());
        assertNull(account.fitbit);
        assertEquals(fitbit.getString(R.string.fitbit_bind), button.getText().toString());
    }
}
