/*
 * Tests Main's three tabs, the home loan slider and term list, the loan form, and where the
 * get-money and borrow buttons lead. tab finds each fragment by its tab tag, drag gives the seek
 * bar the same start and stop callbacks a real drag does, and lastLoan reads the newest
 * saveMemberLoan request recorded by the server. Each repayment figure is the amount divided by
 * the term plus 0.98% of the amount: 10000 over 12 months gives 833.33 + 98 = 931.33. One test
 * destroys Main while holding the server's monitor, to check that a late reply opens nothing.
 */
package com.quanonix.jdq;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanonix.jdq.activity.BasicInfoActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.quanonix.jdq.activity.ProductList1Activity;
import com.quanonix.jdq.activity.ProductListActivity;
import com.quanonix.jdq.fragment.HomeFragment;
import com.quanonix.jdq.fragment.MainFragment;
import com.quanonix.jdq.fragment.MyFragment;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.quanonix.jdq.view.EasyPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5 and 6: Main's tabs, the loan picker (HomeFragment) and the loan form (MainFragment). */
public class MainTest extends AppTestBase {

    private static Fragment tab(MainActivity main, int i) {
        // Main adds each tab fragment under the tag tab plus its index, so a tab that has never
        // been opened returns null.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /** Moves the seek bar to progress and releases it, as a drag does. */
    private static void drag(SeekBar bar, int progress) {
        // The listener is taken from the shadow so the test can call the tracking callbacks, which
        // setProgress alone does not call.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onStopTrackingTouch(bar);
        idle();
    }

    private static Map<String, String> lastLoan() {
        List<Map<String, String>> loans = server.received("dzkj/memberLoanInfo/saveMemberLoan");
        // Reads index size - 1, so it throws if no loan has been saved yet.
        return loans.get(loans.size() - 1);
    }

    @Test
    public void tabsSwitchFragments() {
        loggedIn("main-1", "13700000041");
        MainActivity main = start(MainActivity.class);
        assertTrue(tab(main, 0) instanceof HomeFragment);
        assertTrue(tab(main, 0).isVisible());
        assertNull(tab(main, 1));
        main.findViewById(R.id.tab_loan).performClick();
        idle();
        assertTrue(tab(main, 1) instanceof MainFragment);
        assertTrue(tab(main, 1).isVisible());
        assertFalse(tab(main, 0).isVisible());
        main.setTab(2);
        idle();
        assertTrue(tab(main, 2) instanceof MyFragment);
        assertTrue(tab(main, 2).isVisible());
        assertFalse(tab(main, 1).isVisible());
        // Main registers itself for logout, which HelpTest relies on when it sees Main finish.
        assertTrue(Global.LOGOUT_KILL_ACTIVITIES.contains(main));
    }

    @Test
    public void homeSeekBarSnapsToThousands() {
        loggedIn("home-1", "13700000042");
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0).getView();
        SeekBar bar = home.findViewById(R.id.percent_indicator);
        // 10000 over 12 months: 833.33 + 98 interest.
        assertEquals("931.33", text(home, R.id.tv_repay_money));
        // The slider snaps to the nearest thousand: 12600 goes up to 13000, and 13000 / 12 + 130 ×
        // 0.98 = 1083.33 + 127.4 = 1210.73.
        drag(bar, 12600);
        assertEquals(13000, bar.getProgress());
        assertEquals("13000", text(home, R.id.tv_progress));
        assertEquals("1210.73", text(home, R.id.tv_repay_money));
        // 12500 snaps down to 12000, so an exact half goes down; 1000 + 117.6 is shown as 1117.6,
        // without a trailing zero.
        drag(bar, 12500);
        assertEquals(12000, bar.getProgress());
        assertEquals("1117.6", text(home, R.id.tv_repay_money));
        // An exact multiple needs no snap, but the repayment still follows.
        drag(bar, 20000);
        assertEquals(20000, bar.getProgress());
        assertEquals("1862.67", text(home, R.id.tv_repay_money));
    }

    @Test
    public void homeGetMoneyRoutesByBasicInfo() throws Exception {
        loggedIn("home-2", "13700000043");
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0).getView();
        // The term choices are in rv_month; the label's parent is clicked because the row handles
        // the click.
        View six = find(home.findViewById(R.id.rv_month), "6个月");
        ((View) six.getParent()).performClick();
        idle();
        // 10000 over 6 months: 1666.67 + 98.
        assertEquals("1764.67", text(home, R.id.tv_repay_money));

        // Getting money first saves the loan choice; this member has no basic information on the
        // server, so the next screen is step one of basic info.
        main.findViewById(R.id.tv_get_money).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(BasicInfoActivity.class.getName(), started());
        Map<String, String> loan = lastLoan();
        assertEquals("home-2", loan.get("memberId"));
        assertEquals("10000", loan.get("loanMoney"));
        assertEquals("6", loan.get("loanTerm"));

        // A member whose basic information the server holds goes straight to the products.
        loggedIn("home-3", "13700000044");
        // Basic information for home-3 is posted through the app's own HttpHelper, and the call
        // must return code 200 before the second click.
        assertEquals(200, HttpHelper.getInstance().getRequest().addBasicInfo("home-3", "650", "1", "1", "张三",
                "110101199001011234", "1", "1", "1", "1", "91", "1", "1", "1", "北京市", "1", "1")
                .execute().body().getCode());
        // The same Main now saves the loan under home-3, so the member id is read at each click
        // rather than when Main started.
        main.findViewById(R.id.tv_get_money).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(ProductList1Activity.class.getName(), started());
        assertEquals("home-3", lastLoan().get("memberId"));
    }

    @Test
    public void leavingMainWithARequestPendingIsQuiet() {
        loggedIn("leave-1", "13700000046");
        // each tab's request: get money (home), borrow (loan form), customer QQ (my)
        int[] buttons = {R.id.tv_get_money, R.id.borrow, R.id.my_customer};
        String[] paths = {"dzkj/memberLoanInfo/saveMemberLoan", "dzkj/memberLoanInfo/saveMemberLoan",
                "dzkj/quick/getSystemByType2"};
        for (int i = 0; i < buttons.length; i++) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Tab i puts buttons[i] on screen; the loan form's borrow button works only after 有 is
            // clicked, so tab 1 clicks it first.
            main.get().setTab(i);
            idle();
            if (i == 1) {
                click(tab(main.get(), 1).getView(), "有");
            }
            String path = paths[i];
            // The count taken before the click lets the wait confirm that this click's request
            // reached the server.
            int asked = server.received(path).size();
            // The stand-in answers under its own lock: holding it keeps the reply back.
            synchronized (server) {
                main.get().findViewById(buttons[i]).performClick();
                main.pause().stop().destroy();
            }
            // The wait starts after the lock is released, so the server can now answer an activity
            // that no longer exists.
            assertTrue(waitFor(() -> server.received(path).size() > asked));
            idle();
            assertNull(nextStarted());
        }
    }

    @Test
    public void loanFormBorrowsWithPickedValues() throws Exception {
        loggedIn("form-1", "13700000045");
        MainActivity main = start(MainActivity.class);
        main.setTab(1);
        idle();
        View form = tab(main, 1).getView();
        TextView borrow = form.findViewById(R.id.borrow);
        assertFalse(borrow.isEnabled());
        click(form, "有");
        assertTrue(borrow.isEnabled());
        ((EditText) form.findViewById(R.id.credit_point)).setText("650");
        // Index 2 of the amounts is 20000; index 7 of the terms is 6.
        ((EasyPickerView) form.findViewById(R.id.money_view)).setValue(2);
        ((EasyPickerView) form.findViewById(R.id.date_view)).setValue(7);
        // 20000 over 6 months: 3333.33 + 196 = 3529.33.
        assertEquals("预计每期应还（元）：3529.33", text(form, R.id.must_repay));

        borrow.performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(ProductListActivity.class.getName(), started());
        Map<String, String> loan = lastLoan();
        assertEquals("form-1", loan.get("memberId"));
        assertEquals("20000", loan.get("loanMoney"));
        assertEquals("6", loan.get("loanTerm"));
        // Picking 有 is sent as hasCredit 1, and the typed credit score is sent as sesameSeed.
        assertEquals("1", loan.get("hasCredit"));
        assertEquals("650", loan.get("sesameSeed"));

        // Server down: the retry toast, nothing opens.
        int port = server.port();
        server.stop();
        try {
            // The same form with the server stopped shows the retry toast and starts nothing.
            borrow.performClick();
            assertTrue(waitFor(() -> "网络异常，请重试".equals(toast())));
            assertNull(nextStarted());
        } finally {
            server = BackendServer.start(port);
        }
    }
}
