/*
 * Drives the third-party login flows through Robolectric screens against the test server. A first
 * QQ login runs login, phone binding, SMS code, account type and main; later QQ logins, from the
 * login screen or from the code screen's other-ways page, land on main directly.
 * logOutOnTheMinePage ends each session so the next launch starts logged out again. The other two
 * tests check the refusals: a short phone, a wrong code, and Weibo and WeChat with no app to hand
 * off to.
 */
package com.bc.gbz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * QQ login (its stand-in approves, with one openid per app id for the whole run) binds a
 * phone and chooses the account type; Weibo and WeChat, whose apps are not installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginTest {

    @Before
    public void setUp() {
        // Codes and account types are read back from this server, so it is started before every
        // test method.
        TestSupport.startServer();
    }

    /**
     * The login screen and the bind screen use the same phone field and button ids, so this one
     * helper types and submits on both.
     */
    private static void type(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.loginphone)).setText(phone);
        screen.findViewById(R.id.login_bt).performClick();
    }

    @Test
    public void qqLoginBindsAPhoneChoosesATypeAndNextTimeGoesStraightToMain() {
        String phone = "13722220001";
        LoginActivity login = SmsLoginTest.launch();
        // Every flow ticks the agreement box before tapping a login button.
        login.findViewById(R.id.login_agree_cb).performClick();
        login.findViewById(R.id.login_QQ).performClick();
        BingPhoneOtherActivity bind = TestSupport.next(login, BingPhoneOtherActivity.class);
        type(bind, phone);
        BingPhoneOtherCodeActivity code = TestSupport.next(bind, BingPhoneOtherCodeActivity.class);
        SmsLoginTest.typeCode(code, SmsLoginTest.lastCode(phone, "2"));
        SelectTypeActivity select = TestSupport.next(code, SelectTypeActivity.class);
        select.findViewById(R.id.login_select_company).performClick();
        MainActivity main = TestSupport.next(select, MainActivity.class);
        // The server records the type chosen on the select screen; the company button maps to this
        // label.
        assertEquals("政企用户", TestSupport.server("accountType", phone));
        logOutOnTheMinePage(main);

        // Same QQ openid, now bound: the login skips binding and code and opens main straight
        // away.
        LoginActivity again = SmsLoginTest.launch();
        again.findViewById(R.id.login_agree_cb).performClick();
        again.findViewById(R.id.login_QQ).performClick();
        logOutOnTheMinePage(TestSupport.next(again, MainActivity.class));

        // The code screen's "other ways to log in" → QQ, with the account bound already.
        LoginActivity third = SmsLoginTest.launch();
        third.findViewById(R.id.login_agree_cb).performClick();
        type(third, phone);
        LoginCodeActivity codeScreen = TestSupport.next(third, LoginCodeActivity.class);
        codeScreen.findViewById(R.id.login_othe).performClick();
        LoginOtherActivity other = TestSupport.next(codeScreen, LoginOtherActivity.class);
        other.findViewById(R.id.login_otherQQ).performClick();
        logOutOnTheMinePage(TestSupport.next(other, MainActivity.class));
    }

    /** The mine tab shows the logged-in phone (masked); its log-out row leads to the login screen. */
    private static void logOutOnTheMinePage(MainActivity main) {
        main.findViewById(R.id.main_pag3).performClick();
        TestSupport.waitFor(() -> true);
        // The mask keeps the first three and last four digits: 13722220001 becomes 137****0001.
        // All three logins in the first test use that phone, so the same text holds on each call.
        assertEquals("137****0001", ((TextView) main.findViewById(R.id.wd_name)).getText().toString());
        main.findViewById(R.id.tcdl_cl).performClick();
        // The log-out row opens a confirmation popup, which is taken as the latest popup the
        // application shadow knows of.
        PopupWindow quit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        quit.getContentView().findViewById(R.id.pp_quit_sure).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingRefusesAShortPhoneAndAWrongCode() {
        String phone = "13722220002";
        // The extras LoginActivity.toBingPhone gives for an unbound QQ id (this test's own id).
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), BingPhoneOtherActivity.class)
                .putExtra("thirdUserId", "QQ-OPENID-OF-THIS-TEST").putExtra("thirdUserType", "2")
                .putExtra("loginMethod", 2).putExtra("type", 2).putExtra("loginType", "QQ")
                .putExtra("qqId", "QQ-OPENID-OF-THIS-TEST");
        // Built straight from the extras rather than through a real QQ login, so this test binds
        // its own id and leaves the first test's account alone.
        BingPhoneOtherActivity bind = Robolectric.buildActivity(BingPhoneOtherActivity.class, fromLogin).setup().get();
        // Ten digits, one short: the screen shows the toast and starts nothing.
        type(bind, "1372222000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());
        type(bind, phone);
        BingPhoneOtherCodeActivity code = TestSupport.next(bind, BingPhoneOtherCodeActivity.class);
        String right = SmsLoginTest.lastCode(phone, "2");
        // A code that is sure to differ from the right one: 000000, or 111111 when the right code
        // happens to be 000000.
        SmsLoginTest.typeCode(code, right.equals("000000") ? "111111" : "000000");
        // The refusal comes back from the server, so this waits until the toast is among those
        // shown.
        TestSupport.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(code.isFinishing());
    }

    @Test
    public void weiboAndWechatSayTheirAppsAreMissing() {
        LoginActivity login = SmsLoginTest.launch();
        login.findViewById(R.id.login_agree_cb).performClick();
        login.findViewById(R.id.login_webo).performClick();
        assertEquals("请安装微博客端", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("未安装微信应用,请前往商城下载", ShadowToast.getTextOfLatestToast());

        // The code screen's "other ways to log in".
        type(login, "13722220003");
        LoginCodeActivity code = TestSupport.next(login, LoginCodeActivity.class);
        code.findViewById(R.id.login_othe).performClick();
        LoginOtherActivity other = TestSupport.next(code, LoginOtherActivity.class);
        other.findViewById(R.id.login_otherwebo).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("微博授权出错"));
        other.findViewById(R.id.login_otherwechat).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves a progress dialog open over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // after both refusals the same screen's QQ button still logs in
        other.findViewById(R.id.login_otherQQ).performClick();
        // peek leaves the started intent unconsumed; the check only needs to see that QQ login
        // started something after the two refusals.
        TestSupport.waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
    }
}
