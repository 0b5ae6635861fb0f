/*
 * Checks the product detail screen. It loads a product by id from the server, fills its fields and
 * label lists, and on apply records a browse and opens the product's page in the in-app web view.
 * The tests also cover a product the server does not know, a stopped server, and a screen left
 * before the detail reply arrives. Every screen here is started from the intent that detail
 * builds.
 */
package com.quanonix.jdq;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanonix.jdq.activity.PDetailActivity;
import com.quanonix.jdq.activity.X5WebViewActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: the product detail page. */
public class ProductDetailTest extends AppTestBase {

    private static Intent detail(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDetailActivity.class);
        intent.putExtra("productId", productId);
        // Every test opens the screen with detailPage 1 and is_out_web 0; only the product id
        // varies.
        intent.putExtra("detailPage", 1);
        intent.putExtra("is_out_web", 0);
        return intent;
    }

    private static PDetailActivity open(int productId) {
        return start(PDetailActivity.class, detail(productId));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts a RecyclerView shows once laid out. */
    private static List<String> shown(Activity a, int id) {
        View list = a.findViewById(id);
        // A RecyclerView creates its row views only during layout. The list is therefore measured
        // and laid out at a fixed 1080 by 1000 before its texts are read, and rows past that
        // height would not be listed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return texts(list);
    }

    @Test
    public void detailShowsTheProductAndAppliesToTheWebPage() {
        loggedIn("pd-1", "13700000111");
        // web_control "0" keeps apply inside the app's web view rather than the outside browser.
        MMKV.defaultMMKV().encode("web_control", "0");
        PDetailActivity a = open(101);
        // The title is filled once the detail reply arrives, so the test waits for it before
        // reading the other fields.
        assertTrue(waitFor(() -> "闪电借".equals(text(a, R.id.title))));
        // A range is shown as low, space, two dashes, space, high, as in 1000 -- 50000.
        assertEquals("1000 -- 50000", text(a, R.id.p_edu));
        assertEquals("0.03%/天", text(a, R.id.p_lilv));
        assertEquals("3 -- 12", text(a, R.id.p_qixian));
        assertEquals("最快10分钟", text(a, R.id.p_time));
        // The conditions are joined with newlines, one per line.
        assertEquals("年龄22-55周岁\n本人实名手机号\n芝麻分600以上", text(a, R.id.p_tiaojian));
        assertEquals(Arrays.asList("放款快", "额度高"), shown(a, R.id.recycle_lable));
        assertEquals(Arrays.asList("身份证", "手机号", "银行卡"), shown(a, R.id.product_material_science));

        // apply: channel check, browse logged, then the in-app web page
        a.findViewById(R.id.p_submit).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it found, because a captured local
        // variable must stay final.
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        assertEquals(X5WebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("http://loan101.example/apply.html", next[0].getStringExtra("url"));
        assertEquals("闪电借", next[0].getStringExtra("title"));
        List<Map<String, String>> browses = server.received("dzkj/browse/addBrowse");
        // The newest addBrowse request is the one this click made.
        Map<String, String> browse = browses.get(browses.size() - 1);
        assertEquals("pd-1", browse.get("memberId"));
        assertEquals("101", browse.get("productId"));
        assertEquals("1", browse.get("isDetailPage"));
        // The browse id passed to the web page equals the number of addBrowse requests received,
        // which makes it the id of this latest request.
        assertEquals(String.valueOf(browses.size()), next[0].getStringExtra("browse_id"));
    }

    @Test
    public void unknownProductOrNoServerToastsAndCloses() throws Exception {
        loggedIn("pd-2", "13700000112");
        PDetailActivity a = open(999);
        // Product 999 is not in the catalogue, so the screen shows a data-error toast and closes.
        assertTrue(waitFor(a::isFinishing));
        assertEquals("数据异常, 请重试", toast());

        int port = server.port();
        // The port is kept so the server can be restarted at the address the app already uses.
        // Restarting it in finally keeps later tests working even if these asserts fail.
        server.stop();
        try {
            PDetailActivity down = open(101);
            assertTrue(waitFor(down::isFinishing));
            // With no server, the screen shows a network-error toast instead and also closes.
            assertEquals("网络异常，请重试", toast());
        } finally {
            server = BackendServer.start(port);
        }
    }

    @Test
    public void leavingBeforeTheReplyIsQuiet() {
        loggedIn("pd-3", "13700000113");
        // The count is taken before the screen starts, so the wait below can detect this screen's
        // own request.
        int asked = server.received("api/quick/findProductDetails").size();
        ActivityController<PDetailActivity> page;
        // The stand-in answers one request at a time, under its own lock: holding it keeps the reply back.
        synchronized (server) {
            page = Robolectric.buildActivity(PDetailActivity.class, detail(101)).setup();
            page.get().findViewById(R.id.back).performClick();
            page.pause().stop().destroy();
        }
        // Once the lock is released the request is recorded. Idling then delivers the reply to the
        // destroyed page, whose title must stay empty.
        assertTrue(waitFor(() -> server.received("api/quick/findProductDetails").size() > asked));
        idle();
        assertEquals("", text(page.get(), R.id.title));
    }
}
