/*
 * Drives the SMS login flow through real activities under Robolectric. launch opens the launcher
 * screen with the agreement already accepted. codeScreen ticks the agreement box, enters a phone
 * and follows the login button to the code screen. lastCode reads, from the server started in
 * setUp, the code recorded for a phone and code type. Tests type that code and follow each started
 * activity, checking the login globals in MyApp and the token stored through SpUtils; a changed
 * lastCode is how a test knows a fresh code was sent.
 */
package com.bc.gbz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Logging in by SMS code from the launcher, and the login screen's other jobs. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() {
        // Started before every test, since codeScreen and lastCode both rely on the server
        // answering.
        TestSupport.startServer();
    }

    /** The launcher, with the first-start agreement accepted earlier (so no popup). */
    public static LoginActivity launch() {
        // Storing false under isNeedReading before the activity is built keeps the agreement popup
        // from showing; the first-start test skips launch to see it.
        new SpUtils().saveBooleanToSp(RuntimeEnvironment.getApplication(), "isNeedReading", false);
        // The package's own launch intent, so LoginActivity starts the way the launcher starts it
        // rather than from a bare intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bc.gbz");
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    static void typeCode(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.editCode)).setText(code);
        // The always-true condition makes this wait only a pause, letting work set off by the text
        // change run before the caller checks the result.
        TestSupport.waitFor(() -> true);
    }

    static String lastCode(String phone, String type) {
        // Polls until the server holds a code for this phone and type, since sending happens after
        // the screen opens; the value is then read once more to return it.
        TestSupport.waitFor(() -> TestSupport.server("lastCode", phone, type) != null);
        return (String) TestSupport.server("lastCode", phone, type);
    }

    private static LoginCodeActivity codeScreen(String phone) {
        LoginActivity login = launch();
        // The box must be ticked first, or the login button only toasts a refusal, as the second
        // test shows.
        login.findViewById(R.id.login_agree_cb).performClick();
        ((EditText) login.findViewById(R.id.loginphone)).setText(phone);
        login.findViewById(R.id.login_bt).performClick();
        return TestSupport.next(login, LoginCodeActivity.class);
    }

    @Test
    public void newPhoneChoosesItsTypeAndLogsInAgainStraightToMain() {
        String phone = "13711110001";
        LoginCodeActivity code = codeScreen(phone);
        String first = lastCode(phone, "0");
        typeCode(code, first);
        // A phone seen for the first time goes on to choosing an account type instead of the main
        // screen.
        SelectTypeActivity select = TestSupport.next(code, SelectTypeActivity.class);
        assertEquals(phone, MyApp.username);
        // The token in MyApp must equal the persisted one, so login both sets the global and
        // stores it.
        assertEquals(MyApp.token, new SpUtils().getDataInSp(code, "token", "", 1));
        select.findViewById(R.id.login_select_education).performClick();
        TestSupport.next(select, MainActivity.class);
        // The chosen type is recorded on the server for this phone, not only locally.
        assertEquals("教育用户", TestSupport.server("accountType", phone));

        // Logged out as the mine page does it; the next login goes straight to the main screen.
        new SpUtils().saveStringToSp(code, "token", "notoken");
        // Same phone again: the account now has a type, so the code screen leads to MainActivity
        // with no type screen between.
        LoginCodeActivity again = codeScreen(phone);
        // The new code screen sends another code; waiting until lastCode differs from the first
        // keeps the test from typing the stale one.
        TestSupport.waitFor(() -> !first.equals(TestSupport.server("lastCode", phone, "0")));
        typeCode(again, lastCode(phone, "0"));
        TestSupport.next(again, MainActivity.class);
    }

    @Test
    public void loginScreenRefusesBadPhonesAndCodeScreenRefusesAWrongCode() {
        LoginActivity login = launch();
        // The agreement box is not ticked yet, so the tap only toasts and starts nothing.
        login.findViewById(R.id.login_bt).performClick();
        assertEquals("亲，同意用户协议才能登录使用", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.login_agree_cb).performClick();
        // (ToastUtil drops the same text again within 300 ms: the latest toast stays the first one.)
        for (String phone : new String[]{"", "1371111000"}) {
            ((EditText) login.findViewById(R.id.loginphone)).setText(phone);
            // Both the empty field and the ten-digit 1371111000 fail the phone check, and neither
            // starts the code screen.
            login.findViewById(R.id.login_bt).performClick();
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }

        String phone = "13711110002";
        LoginCodeActivity code = codeScreen(phone);
        String right = lastCode(phone, "0");
        // Any code but the right one: if the server's code is 000000, 111111 is typed instead, so
        // the input always differs.
        typeCode(code, right.equals("000000") ? "111111" : "000000");
        // The refusal arrives asynchronously, so the test waits for that toast to have been shown.
        TestSupport.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(shadowOf(code).getNextStartedActivity());
        // The screen stays open so the user can try again.
        assertFalse(code.isFinishing());

        // Resend comes back when the 60 s countdown ends, and sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Only after the main looper is idled past the countdown is the resend button visible
        // again.
        assertEquals(View.VISIBLE, code.findViewById(R.id.login_code_getcode).getVisibility());
        code.findViewById(R.id.login_code_getcode).performClick();
        // A changed lastCode proves the resend reached the server and produced a new code.
        TestSupport.waitFor(() -> !right.equals(TestSupport.server("lastCode", phone, "0")));
    }

    @Test
    public void aWholeCodePastedIntoTheSecondCodeScreenLogsIn() {
        String phone = "13711110004";
        // Built straight from an intent carrying the phone under tel, without passing through
        // LoginActivity.
        LoginCodeActivity2 code = Robolectric.buildActivity(LoginCodeActivity2.class,
                new Intent().putExtra("tel", phone)).setup().get();
        ((EditText) code.findViewById(R.id.text211)).setText(lastCode(phone, "0"));
        TestSupport.next(code, SelectTypeActivity.class);
        assertEquals(phone, MyApp.username);
    }

    @Test
    public void firstStartAgreementMustBeConfirmedBeforeTheBoxCanBeTicked() {
        MyApp.viewTimes = 0; // a fresh process
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bc.gbz");
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // The popup appears after start, so its existence is waited for rather than assumed.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        login.findViewById(R.id.login_agree_cb).performClick();
        // Ticking the box before the agreement is confirmed is refused with a toast that also
        // names the privacy policy.
        assertEquals("亲，同意用户协议和隐私政策才能登录使用", ShadowToast.getTextOfLatestToast());

        View sure = popup.getContentView().findViewById(R.id.pp_agreementContent_sure);
        sure.performClick(); // still counting down
        assertTrue(popup.isShowing());
        // Idling the main looper 11 s lets the confirm button's countdown run out, so the next tap
        // closes the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        sure.performClick();
        assertFalse(popup.isShowing());
        // Confirming persists isNeedReading as false, the same flag launch sets to skip the popup.
        assertEquals(false, new SpUtils().getDataInSp(login, "isNeedReading", true, 2));
        login.findViewById(R.id.login_agree_cb).performClick();
        ((EditText) login.findViewById(R.id.loginphone)).setText("13711110003");
        login.findViewById(R.id.login_bt).performClick();
        // With the agreement confirmed, the usual login path starts the code screen.
        assertEquals(LoginCodeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPagesAndTheTrialKeepsItsLimit() {
        LoginActivity login = launch();
        login.findViewById(R.id.login_loninandagree_tv).performClick();
        // The agreement link opens AgreementContentActicity, whose back button finishes it.
        AgreementContentActicity agreement = TestSupport.next(login, AgreementContentActicity.class);
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.agree_back).getVisibility());
        agreement.findViewById(R.id.agree_back).performClick();
        assertTrue(agreement.isFinishing());
        login.findViewById(R.id.login_privation).performClick();
        PrivacyActicity privacy = TestSupport.next(login, PrivacyActicity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.public_title)).getText().toString());

        // Two uses already today: the trial refuses a third.
        new SpUtils().saveStringToSp(login, "useTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "--2");
        login.findViewById(R.id.login_agree_cb).performClick();
        // The trial button enters MainActivity in experience mode, flagged by MyApp.isExperience.
        login.findViewById(R.id.login_loninandagree_test).performClick();
        MainActivity main = TestSupport.next(login, MainActivity.class);
        assertTrue(MyApp.isExperience);
        main.findViewById(R.id.ptsb_tv).performClick();
        // Past its limit, the trial's ptsb_tv feature starts no activity and shows a popup
        // instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
