/*
 * Drives account deletion through the real screens against the stub server. It logs in and opens
 * the Mine tab, then reaches the delete screen. A wrong password must be refused while the server
 * record stays in place. The right password must return to the launcher with every trace removed:
 * server account, email lookup, saved email and token, and the locally stored user list.
 * confirmWith fills and confirms the password dialog that the delete button opens.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.findText;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.DelAccountActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delete the account from the Mine tab: a wrong password is refused, the right one deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeleteTest {

    @Test
    public void deleteAccountAfterPasswordCheck() {
        MainActivity main = TestSupport.loggedIn("ida@example.com", "idapass1");
        // The uid is read before deletion, because the later checks look it up on the server and
        // in the local database.
        String uid = SPUtils.getInstance().getString("uid");
        TestSupport.openMine(main);
        click(findText(main, main.getString(R.string.delete_account)));
        DelAccountActivity delete = next(DelAccountActivity.class);

        confirmWith(delete, "wrong999");
        // This waits until the wrong-password toast appears, giving up after 5000.
        idleUntil(() -> delete.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(delete.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // The refused attempt must leave the server account in place.
        assertNotNull(server().store.accounts.get(uid));

        idle(1100);
        confirmWith(delete, "idapass1");
        // A successful deletion returns to the launcher, and both the main and delete screens are
        // finishing.
        next(LauncherScrollActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(delete.isFinishing());
        assertNull(server().store.accounts.get(uid));
        assertNull(server().store.byEmail("ida@example.com"));
        // The saved login keys read back blank once the account is gone.
        assertEquals("", SPUtils.getInstance().getString("email"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(0, GreenDaoManager.loadAccountUserList(uid).size());
    }

    /**
     * This assumes the delete button opens a MaterialDialog with a text input. The cast fails, and
     * so does the test, if the latest dialog is of another kind.
     */
    private static void confirmWith(DelAccountActivity delete, String password) {
        click(delete.findViewById(R.id.btn_del_acc));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        // The confirm button is found by its label inside the dialog's own view tree, not in the
        // activity.
        click(findText(dialog.getWindow().getDecorView(), delete.getString(R.string.confirm)));
    }
}
