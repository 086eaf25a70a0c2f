/*
 * Checks the About, FAQ and two agreement pages reached from the Mine tab. Simplified Chinese is
 * stored before login so that the user-agreement row is listed. The FAQ page's web view must load
 * a fixed URL, and each agreement page loads its own host plus a query built from the app's
 * language, version and device. The agree-and-continue routine is shared by both agreement pages.
 * It checks that Next is refused with a toast until the box is ticked, then moves on to
 * registration and closes the page.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.AboutUsActivity;
import com.lansaza.active.mvp.ui.activity.BaseWebViewActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.PrivacyAgreementActivity;
import com.lansaza.active.mvp.ui.activity.RegisterStepOneActivity;
import com.lansaza.active.mvp.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aboutFaqAndTheAgreementPagesWithTheirAgreeBox() {
        // Simplified Chinese chosen earlier: the Mine tab then also lists the user agreement
        SPUtils.getInstance().put("language", "zh_hans");
        MainActivity main = TestSupport.loggedIn("web@example.com", "secret12");

        AboutUsActivity about = Mine.open(main, "About us", AboutUsActivity.class);
        // The version label and the choice between logo and picture are checked as the screen sets
        // them.
        assertEquals("v1.2.11", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.logo_about).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.iv_about_pic).getVisibility());

        BaseWebViewActivity faq = Mine.open(main, "FAQ", BaseWebViewActivity.class);
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://online.vendor.example/app/faq",
                shadowOf((WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The language value is passed through unchanged; country is empty because none was
        // stored, and device_model is the one Robolectric reports.
        String query = "?language=zh_hans&app_ver=1.0.0&os_type=0&country=&source=4&device_model=robolectric";
        agreeAndGoOn(Mine.open(main, "Privacy policy", PrivacyAgreementActivity.class),
                "https://privacy-host.example/app/privacy" + query);
        agreeAndGoOn(Mine.open(main, "User agreement", UserAgreementActivity.class),
                "https://online.agreement.example/app/agreement" + query);
    }

    /** The page shows the URL; "next" only goes on to registration once the box is ticked. */
    private static void agreeAndGoOn(Activity page, String url) {
        // The web view may sit inside the layout's container, so it is searched for instead of
        // cast.
        assertEquals(url, shadowOf(webView(page.findViewById(R.id.web_privacy_agreement))).getLastLoadedUrl());
        page.findViewById(R.id.btn_privacy_agreement_next).performClick();
        // With the box unticked, the refusal toast repeats the checkbox's own label.
        assertEquals(((TextView) page.findViewById(R.id.ckb_privacy_agreement)).getText().toString(),
                ShadowToast.getTextOfLatestToast());
        // Nothing may have been started while the box was unticked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.idle(50);
        // Short idles let the checkbox's change and the following click be handled in order.
        page.findViewById(R.id.ckb_privacy_agreement).performClick();
        TestSupport.idle(50);
        page.findViewById(R.id.btn_privacy_agreement_next).performClick();
        // next() fails unless registration was the screen started; the agreement page must also
        // finish.
        TestSupport.next(RegisterStepOneActivity.class);
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search returning the first WebView met, the view itself included, or null when
     * the subtree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the loop condition stops the walk at leaf views without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
