/*
 * Exercises the help centre and the settings screen. The help test waits for the server's
 * questions, opens and closes an answer inline, follows each category to its detail page, checks
 * the dial intent, and tries the two messaging contacts, one of which copies an id to the
 * clipboard. The settings test opens both protocol pages from the intents settings builds, then
 * logs out and checks the stored login state and that both Main and Settings finish. tapRow clicks
 * a text's parent, because the row and not the label handles the click.
 */
package com.quanonix.jdq;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanonix.jdq.activity.HelperActivity;
import com.quanonix.jdq.activity.LoginActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.quanonix.jdq.activity.ProblemDetailsActivity;
import com.quanonix.jdq.activity.ProtocolActivity;
import com.quanonix.jdq.activity.SettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: help centre, settings. */
public class HelpTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger on a text lands on its row: the text's parent handles the click. */
    private static void tapRow(View root, String text) {
        ((View) find(root, text).getParent()).performClick();
        idle();
    }

    /**
     * Returns the resource id the arrow drawable was made from, which tells the expanded state
     * (bottom arrow) from the collapsed one (right arrow).
     */
    private static int arrow(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.arrow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void helpCentreQuestionsCategoriesAndContacts() throws Exception {
        HelperActivity help = start(HelperActivity.class);
        View root = help.getWindow().getDecorView();
        // The questions are filled in after the screen opens, so the test waits for one of them
        // before reading anything.
        assertTrue(waitFor(() -> find(root, "平台收取费用吗？") != null));
        assertEquals("客服电话： 400-000-0000", text(root, R.id.phone));

        // A common question opens and closes inline.
        View row = (View) find(root, "如何申请借款？").getParent().getParent();
        View answer = row.findViewById(R.id.content);
        assertEquals(View.GONE, answer.getVisibility());
        tapRow(row, "如何申请借款？");
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(R.mipmap.my_bottom_grey_arrow, arrow(row));
        assertEquals("在首页选择借款金额和期限，填写基础信息后，在产品列表中选择合适的产品申请即可。",
                ((TextView) answer).getText().toString());
        tapRow(row, "如何申请借款？");
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(R.mipmap.my_right_grey_arrow, arrow(row));

        // Each pair holds a category row and a question that the category's detail page must list.
        String[][] categories = {{"贷款相关", "多久可以放款？"}, {"还款相关", "可以提前还款吗？"}, {"其他问题", "如何修改手机号？"}};
        for (String[] category : categories) {
            tapRow(root, category[0]);
            // startNext gives the detail activity the tap asked for, so its title and list can be
            // read.
            ProblemDetailsActivity details = (ProblemDetailsActivity) startNext();
            View page = details.getWindow().getDecorView();
            assertEquals(category[0], text(page, R.id.problem_type));
            assertTrue(find(page, category[1]) != null);
        }

        // The service phone opens the dialer with ACTION_DIAL and the number as a tel: URI, and
        // does not place the call itself.
        help.findViewById(R.id.helper_service_phone).performClick();
        idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // QQ (type 10): no app here handles mqqwpa.
        tapRow(root, "QQ客服");
        assertTrue(waitFor(() -> "请安装QQ后重试".equals(toast())));

        // WeChat (type 14): the dialog names the id; open copies it and tries WeChat.
        tapRow(root, "微信公众号");
        assertTrue(waitFor(() -> dialog() != null && dialog().isShowing()));
        View tip = dialog().getWindow().getDecorView();
        assertEquals("微信号jdq_kefu已复制，直接粘贴到微信，搜索并关注公众号", text(tip, R.id.content));
        click(tip, "打开微信");
        // The id is in the first item of the primary clip, so it was copied even though no app
        // then opened, as the toast that follows shows.
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("jdq_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("请安装微信后重试", toast());
    }

    /**
     * Settings is started over Main, so the logout at the end can be seen closing both.
     */
    @Test
    public void settingsShowProtocolsAndLogOut() throws Exception {
        loggedIn("set-1", "13700000017");
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        View root = setting.getWindow().getDecorView();

        // Each row holds the settings label, the protocol code the intent must carry, the title
        // ProtocolActivity shows and the text the protocol must start with.
        String[][] protocols = {{"用户注册协议", "41", "《用户注册协议》", "借多钱注册协议"},
                {"隐私保护政策", "40", "《隐私保护政策》", "借多钱隐私政策"}};
        for (String[] p : protocols) {
            click(root, p[0]);
            Intent intent = nextStarted();
            assertEquals(p[1], intent.getStringExtra("protocol"));
            // ProtocolActivity is created here from the intent that settings produced, so the code
            // it carries decides the text shown.
            ProtocolActivity protocol = start(ProtocolActivity.class, intent);
            assertEquals(p[2], text(protocol.getWindow().getDecorView(), R.id.title));
            String shown = text(protocol.getWindow().getDecorView(), R.id.tv_protocol);
            assertTrue(shown, shown.startsWith(p[3]));
            assertTrue(shown, shown.contains("示例公司") && shown.contains("联系地址：示例市示例区示例路1号")
                    && shown.contains("联系电话：000-00000000"));
        }

        click(root, "退出登录");
        click(dialog().getWindow().getDecorView(), "确定");
        // After the logout is confirmed, the member id is gone and user_status is 10002 (a login
        // stores 10001).
        assertNull(MMKV.defaultMMKV().decodeString("MEMBER_ID"));
        assertEquals(10002, MMKV.defaultMMKV().decodeInt("user_status"));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_default", 0)
                .getBoolean("FIRST_START", true));
        assertTrue(setting.isFinishing());
        // Main finishes too; MainTest shows that Main registers itself in
        // Global.LOGOUT_KILL_ACTIVITIES.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
