/*
 * Tests the splash screen's agreement dialog, its countdown and register-count display, and where
 * skip, back and the timers lead, plus the shorter borrow splash. advance moves the main looper
 * forward in 100 ms slices and lets a little real time pass between slices, so scheduled timers
 * fire in order. The tests check what agreeing or refusing stores in MMKV and sends to the server,
 * and that a screen left early opens nothing later.
 */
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
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the launch screens. */
public class LaunchTest extends AppTestBase {

    /**
     * Runs ms rounded up to a whole slice: advance(150) runs slices at t = 0 and t = 100, which is
     * 200 ms of looper time.
     */
    private static void advance(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    @Test
    public void agreeCountsDownToLoginWithTheRegisterCount() {
        // Counted first, so the check below requires exactly one new agreement request, however
        // many earlier tests sent.
        int agreesBefore = server.received("dzkj/member/tgProtocolIp").size();
        LaunchActivity launch = start(LaunchActivity.class);
        advance(500);
        View popup = dialog().getWindow().getDecorView();
        click(popup, "同意");

        // Agreeing stores is_agree as the string true, sends isAgree 1 and stores web_control 0.
        assertEquals("true", MMKV.defaultMMKV().decodeString("is_agree"));
        List<Map<String, String>> agrees = server.received("dzkj/member/tgProtocolIp");
        assertEquals(agreesBefore + 1, agrees.size());
        assertEquals("1", agrees.get(agrees.size() - 1).get("isAgree"));
        assertEquals("0", MMKV.defaultMMKV().decodeString("web_control"));

        advance(3100);
        StringBuilder count = new StringBuilder();
        // textList holds one TextView per digit, lowest digit first, so inserting each visible
        // digit at the front rebuilds the number; visible digits 1, 2, 3 in list order give 321.
        for (TextView digit : launch.textList) {
            if (digit.getVisibility() == View.VISIBLE) {
                count.insert(0, digit.getText());
            }
        }
        assertTrue(count.toString(), Integer.parseInt(count.toString()) > 235810);

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // When login opens, the skip label reads 跳过 0s, because the countdown has reached zero.
        assertEquals("跳过 0s", launch.skip.getText().toString());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void leavingEarlyOpensNothingMore() {
        MMKV.defaultMMKV().encode("is_agree", "true");
        // skip within the first half second
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Skipping at once opens login; the screen is then destroyed, and no leftover timer may
        // start anything when it would have fired.
        launch.get().skip.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        launch.pause().stop().destroy();
        // 4500 ms is longer than the countdown, so a timer left running would show up here as a
        // second start.
        advance(4500);
        assertNull(nextStarted());

        // back during the countdown
        launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        advance(1500);
        // Pressing back partway through the countdown must finish the screen without login ever
        // opening.
        launch.get().onBackPressed();
        launch.pause().stop().destroy();
        advance(3000);
        assertNull(nextStarted());
    }

    @Test
    public void zeroRegisterCountShowsZero() throws Exception {
        reseed(seed -> {
            seed.addProperty("registerBase", 0);
            seed.add("members", new JsonObject());
        });
        try {
            MMKV.defaultMMKV().encode("is_agree", "true");
            LaunchActivity launch = start(LaunchActivity.class);
            advance(3100);
            assertEquals("0", launch.textList.get(0).getText().toString());
            assertEquals(View.GONE, launch.textList.get(1).getVisibility());
            assertEquals(View.GONE, launch.comma.getVisibility());
        } finally {
            // Runs in finally so the seed is reset even when an assertion fails.
            reseed(null);
        }
    }

    @Test
    public void disagreeStoresFalseAndCloses() {
        LaunchActivity launch = start(LaunchActivity.class);
        advance(500);
        // 不同意 sends isAgree 0, stores is_agree as false and closes the screen without opening
        // another.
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
