/*
 * Tests the feedback list and form against a local server. The list shows seeded questions with
 * their replies, a successful submit from the form closes it, and the new feedback appears once
 * the list resumes. A reload that fails must clear the old rows, and three screens must show the
 * network toast while the server is stopped. Tests that stop the server restart it on the same
 * port in a finally block.
 */
package com.quanonix.jdq;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quanonix.jdq.activity.FeedbackActivity;
import com.quanonix.jdq.activity.FeedbackListActivity;
import com.quanonix.jdq.activity.ScanProductActivity;
import com.quanonix.jdq.activity.ServiceProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: feedback list and form; the network-failure toasts. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void listShowsRepliesAndNewFeedbackOnReturn() throws Exception {
        loggedIn("1456170768755", "13800138000");
        // The list is built through an ActivityController so the test can pause and resume it, as
        // happens when the form opens on top of it and later closes.
        ActivityController<FeedbackListActivity> list = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        View listView = list.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(listView).containsAll(Arrays.asList("申请的产品一直在审核中，怎么办？",
                "客服回复：您好，审核结果以合作机构为准，一般1-3个工作日内会有短信通知。"))));

        click(listView, "我要吐槽");
        // Pausing the list before the form opens follows the lifecycle Android applies, so the
        // later resume is what reloads the list.
        list.pause();
        FeedbackActivity form = (FeedbackActivity) startNext();
        View formView = form.getWindow().getDecorView();
        // Empty content: the server refuses it and the form stays.
        click(formView, "提交");
        assertTrue(waitFor(() -> "网络异常，请重试".equals(toast())));
        // The rejected submit leaves the form open, so the user can correct the text and try
        // again.
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.say_et)).setText("额度能再高一点吗");
        click(formView, "提交");
        assertTrue(waitFor(form::isFinishing));
        assertEquals("吐槽成功", toast());
        List<Map<String, String>> sent = server.received("dzkj/member/insertFeedback");
        // The newest insertFeedback request is this submit; it carries the logged-in member id and
        // phone, with appType 3.
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("1456170768755", last.get("memberId"));
        assertEquals("13800138000", last.get("cellPhone"));
        assertEquals("3", last.get("appType"));

        list.resume();
        // After resume the new feedback appears and the seeded question is still listed.
        assertTrue(waitFor(() -> texts(listView).contains("额度能再高一点吗")));
        assertTrue(texts(listView).contains("申请的产品一直在审核中，怎么办？"));
    }

    @Test
    public void failedRefetchLeavesNoStaleRows() throws Exception {
        loggedIn("1456170768755", "13800138000");
        ActivityController<FeedbackListActivity> list = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_speak);
        // Rows are counted as the RecyclerView's laid-out children.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        list.pause();
        int port = server.port();
        server.stop();
        try {
            list.resume();
            assertTrue(waitFor(() -> "网络异常，请重试".equals(toast())));
            assertEquals(0, rows.getChildCount());
        } finally {
            server = BackendServer.start(port);
        }
    }

    @Test
    public void serverDownGivesNetworkErrorToasts() throws Exception {
        loggedIn("down-1", "13700000016");
        int port = server.port();
        server.stop();
        try {
            for (Class<? extends Activity> screen : Arrays.asList(
                    FeedbackListActivity.class, ScanProductActivity.class, ServiceProtocolActivity.class)) {
                // The toast is reset before each screen, so a toast left by the previous screen
                // cannot satisfy the wait.
                ShadowToast.reset();
                start(screen);
                // The screen's simple name is the assertion message, so a failure names the screen
                // that stayed silent.
                assertTrue(screen.getSimpleName(), waitFor(() -> "网络异常，请重试".equals(toast())));
            }
        } finally {
            server = BackendServer.start(port);
        }
    }
}
