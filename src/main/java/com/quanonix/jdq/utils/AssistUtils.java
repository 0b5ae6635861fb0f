/*
 * Gathers small helpers reached through one lazily made instance: hiding the keyboard, opening
 * external apps to chat or dial, closing the activities kept in Global.LOGOUT_KILL_ACTIVITIES, and
 * working out a per-period repayment with BigDecimal. The instance keeps the application context
 * from the first getInstance call, and later context arguments are ignored. Methods that take
 * their own Context or Activity use that one instead.
 */
package com.quanonix.jdq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 辅助工具：键盘、QQ、微信、拨号、退出登录时关闭页面、还款试算。
 */
public class AssistUtils {
    /**
     * 月利率 0.98%，按等本等息试算：每期应还 = 本金 / 期数 + 本金 × 月利率（每期利息都按全部本金计）。
     */
    public static final double MONTHLY_RATE = 0.0098;

    private static AssistUtils sInstance;
    /**
     * The application context, so a singleton never holds an activity.
     */
    private Context context;

    private AssistUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AssistUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AssistUtils(context);
        }
        return sInstance;
    }

    /**
     * base 的 n 次方，例如 getExponent(10, 3) = 1000。
     */
    public int getExponent(int base, int n) {
        // With n of 0 or less the loop never runs and the result is 1. Products past the int range
        // wrap silently; for example, getExponent(10, 10) does not return ten billion.
        int result = 1;
        for (int i = 0; i < n; i++) {
            result *= base;
        }
        return result;
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开QQ临时会话
     */
    public void startQQ(String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity gives null when no installed app handles this URI, so the toast is shown
        // instead of startActivity throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请安装QQ后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开微信
     */
    public void startWechat() {
        // getLaunchIntentForPackage returns null when the package is not installed, which selects
        // the toast branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请安装微信后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开拨号页面（不直接拨出）
     */
    public void call(Activity activity, String phone) {
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed. It
        // starts from the given activity, so no NEW_TASK flag is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 关闭并移除 Global.LOGOUT_KILL_ACTIVITIES 中的所有页面
     */
    public void finishActivity() {
        // Activities that are already finishing are skipped. Clearing the list afterwards drops
        // the static references to the closed screens.
        for (Activity activity : Global.LOGOUT_KILL_ACTIVITIES) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        Global.LOGOUT_KILL_ACTIVITIES.clear();
    }

    /**
     * 每期应还金额，保留两位小数（四舍五入）。例如 10000 元 12 期：833.33 + 98 = 931.33。
     */
    public double getMustRepayMoney(int money, int months) {
        BigDecimal principal = new BigDecimal(money);
        // Dividing to 10 places first means the sum is rounded only once, at the end. Example:
        // 10000 / 12 gives 833.3333333333, plus 98 is 931.3333333333, which rounds to 931.33. A
        // months value of 0 makes divide throw ArithmeticException.
        BigDecimal perPeriod = principal.divide(new BigDecimal(months), 10, RoundingMode.HALF_UP);
        // BigDecimal.valueOf uses the double's shortest string form, 0.0098, so the interest is
        // exactly 98 for 10000 rather than carrying a binary-fraction tail.
        BigDecimal interest = principal.multiply(BigDecimal.valueOf(MONTHLY_RATE));
        return perPeriod.add(interest).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
