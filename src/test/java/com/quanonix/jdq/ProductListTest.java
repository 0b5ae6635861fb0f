/*
 * Checks the two product list screens against a catalogue of seven products served four to a page.
 * One is a plain list whose rows sit directly in a view group, the other a RecyclerView list. The
 * helpers read row names and tap rows in either layout, and read the page numbers and browse
 * requests the server received. The tests cover how a tapped product is routed: by detail page,
 * sold-out state, the channel the server reports, the stored web_control value and the product's
 * own setting. They also cover how refresh moves through the pages and wraps back to page 1.
 */
package com.quanonix.jdq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.jdq.activity.PDetailActivity;
import com.quanonix.jdq.activity.ProductList1Activity;
import com.quanonix.jdq.activity.ProductListActivity;
import com.quanonix.jdq.activity.ScanProductActivity;
import com.quanonix.jdq.activity.X5WebViewActivity;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: the two product lists. */
public class ProductListTest extends AppTestBase {

    /**
     * Page 1 holds four products and page 2 the remaining three. The refresh tests show that after
     * a page shorter than four, the next refresh starts again at page 1.
     */
    private static final List<String> PAGE1 = Arrays.asList("闪电借", "速易贷", "薪享花", "小额通");
    private static final List<String> PAGE2 = Arrays.asList("安心借", "月光宝", "极速分期");
    /**
     * The in-app page shown instead of the product's own site when the server reports channel 1.
     */
    private static final String STATEMENT = "http://h5.example/android-DataAuthentication.html";

    /** The product names shown, in order. */
    private static List<String> names(Activity a) {
        View list = a.findViewById(R.id.product_layout);
        // Only the plain list has product_layout. On the recycler screen this lookup returns null,
        // and rv_list1 is used instead.
        if (list == null) {
            list = a.findViewById(R.id.rv_list1);
            // The RecyclerView is laid out 5000 high so every row of a four-item page gets a child
            // view before the names are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
        }
        List<String> out = new ArrayList<>();
        // Each child is one product row, read through its name view, so the result follows display
        // order.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return out;
    }

    /** Taps a row (its apply button in the plain list) and returns the screen the app opens. */
    private static Intent apply(Activity a, int row) {
        View list = a.findViewById(R.id.product_layout);
        // In the plain list the row's apply button is clicked. In the recycler list the whole item
        // view is clicked.
        if (list != null) {
            ((ViewGroup) list).getChildAt(row).findViewById(R.id.apply).performClick();
        } else {
            // Laying the list out first makes findViewHolderForAdapterPosition return the row's
            // holder instead of null.
            names(a);
            ((RecyclerView) a.findViewById(R.id.rv_list1)).findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        Intent[] next = new Intent[1];
        // The wait result is ignored: a tap that starts nothing returns null, and callers check
        // for that themselves.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void refresh(Activity a) {
        // Refresh asks the server for the next page, and idling applies the reply before names is
        // read.
        a.findViewById(R.id.refresh).performClick();
        idle();
    }

    private static List<String> sentPages(String memberId) {
        // Only this member's requests are kept, so page requests from other tests on the same
        // server do not mix in. Pages come back in the order they were requested.
        return server.received("dzkj/product/productListSoldOut").stream()
                .filter(r -> memberId.equals(r.get("memberId"))).map(r -> r.get("pageNum")).collect(Collectors.toList());
    }

    private static Map<String, String> lastBrowse() {
        List<Map<String, String>> browses = server.received("dzkj/browse/addBrowse");
        // The newest browse request is the one the latest apply made.
        return browses.get(browses.size() - 1);
    }

    @Test
    public void listShowsFourRowsAndOpensTheDetailPage() {
        loggedIn("pl-1", "13700000091");
        ProductListActivity a = start(ProductListActivity.class);
        assertEquals(PAGE1, names(a));
        assertEquals("0.03%/天", ((TextView) a.findViewById(R.id.rate)).getText().toString());

        // 闪电借 has a detail page: the browse is logged, then PDetailActivity opens
        Intent detail = apply(a, 0);
        // The first product has a detail page, so apply opens the detail screen and logs an
        // addDetailBrowse request.
        assertEquals(PDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productId", 0));
        // A default of -1 makes a missing is_out_web extra fail the check instead of matching 0.
        assertEquals(0, detail.getIntExtra("is_out_web", -1));
        List<Map<String, String>> browses = server.received("dzkj/browse/addDetailBrowse");
        assertEquals("pl-1", browses.get(browses.size() - 1).get("memberId"));
        assertEquals("101", browses.get(browses.size() - 1).get("productId"));

        a.findViewById(R.id.scan_layout).performClick();
        // Draining the main looper lets the click's start reach the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanProductActivity.class.getName(), nextStarted().getComponent().getClassName());

        // back asks first: continue keeps the list, close leaves it
        a.onBackPressed();
        // The back press raises a dialog. Continue closes it and keeps the list open, while close
        // in the second round finishes the screen.
        dialog().findViewById(R.id.continue_apply).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        dialog().findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void applyRoutesBySoldOutChannelWebControlAndIsBrowse() {
        loggedIn("pl-2", "13700000092");
        MMKV.defaultMMKV().encode("web_control", "0");
        ProductListActivity a = start(ProductListActivity.class);

        ((ViewGroup) a.findViewById(R.id.product_layout)).getChildAt(1).findViewById(R.id.apply).performClick();
        // The second row is sold out: tapping apply starts nothing and shows a sold-out toast
        // instead.
        assertNull(nextStarted());
        assertEquals("额度已抢光, 明天十点开抢", toast());

        // web_control "0", is_browse 0: the in-app web page with the browse id
        Intent web = apply(a, 3);
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://loan104.example/apply.html", web.getStringExtra("url"));
        assertEquals("小额通", web.getStringExtra("title"));
        assertEquals("pl-2", lastBrowse().get("memberId"));
        assertEquals("104", lastBrowse().get("productId"));
        // As on the detail page, the browse id handed to the web page is the count of addBrowse
        // requests so far.
        assertEquals(String.valueOf(server.received("dzkj/browse/addBrowse").size()), web.getStringExtra("browse_id"));

        // is_browse 1: the outside browser
        Intent out = apply(a, 2);
        // The third row's product is set to open outside, so the result is a VIEW intent carrying
        // its URL as data.
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://loan103.example/apply.html", out.getDataString());

        // web_control other than "0": always outside
        MMKV.defaultMMKV().encode("web_control", "1");
        // With web_control "1", even the fourth row, which opened in the app above, goes to the
        // outside browser.
        out = apply(a, 3);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://loan104.example/apply.html", out.getDataString());

        // channel "1": the statement page, without a browse
        int browses = server.received("dzkj/browse/addBrowse").size();
        server.setChannel("1");
        try {
            Intent statement = apply(a, 3);
            assertEquals(X5WebViewActivity.class.getName(), statement.getComponent().getClassName());
            assertEquals(STATEMENT, statement.getStringExtra("url"));
            assertEquals("小额通", statement.getStringExtra("title"));
            assertEquals(browses, server.received("dzkj/browse/addBrowse").size());
        } finally {
            // The channel is reset in finally so a failed assert does not leave later tests on the
            // statement branch.
            server.setChannel("0");
        }
    }

    @Test
    public void recyclerListShowsRowsAndRoutesItemClicks() {
        loggedIn("pl-3", "13700000093");
        MMKV.defaultMMKV().encode("web_control", "0");
        ProductList1Activity a = start(ProductList1Activity.class);
        // The adapter holds exactly the four rows of page 1.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_list1)).getAdapter().getItemCount());
        assertEquals(PAGE1, names(a));

        Intent detail = apply(a, 0);
        assertEquals(PDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productId", 0));

        // Item taps on the recycler list are routed like the plain list's apply button, so the
        // fourth product opens in the in-app web page with a browse id.
        Intent web = apply(a, 3);
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://loan104.example/apply.html", web.getStringExtra("url"));
        assertNotNull(web.getStringExtra("browse_id"));
        assertEquals("pl-3", lastBrowse().get("memberId"));
    }

    @Test
    public void refreshMovesOnAfterAFullPageAndBackToOneAfterAShortOne() {
        loggedIn("pl-4", "13700000094");
        // The same three steps run on both screens: page 1 first, then page 2 after the full page
        // 1, then page 1 again after the three-row page 2.
        for (Class<? extends Activity> cls : Arrays.asList(ProductListActivity.class, ProductList1Activity.class)) {
            Activity a = start(cls);
            assertEquals(PAGE1, names(a));
            refresh(a);
            assertEquals(PAGE2, names(a));
            refresh(a);
            assertEquals(PAGE1, names(a));
        }
        // Each screen asks for pages 1, 2 and 1, and the two screens run one after the other,
        // which gives these six entries.
        assertEquals(Arrays.asList("1", "2", "1", "1", "2", "1"), sentPages("pl-4"));
    }

    @Test
    public void anEmptyPageAfterTheLastLeavesNoStaleRows() throws Exception {
        // eight products: page 2 is full and page 3 is empty
        reseed(seed -> {
            // The fourth seeded product is deep copied so changing the id leaves the original
            // alone. The copy gets id 108 and is appended, making eight products.
            JsonObject eighth = seed.getAsJsonArray("products").get(3).getAsJsonObject().deepCopy();
            eighth.addProperty("id", 108);
            seed.getAsJsonArray("products").add(eighth);
        });
        try {
            loggedIn("pl-5", "13700000095");
            // the plain list goes back to page 1 at once
            ProductListActivity a = start(ProductListActivity.class);
            // Page 2 now holds four products, a full page, so the list does not yet treat it as
            // the last one.
            refresh(a);
            assertEquals(4, names(a).size());
            refresh(a);
            // The plain list gets the empty page 3 and at once asks for page 1 again, so after a
            // short wait its rows are page 1.
            assertTrue(waitFor(() -> PAGE1.equals(names(a))));

            // the recycler list shows no rows, and the next refresh goes back to page 1
            ProductList1Activity b = start(ProductList1Activity.class);
            RecyclerView rows = b.findViewById(R.id.rv_list1);
            refresh(b);
            refresh(b);
            // The recycler list instead shows the empty page 3 as no rows, and only the next
            // refresh goes back to page 1.
            assertEquals(0, rows.getChildCount());
            refresh(b);
            assertEquals(PAGE1, names(b));
            // Both screens request pages 1, 2, 3 and 1, in that order.
            assertEquals(Arrays.asList("1", "2", "3", "1", "1", "2", "3", "1"), sentPages("pl-5"));
        } finally {
            // reseed(null) runs in finally, so the reseed is undone even when an assert above
            // fails.
            reseed(null);
        }
    }
}
