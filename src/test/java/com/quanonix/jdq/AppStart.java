package com.quanonix.jdq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.quanonix.jdq.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app under Robolectric, its Android host here, against the backend
 * stand-in. It opens the launcher activity from the manifest, agrees to the protocol once, lets the
 * app run, and prints each screen that opens with its texts. Its name does not end in Test, so
 * surefire leaves it out.
 */
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("后台替身: " + server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = start(LaunchActivity.class, launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog protocol = dialog();
        System.out.println("弹窗: " + texts(protocol.getWindow().getDecorView()));
        System.out.println("点击: 同意");
        click(protocol.getWindow().getDecorView(), "同意");
        // The count animates for about two seconds; the 3-2-1 countdown then opens the next screen.
        for (int second = 0; second < 8; second++) {
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                sleep(10);
            }
            System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
            Intent next = nextStarted();
            if (next != null) {
                screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                System.out.println("打开 " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
                return;
            }
        }
    }
}
