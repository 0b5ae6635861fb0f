package com.quanonix.jdq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanonix.jdq.activity.BorrowLaunchActivity;
import com.quanonix.jdq.activity.LaunchActivity;
import com.quanonix.jdq.activity.LoginActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the launch screens. */
public class LaunchTest extends AppTestBase {

    private static void advance(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    @Test
    public void agreeCountsDownToLoginWithTheRegisterCount() {
        int agreesBefore = server.received("dzkj/member/tgProtocolIp").size();
        LaunchActivity launch = start(LaunchActivity.class);
        advance(500);
        View popup = dialog().getWindow().getDecorView();
        click(popup, "同意");

        assertEquals("true", MMKV.defaultMMKV().decodeString("is_agree"));
        List<Map<String, String>> agrees = server.received("dzkj/member/tgProtocolIp");
        assertEquals(agreesBefore + 1, agrees.size());
        assertEquals("1", agrees.get(agrees.size() - 1).get("isAgree"));
        assertEquals("0", MMKV.defaultMMKV().decodeString("web_control"));

        advance(3100);
        StringBuilder count = new StringBuilder();
        for (TextView digit : launch.textList) {
            if (digit.getVisibility() == View.VISIBLE) {
                count.insert(0, digit.getText());
            }
        }
        assertTrue(count.toString(), Integer.parseInt(count.toString()) > 235810);

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("跳过 0s", launch.skip.getText().toString());
    }

    @Test
    public void disagreeStoresFalseAndCloses() {
        LaunchActivity launch = start(LaunchActivity.class);
        advance(500);
        click(dialog().getWindow().getDecorView(), "不同意");
        List<Map<String, String>> agrees = server.received("dzkj/member/tgProtocolIp");
        assertEquals("0", agrees.get(agrees.size() - 1).get("isAgree"));
        assertEquals("false", MMKV.defaultMMKV().decodeString("is_agree"));
        advance(1000);
        assertTrue(launch.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void skipOpensMainWhenLoggedIn() {
        MMKV.defaultMMKV().encode("is_agree", "true");
        loggedIn("launch-1", "13900000001");
        LaunchActivity launch = start(LaunchActivity.class);
        advance(500);
        launch.skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void borrowLaunchOpensLoginAfterTwoSeconds() {
        Activity borrow = start(BorrowLaunchActivity.class);
        advance(1000);
        assertNull(nextStarted());
        advance(1000);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(borrow.isFinishing());
    }
}
