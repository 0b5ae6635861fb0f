/*
 * Drives the My tab, the browsed-products screen, the refuse-and-pay screen and the continue-apply
 * dialog under Robolectric against the backend server held in server. Each test logs a member in.
 * Many also record product browses on the server through the app's own HTTP client. The test then
 * starts a screen, clicks its views and checks the intents it starts, its toasts and dialogs, the
 * values stored in MMKV and the requests the server received. The browse count decides which
 * branch refuse-and-pay takes, so each test uses its own member id to keep counts apart.
 */
package com.quanonix.jdq;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quanonix.jdq.activity.FeedbackListActivity;
import com.quanonix.jdq.activity.HelperActivity;
import com.quanonix.jdq.activity.LoginActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.quanonix.jdq.activity.RefuseAndPayActivity;
import com.quanonix.jdq.activity.ScanProductActivity;
import com.quanonix.jdq.activity.SettingActivity;
import com.quanonix.jdq.activity.X5WebViewActivity;
import com.quanonix.jdq.dialog.ContinueApplyDialog;
import com.quanonix.jdq.dialog.MyTip;
import com.quanonix.jdq.http.HttpHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 14 and 19: browsed products, the My tab, refuse-and-pay; MyTip's callbacks. */
public class MyTest extends AppTestBase {

    /** The member browses these products on the server, as the product lists do. */
    private static void browsed(String memberId, String phone, int... productIds) throws Exception {
        // The member is logged in first, so a screen started afterwards asks about the same member
        // id these browses are stored under.
        loggedIn(memberId, phone);
        for (int id : productIds) {
            // Each product id becomes one browse request, executed in turn. With no ids, as in the
            // no-dialog test, only the login happens.
            HttpHelper.getInstance().getRequest().addBrowse(memberId, phone, id, 1, 1, 1, 1, 0).execute();
        }
    }

    private static MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        // Clicking the tab and then idling lets the switch finish, so callers can find the My
        // tab's views on the returned activity.
        main.findViewById(R.id.tab_my).performClick();
        idle();
        return main;
    }

    private static View dialogView() {
        // A dialog's views hang under its own window's decor view, not the activity's, so clicks
        // and text lookups in dialogs go through here.
        return dialog().getWindow().getDecorView();
    }

    @Test
    public void browsedProductsAreListed() throws Exception {
        // Two products are browsed, and the scan screen should list exactly those names.
        browsed("scan-1", "13700000013", 101, 103);
        ScanProductActivity scan = start(ScanProductActivity.class);
        View root = scan.getWindow().getDecorView();
        // The list fills only after a server reply, hence the wait. containsAll ignores the order
        // of the rows.
        assertTrue(waitFor(() -> texts(root).containsAll(Arrays.asList("闪电借", "薪享花"))));
        // A product this member never browsed must not appear, which shows the list is per member
        // rather than the whole catalogue.
        assertFalse(texts(root).contains("速易贷"));
    }

    @Test
    public void myTabShowsMaskedPhoneOpensItsScreensAndLogsOut() {
        loggedIn("my-1", "13812345678");
        MainActivity main = myTab();
        // The phone keeps its first three and last four digits around four stars, so 13812345678
        // becomes 138****5678.
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.my_phone)).getText().toString());

        int[] items = {R.id.my_feedback, R.id.my_setting, R.id.my_helper};
        Class<?>[] screens = {FeedbackListActivity.class, SettingActivity.class, HelperActivity.class};
        // The two arrays are parallel: item i must start screen i. Each click's intent is taken
        // off the started queue before the next click.
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        main.findViewById(R.id.my_open_up).performClick();
        idle();
        Intent vip = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("http://m.vip-portal.example/VIP/vip.html", vip.getStringExtra("url"));
        assertEquals("乐贷VIP办理", vip.getStringExtra("title"));

        // Customer QQ (type 10): the chat intent, or the toast when no app handles it.
        main.findViewById(R.id.my_customer).performClick();
        // The first click may complete later, so the test waits until an activity start is queued
        // before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", nextStarted().getDataString());
        // With activity checking on, Robolectric rejects intents that no activity resolves, so the
        // second click takes the toast branch. Checking is turned off again so later starts in the
        // test are not rejected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.my_customer).performClick();
        assertTrue(waitFor(() -> "请安装QQ后重试".equals(toast())));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        main.findViewById(R.id.my_out).performClick();
        idle();
        // Logging out removes the stored member id and phone, stores user_status 10002, finishes
        // the main screen and opens login.
        assertNull(MMKV.defaultMMKV().decodeString("MEMBER_ID"));
        assertNull(MMKV.defaultMMKV().decodeString("PHONE"));
        assertEquals(10002, MMKV.defaultMMKV().decodeInt("user_status"));
        // The default true makes an absent FIRST_START key fail this check; only a stored false
        // passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_default", 0)
                .getBoolean("FIRST_START", true));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refuseAndPayOpensWebPageAfterFourBrowsesElseSwitchesToLoanTab() throws Exception {
        // 4 browses: confirm opens the refuse-and-pay page and leaves.
        browsed("rp-4", "13700000194", 101, 103, 104, 105);
        // This member has four browses, so tapping the claim button closes the screen after it
        // starts the refuse-and-pay web page.
        RefuseAndPayActivity pay = start(RefuseAndPayActivity.class);
        click(dialogView(), "点击领取资格");
        assertTrue(waitFor(pay::isFinishing));
        Intent web = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.loan-site.example/VIP/androidRefusing.html", web.getStringExtra("url"));
        assertEquals("拒就赔", web.getStringExtra("title"));

        // 3 browses, from the My tab: the no-auth dialog; its confirm returns 12 and Main shows tab 1.
        browsed("rp-3", "13700000193", 101, 103, 104);
        MainActivity main = myTab();
        main.findViewById(R.id.my_pay).performClick();
        idle();
        // The My tab's click only queues the intent. The test launches the screen with that same
        // intent so its result can later be routed back with it.
        Intent request = nextStarted();
        RefuseAndPayActivity pay3 = start(RefuseAndPayActivity.class, request);
        click(dialogView(), "点击领取资格");
        // With three browses the reply brings up the not-qualified dialog instead of the web page.
        assertTrue(waitFor(() -> texts(dialogView()).contains("暂未获得拒就赔资格")));
        click(dialogView(), "继续申请");
        assertTrue(pay3.isFinishing());
        ShadowActivity shadow = shadowOf(pay3);
        // Continue finishes with result code 12 and starts no other screen, leaving the main
        // activity to decide what to show.
        assertEquals(12, shadow.getResultCode());
        assertNull(nextStarted());

        // Delivering code 12 along with the original request makes the main screen show the
        // fragment tagged tab1 and hide the one tagged tab2.
        shadowOf(main).receiveResult(request, 12, shadow.getResultIntent());
        idle();
        Fragment loan = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(loan != null && loan.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab2").isHidden());
    }

    @Test
    public void leavingBeforeTheBrowseCountShowsNoDialog() throws Exception {
        // No product ids are given, so this member has zero browses.
        browsed("rp-0", "13700000190");
        RefuseAndPayActivity pay = start(RefuseAndPayActivity.class);
        // The request count is taken before the click, so the wait below can tell when this
        // click's browse-count request has reached the server.
        int asked = server.received("dzkj/product/getBrowseCount").size();
        find(dialogView(), "点击领取资格").performClick();
        // Going back straight after the click means the reply arrives while the screen is leaving,
        // and no dialog may come up from it.
        pay.onBackPressed();
        assertTrue(waitFor(() -> server.received("dzkj/product/getBrowseCount").size() > asked));
        // Idling delivers the late reply before the dialog is checked.
        idle();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void tipReportsCloseAsFalseAndContinueAsTrue() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Close and continue are tried in turn, each on a fresh dialog built with mark 1. Both
        // callbacks append to one shared list.
        for (int view : new int[]{R.id.close, R.id.continue_apply}) {
            ContinueApplyDialog tip = new ContinueApplyDialog(host, 1);
            tip.setTipCallback(new MyTip.TipCallback() {
                @Override
                public void tipDismissCallBack(boolean confirmed) {
                    calls.add("dismiss " + confirmed);
                }

                @Override
                public void tipCallBack(Object o, Integer mark) {
                    calls.add("call " + o + " " + mark);
                }
            });
            tip.tipShow();
            // Either button must both close the dialog and fire both callbacks.
            dialogView().findViewById(view).performClick();
            idle();
            assertFalse(tip.isShowing());
        }
        // For each button, tipCallBack runs before tipDismissCallBack. Close reports false and
        // continue reports true, and mark 1 comes through unchanged.
        assertEquals(Arrays.asList("call false 1", "dismiss false", "call true 1", "dismiss true"), calls);
    }
}
