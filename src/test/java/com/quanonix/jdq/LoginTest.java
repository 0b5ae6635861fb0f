/*
 * Logs in with an SMS code against a local server, checks the toast for each kind of bad input,
 * and follows the login screen's service-protocol link. type writes the phone and code fields
 * directly before each click.
 */
package com.quanonix.jdq;

import android.widget.EditText;
import android.widget.TextView;

import com.quanonix.jdq.activity.LoginActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.quanonix.jdq.activity.ServiceProtocolActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 3 and 18: login and the service protocol it links to. */
public class LoginTest extends AppTestBase {

    private static void type(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        // The seed's member: login answers its known id.
        String phone = "13800138000";
        LoginActivity login = start(LoginActivity.class);
        type(login, phone, "");
        login.findViewById(R.id.tv_get_code).performClick();
        // The code exists only after the server has handled the request, so the wait ends once the
        // server holds a code for this phone.
        assertTrue(waitFor(() -> server.smsCode(phone) != null));
        // idle runs the queued main-thread work before the toast is read.
        idle();
        assertEquals("验证码已发送", toast());

        type(login, phone, server.smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals("1456170768755", MMKV.defaultMMKV().decodeString("MEMBER_ID"));
        assertEquals(phone, MMKV.defaultMMKV().decodeString("PHONE"));
        assertEquals(10001, MMKV.defaultMMKV().decodeInt("user_status"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void badInputToastsAndStays() {
        String phone = "13700000031";
        LoginActivity login = start(LoginActivity.class);
        // Cases run in order on one screen, each as phone, code and expected toast: an empty
        // phone, an 11-digit number starting with 2, an empty code, then a wrong code.
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"23700000031", "123456", "请输入正确的手机号"},
                {phone, "", "请输入验证码"},
                // Never made by the server (codes are 100000..999999).
                {phone, "000000", "验证码错误"},
        };
        for (String[] c : cases) {
            type(login, c[0], c[1]);
            login.findViewById(R.id.btn_login).performClick();
            assertTrue(c[2], waitFor(() -> c[2].equals(toast())));
            // Each bad input leaves the login screen open and starts nothing.
            assertFalse(login.isFinishing());
            assertNull(nextStarted());
        }
        // None of the failed attempts stored a member id.
        assertNull(MMKV.defaultMMKV().decodeString("MEMBER_ID"));
    }

    @Test
    public void protocolLinkShowsServiceProtocolAsHtml() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), "《服务协议》");
        ServiceProtocolActivity protocol = (ServiceProtocolActivity) startNext();
        TextView text = protocol.findViewById(R.id.text);
        // The protocol text fills in after the screen opens, so the test waits until the view
        // holds some text.
        assertTrue(waitFor(() -> text.getText().length() > 0));
        String shown = text.getText().toString();
        assertEquals("服务协议", ((TextView) protocol.findViewById(R.id.title)).getText().toString());
        assertTrue(shown, shown.contains("借多钱服务协议"));
        assertTrue(shown, shown.contains("2. 平台不向用户收取任何费用。"));
        // The literal <p> must not appear, which shows the HTML was rendered and not shown as raw
        // markup.
        assertFalse(shown, shown.contains("<p>"));
    }
}
