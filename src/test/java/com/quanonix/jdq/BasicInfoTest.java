/*
 * Drives the two basic-information screens against a local backend server, entering every value
 * through the widgets a user would touch. Private helpers cover each kind of input: tap clicks and
 * drains the main looper, pick opens a field's list popup and clicks a labelled row, pickCity
 * accepts the city dialog, and submit checks the toast that a submit leaves. The tests check the
 * coded extras that step one hands to step two, the rows each job type reveals, the order in which
 * missing fields are reported, the request step two sends, and empty pickers while the server is
 * stopped. Every test logs in under its own member id, so the step-two tests can filter the
 * server's recorded requests by memberId.
 */
package com.quanonix.jdq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanonix.jdq.activity.BasicInfo1Activity;
import com.quanonix.jdq.activity.BasicInfoActivity;
import com.quanonix.jdq.activity.ProductList1Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 8: the two basic-information steps. */
public class BasicInfoTest extends AppTestBase {

    /**
     * The last character is X, so the ID keyboard must offer a key labelled X as well as the
     * digits; the same value appears in both steps and in stepOne's extras.
     */
    private static final String ID = "11010119900307123X";

    /** Clicks and runs the main looper (also re-enables ButterKnife's debounced clicks). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without draining the looper, work the click posts, such as showing a popup, would not
        // yet have run when the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the field, then the item in the ListPopup's list. */
    private static void pick(Activity a, int field, String item) {
        tap(a, field);
        // dialog() is read after the tap, so it is the popup this field just opened; lv_popup is
        // the list inside that popup.
        ListView list = dialog().findViewById(R.id.lv_popup);
        // Rows are matched by equality with their label, so item must be spelt exactly as the list
        // shows it.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                // Clicking the row is what picks the value; the popup must then close itself,
                // which the assertion checks after the looper has run.
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(dialog().isShowing());
                return;
            }
        }
        // Reaching the end means no row matched, so a misspelt label fails here instead of leaving
        // the field unset.
        throw new AssertionError("no item " + item);
    }

    /**
     * Writes straight into the field and bypasses any keyboard attached to it, which is how later
     * tests enter the ID without the ID keyboard.
     */
    private static void set(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Accepts the city dialog without moving its wheels, so the field gets whatever city the
     * dialog opens on, written with two spaces between the province, city and district.
     */
    private static void pickCity(Activity a) {
        tap(a, R.id.tv_basic_city);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained after the positive button so the dialog's callback has written the
        // city into the field before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the validation tests fill one field at a time and check which message the next submit
     * reports.
     */
    private static void submit(Activity a, int id, String expectedToast) {
        tap(a, id);
        assertEquals(expectedToast, toast());
    }

    /**
     * Fills every step-one field through its real input and checks that submitting opens step two
     * with the chosen values passed as codes.
     */
    @Test
    public void fullFormOpensStepTwoWithTheExtras() {
        loggedIn("bi-1", "13700000071");
        BasicInfoActivity a = start(BasicInfoActivity.class);
        set(a, R.id.et_basic_name, "张三");
        // the ID field opens the ID keyboard; typing 18 keys closes it
        a.findViewById(R.id.et_basic_idCard).requestFocus();
        // The ID keyboard is a PopupWindow, not the system keyboard, so the test takes it from the
        // application shadow as the latest popup shown.
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keyboard.isShowing());
        // Each character is typed by clicking the key whose label matches it; after the 18th key
        // the keyboard must close on its own.
        for (char c : ID.toCharArray()) {
            find(keyboard.getContentView(), String.valueOf(c)).performClick();
        }
        assertEquals(ID, text(a, R.id.et_basic_idCard));
        assertFalse(keyboard.isShowing());

        pickCity(a);
        assertEquals("北京  北京市  东城区", text(a, R.id.tv_basic_city));
        // The lists show labels, but the extras carry codes: 本科 is sent as edu 23, 有社保 as social
        // 31, 上班族 as profession 91, and 1到3年 as workYear 13.
        pick(a, R.id.tv_basic_edu, "本科");
        pick(a, R.id.tv_basic_social, "有社保");
        pick(a, R.id.tv_basic_profession, "上班族");
        // The 上班族 job type reveals the monthly-income and work-year rows and keeps the
        // monthly-average and both business rows hidden.
        assertTrue(shown(a, R.id.rl_month_income) && shown(a, R.id.rl_work_year));
        assertFalse(shown(a, R.id.rl_month_average) || shown(a, R.id.rl_manage_run) || shown(a, R.id.rl_manage_year));
        set(a, R.id.tv_basic_month_income, "8000");
        pick(a, R.id.tv_basic_work_year, "1到3年");
        assertEquals("1到3年", text(a, R.id.tv_basic_work_year));
        tap(a, R.id.tv_basic_submit);

        Intent next = nextStarted();
        assertEquals(BasicInfo1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals(ID, next.getStringExtra("idCard"));
        assertEquals("北京  北京市  东城区", next.getStringExtra("city"));
        assertEquals("23", next.getStringExtra("edu"));
        assertEquals("31", next.getStringExtra("social"));
        assertEquals("91", next.getStringExtra("profession"));
        assertEquals("8000", next.getStringExtra("income"));
        assertEquals("13", next.getStringExtra("workYear"));
        assertEquals("", next.getStringExtra("manageYear"));
    }

    /**
     * Changes the job type twice on one screen to show that each choice swaps the visible rows and
     * decides which value is sent as income.
     */
    @Test
    public void jobTypeShowsItsRowsAndPicksTheIncome() {
        loggedIn("bi-2", "13700000072");
        BasicInfoActivity a = start(BasicInfoActivity.class);
        // 个体户 reveals the business-run and business-year rows and hides both income rows and the
        // work-year row.
        pick(a, R.id.tv_basic_profession, "个体户");
        assertTrue(shown(a, R.id.rl_manage_run) && shown(a, R.id.rl_manage_year));
        assertFalse(shown(a, R.id.rl_month_income) || shown(a, R.id.rl_work_year) || shown(a, R.id.rl_month_average));
        // rl_manage_year is the row itself, so tapping the row opens the year list, and the chosen
        // item lands in tv_basic_manage_year.
        pick(a, R.id.rl_manage_year, "3年以上");
        assertEquals("3年以上", text(a, R.id.tv_basic_manage_year));

        // Changing to 无固定职业 hides the business rows again, but the earlier business-year pick is
        // still sent, as manageYear 14.
        pick(a, R.id.tv_basic_profession, "无固定职业");
        assertTrue(shown(a, R.id.rl_month_average));
        assertFalse(shown(a, R.id.rl_manage_run) || shown(a, R.id.rl_manage_year) || shown(a, R.id.rl_month_income));
        // 无固定职业 sends the monthly average as income
        set(a, R.id.tv_basic_month_income, "1");
        set(a, R.id.tv_basic_month_average, "3000");
        set(a, R.id.et_basic_name, "李四");
        set(a, R.id.et_basic_idCard, ID);
        pickCity(a);
        pick(a, R.id.tv_basic_edu, "大专");
        pick(a, R.id.tv_basic_social, "无社保");
        tap(a, R.id.tv_basic_submit);
        Intent next = nextStarted();
        // 无固定职业 is coded 93, and the 3年以上 pick from the business rows is coded 14.
        assertEquals("93", next.getStringExtra("profession"));
        assertEquals("3000", next.getStringExtra("income"));
        assertEquals("14", next.getStringExtra("manageYear"));
    }

    /**
     * With the server stopped, both steps show the network toast when they open, and every picker
     * opens an empty list.
     */
    @Test
    public void noDictionaryToastsAndPickersOpenEmpty() throws Exception {
        loggedIn("bi-6", "13700000076");
        // The port is kept so the finally block can restart the server on the same port, even when
        // an assertion fails.
        int port = server.port();
        server.stop();
        try {
            BasicInfoActivity one = start(BasicInfoActivity.class);
            // The toast is awaited rather than read at once, because it appears only after the
            // failed request has ended.
            assertTrue(waitFor(() -> "网络异常，请重试".equals(toast())));
            for (int field : new int[]{R.id.tv_basic_edu, R.id.tv_basic_profession, R.id.rl_manage_year,
                    R.id.tv_basic_social, R.id.tv_basic_credit, R.id.tv_basic_work_year}) {
                tap(one, field);
                assertEquals(0, ((ListView) dialog().findViewById(R.id.lv_popup)).getCount());
            }
            // Clears the first screen's toast, so the next wait can only pass on a toast raised by
            // step two.
            ShadowToast.reset();
            // Step two is opened with a complete set of step-one extras, the same set a finished
            // step one passes on.
            BasicInfo1Activity two = start(BasicInfo1Activity.class, stepOne());
            assertTrue(waitFor(() -> "网络异常，请重试".equals(toast())));
            for (int field : new int[]{R.id.tv_basic1_credit, R.id.tv_basic1_have_credit,
                    R.id.tv_basic1_credit_quota, R.id.tv_basic1_car, R.id.tv_basic1_house}) {
                tap(two, field);
                assertEquals(0, ((ListView) dialog().findViewById(R.id.lv_popup)).getCount());
            }
        } finally {
            server = BackendServer.start(port);
        }
    }

    /**
     * Submits again after each field is filled, which fixes the order in which step one reports
     * the missing fields.
     */
    @Test
    public void stepOneReportsTheFirstMissingField() {
        loggedIn("bi-3", "13700000073");
        BasicInfoActivity a = start(BasicInfoActivity.class);
        submit(a, R.id.tv_basic_submit, "请填写姓名");
        set(a, R.id.et_basic_name, "王五");
        submit(a, R.id.tv_basic_submit, "请填写本人身份证号码");
        set(a, R.id.et_basic_idCard, "11010119900307");
        submit(a, R.id.tv_basic_submit, "身份证号码输入错误");
        set(a, R.id.et_basic_idCard, ID);
        submit(a, R.id.tv_basic_submit, "请选择所在城市");
        pickCity(a);
        submit(a, R.id.tv_basic_submit, "请选择教育程度");
        pick(a, R.id.tv_basic_edu, "本科");
        submit(a, R.id.tv_basic_submit, "请选择现单位是否缴纳社保");
        pick(a, R.id.tv_basic_social, "有社保");
        submit(a, R.id.tv_basic_submit, "请选择职业类别");
        // Every submit stopped at validation, so no activity was started.
        assertNull(nextStarted());
    }

    /**
     * Builds the intent a finished step one would produce for the 上班族 job type, using the extra
     * keys checked in the first test plus businessFlow.
     */
    private static Intent stepOne() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BasicInfo1Activity.class);
        i.putExtra("name", "赵六");
        i.putExtra("idCard", ID);
        i.putExtra("city", "上海  上海市  黄浦区");
        i.putExtra("edu", "23");
        i.putExtra("social", "31");
        i.putExtra("profession", "91");
        i.putExtra("businessFlow", "");
        i.putExtra("income", "8000");
        i.putExtra("workYear", "13");
        i.putExtra("manageYear", "");
        return i;
    }

    /**
     * Completes step two and checks that the one request it sends joins step one's extras with
     * step two's codes, then opens the product list.
     */
    @Test
    public void stepTwoSendsBothStepsAndOpensTheProductList() {
        loggedIn("bi-4", "13700000074");
        BasicInfo1Activity a = start(BasicInfo1Activity.class, stepOne());
        set(a, R.id.et_basic1_sesame, "680");
        pick(a, R.id.tv_basic1_credit, "信用良好");
        pick(a, R.id.tv_basic1_have_credit, "有信用卡");
        pick(a, R.id.tv_basic1_credit_quota, "3000-10000");
        pick(a, R.id.tv_basic1_car, "无车");
        pick(a, R.id.tv_basic1_house, "有房无贷款");
        tap(a, R.id.tv_basic1_submit);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, so the wait and the
        // capture happen in one step.
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        assertEquals(ProductList1Activity.class.getName(), next[0].getComponent().getClassName());
        // The recorded list may hold other members' requests, so it is filtered by memberId;
        // findFirst().get() throws if none belongs to bi-4.
        Map<String, String> sent = server.received("dzkj/memberLoanInfo/addMemberLoanInfo").stream()
                .filter(r -> "bi-4".equals(r.get("memberId"))).findFirst().get();
        // Step-one keys are renamed on the way: edu becomes educationLevel, social
        // isSocialSecurity, profession jobType, income monthAvgIncome and workYear jobYear;
        // step-two picks go out as codes, for example 信用良好 as 41 and 有房无贷款 as 72.
        String[][] expected = {{"name", "赵六"}, {"idCard", ID}, {"city", "上海  上海市  黄浦区"},
                {"educationLevel", "23"}, {"isSocialSecurity", "31"}, {"jobType", "91"}, {"monthAvgIncome", "8000"},
                {"jobYear", "13"}, {"sesameSeed", "680"}, {"creditSituation", "41"}, {"isCreditCard", "81"},
                {"creditLimit", "52"}, {"car", "61"}, {"house", "72"}};
        for (String[] kv : expected) {
            // The key is the assertion message, so a failure names the field whose value differs.
            assertEquals(kv[0], kv[1], sent.get(kv[0]));
        }
    }

    /**
     * Walks step two's validation in order; with 无信用卡 picked, the credit-quota field is never
     * chosen and is not asked for before the house.
     */
    @Test
    public void stepTwoReportsTheFirstMissingField() {
        loggedIn("bi-5", "13700000075");
        BasicInfo1Activity a = start(BasicInfo1Activity.class, stepOne());
        submit(a, R.id.tv_basic1_submit, "请填写芝麻信用分");
        set(a, R.id.et_basic1_sesame, "650");
        submit(a, R.id.tv_basic1_submit, "请选择信用情况");
        pick(a, R.id.tv_basic1_credit, "少量逾期");
        submit(a, R.id.tv_basic1_submit, "请选择是否有信用卡");
        pick(a, R.id.tv_basic1_have_credit, "无信用卡");
        submit(a, R.id.tv_basic1_submit, "请选择车产信息");
        pick(a, R.id.tv_basic1_car, "有车无贷款");
        submit(a, R.id.tv_basic1_submit, "请选择房产信息");
        // No request for this member reached the server, so validation stops the submit before
        // anything is sent.
        assertFalse(server.received("dzkj/memberLoanInfo/addMemberLoanInfo").stream()
                .anyMatch(r -> "bi-5".equals(r.get("memberId"))));
        assertNull(nextStarted());
    }
}
