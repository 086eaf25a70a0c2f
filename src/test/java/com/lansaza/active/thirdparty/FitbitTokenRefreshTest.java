/*
 * Logs in with a Fitbit grant whose stored expiry is a minute in the past. Home's token check is
 * refused and triggers a refresh, followed by a new bind call. The test waits until the server's
 * bind payload no longer names the old access token. The payload must name a grant for the same
 * Fitbit user, carry that grant's refresh token and a future expiry, and be stored locally. The
 * old grant must be gone from the server.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansaza.active.app.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Home checks a Fitbit token past its stored expiry: Fitbit refuses it (401), so Home refreshes it
 * at Fitbit's token endpoint (AppAuth) and registers the new tokens with api/fitbit/bind.
 */
@RunWith(RobolectricTestRunner.class)
public class FitbitTokenRefreshTest {

    @Test
    public void expiredTokenIsRefreshedAndRegisteredAgain() {
        Store.FitbitGrant old = server().store.grantFitbit("FBR1");
        // Makes the registered expiry one minute in the past, so Home treats the token as expired.
        old.expires = System.currentTimeMillis() - 60_000;
        Host.loggedInWithFitbit("refresh@example.com", "secret123", old, old.expires);
        Store.Account account = server().store.byEmail("refresh@example.com");

        // Polls until the bind payload no longer contains the old token, meaning a new bind has
        // replaced it.
        assertTrue(idleUntil(() -> !account.fitbit.contains(old.accessToken), 10000));
        JsonObject sent = JsonParser.parseString(account.fitbit).getAsJsonObject();
        Store.FitbitGrant fresh = server().store.fitbitGrants.get(sent.get("accessToken").getAsString());
        assertNotNull(fresh);
        assertEquals("FBR1", fresh.userId);
        assertEquals(fresh.refreshToken, sent.get("refreshToken").getAsString());
        assertTrue(sent.get("expirationDate").getAsLong() > System.currentTimeMillis());
        // Refreshing replaced the old grant, so its access token is no longer known.
        assertFalse(server().store.fitbitGrants.containsKey(old.accessToken));
        assertEquals(fresh.accessToken, SpHelper.getFitbitToken());
        // The locally stored refresh token must have changed as well.
        assertNotEquals(old.refreshToken, SpHelper.getFitbitReFreshToken());
    }
}
