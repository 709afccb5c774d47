/*
 * Exercises the mine tab of MainActivity and the screens it opens against the server reached
 * through TestSupport. mineTab signs a phone in, lets the launcher hand over to MainActivity and
 * switches to the tab. Expected server texts come from stubs/server/data.properties, and submitted
 * data is read back with TestSupport.server. Most pages fill in after an asynchronous answer, so
 * checks wait on the shown text instead of asserting at once. Each test signs in with its own
 * phone number.
 */
package com.bc.gbz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.entity.SelectTypeEntity;
import com.bc.gbz.mvp.personaltype.PersonTypePresenterImpl;
import com.bc.gbz.mvp.personaltype.PersonTypeView;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.ui.login.LoginCodeActivity;
import com.bc.gbz.ui.login.SelectTypeActivity;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.datebase.SQLFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

/** The mine tab of MainActivity (MineFragment) and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs phone in, starts the launcher (which goes on to MainActivity) and shows the mine tab. */
    private MainActivity mineTab(String phone) {
        // Signing in first makes the launcher's LoginActivity go straight on to MainActivity.
        TestSupport.signIn(phone);
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The intent LoginActivity started is used to build MainActivity, so the main screen gets
        // exactly the extras the launcher passed.
        return showMine(Robolectric.buildActivity(MainActivity.class, next(login)).setup().get());
    }

    private static MainActivity showMine(MainActivity main) {
        // main_pag3 is the mine tab's button; the pause lets the fragment attach and fill its
        // views.
        main.findViewById(R.id.main_pag3).performClick();
        TestSupport.waitFor(() -> true);
        return main;
    }

    private static Intent next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call sees only a later start;
        // null fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a button of the popup that shows last. */
    private void tapInPopup(int button) {
        // Waits until the latest popup exists and is showing before tapping into it.
        TestSupport.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static Properties serverData() throws Exception {
        Properties data = new Properties();
        // A relative path, resolved from the test run's working directory.
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/data.properties")),
                StandardCharsets.UTF_8)) {
            // Loading through a UTF-8 Reader keeps non-ASCII values intact, where Properties.load
            // from a stream would read ISO-8859-1.
            data.load(r);
        }
        return data;
    }

    @Test
    public void aboutUsAndPrivateDeploymentShowWhatTheServerServes() throws Exception {
        Properties data = serverData();
        MainActivity main = mineTab("13900006001");
        main.findViewById(R.id.gywm_cl).performClick();
        AboutUsActicity about = TestSupport.next(main, AboutUsActicity.class);
        // The introduction text arrives after the page opens, so the test waits for the exact
        // value.
        TestSupport.waitFor(() -> text(about, R.id.mine_aboutUs).equals(data.getProperty("aboutus.introduction")));

        main.findViewById(R.id.syhbs_cl).performClick();
        PrivatizationActicity privatization = TestSupport.next(main, PrivatizationActicity.class);
        // Once the phone field is filled, the other three fields are compared directly with the
        // server data.
        TestSupport.waitFor(() -> !text(privatization, R.id.sy_phone_tv1).isEmpty());
        assertEquals(data.getProperty("aboutus.phone"), text(privatization, R.id.sy_phone_tv1));
        assertEquals(data.getProperty("aboutus.dept"), text(privatization, R.id.sy_peron_tv1));
        assertEquals(data.getProperty("aboutus.address"), text(privatization, R.id.sy_location_tv1));
        assertEquals(data.getProperty("aboutus.email"), text(privatization, R.id.sy_email_tv1));
    }

    @Test
    public void feedbackNeedsTitleAndContentAndIsStoredOnTheServer() {
        MainActivity main = mineTab("13900006002");
        main.findViewById(R.id.yjfk_cl).performClick();
        FeedbackActicity feedback = TestSupport.next(main, FeedbackActicity.class);
        EditText title = feedback.findViewById(R.id.mine_feedback_titie);
        EditText content = feedback.findViewById(R.id.mine_feedback_content);
        View submit = feedback.findViewById(R.id.mine_feedback_submit);

        // An empty title is refused first, then an empty content, each with a toast while the page
        // stays open.
        submit.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("识别很快 6002");
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        content.setText("希望增加导出Word");
        submit.performClick();
        // A successful submit finishes the page, which marks that the server answered.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        List<Map<String, String>> stored = (List<Map<String, String>>) TestSupport.server("suggestions");
        // Stored suggestions are maps with title and content keys; any entry matching both strings
        // passes.
        assertTrue(stored.stream().anyMatch(s -> "识别很快 6002".equals(s.get("title"))
                && "希望增加导出Word".equals(s.get("content"))));
    }

    @Test
    public void aNewerServerVersionIsShownAndTheSameVersionIsNot() throws Exception {
        String newest = serverData().getProperty("version.name");
        MainActivity main = mineTab("13900006003");
        TextView tip = main.findViewById(R.id.updat_tipeTV);
        // The tip shows because the app's own version, 1.0.0, differs from the server's.
        TestSupport.waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(newest, tip.getText().toString());
        main.findViewById(R.id.update_cl).performClick();
        VersionUpadateActivity update = TestSupport.next(main, VersionUpadateActivity.class);
        TestSupport.waitFor(() -> text(update, R.id.update_Content).equals("发现新版本 " + newest));
        // The update page shows the installed version name on one line and the server's on the
        // next.
        assertEquals("当前版本：1.0.0", text(update, R.id.update_old));
        assertEquals("最新版本：" + newest, text(update, R.id.update_new));

        // The app itself at the server's newest version: no update on the page nor on the screen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = newest;
        MainActivity current = showMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView currentTip = current.findViewById(R.id.updat_tipeTV);
        // The answer sets the tip's text whether or not it shows it.
        TestSupport.waitFor(() -> currentTip.getText().toString().equals(newest));
        assertEquals(View.GONE, currentTip.getVisibility());
        current.findViewById(R.id.update_cl).performClick();
        VersionUpadateActivity same = TestSupport.next(current, VersionUpadateActivity.class);
        // The update page reports being current and shows the new installed version.
        TestSupport.waitFor(() -> text(same, R.id.update_Content).equals("已是最新版本"));
        assertEquals("当前版本：" + newest, text(same, R.id.update_old));
    }

    @Test
    public void theSameVersionWrittenWithoutItsLastZeroIsNoUpdate() throws Exception {
        String newest = serverData().getProperty("version.name");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName =
                newest.replaceAll("(\\.0)+$", "");
        MainActivity main = mineTab("13900006007");
        TextView tip = main.findViewById(R.id.updat_tipeTV);
        TestSupport.waitFor(() -> tip.getText().toString().equals(newest));
        assertEquals(View.GONE, tip.getVisibility());
        main.findViewById(R.id.update_cl).performClick();
        VersionUpadateActivity update = TestSupport.next(main, VersionUpadateActivity.class);
        TestSupport.waitFor(() -> text(update, R.id.update_Content).equals("已是最新版本"));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        File cached = new File(app.getCacheDir(), "mine_cache.bin");
        // 3 KiB of zeros makes the cache size label read something other than 0B before clearing.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        MainActivity main = mineTab("13900006004");
        TextView size = main.findViewById(R.id.qchc_num);
        assertFalse(size.getText().toString(), "0B".contentEquals(size.getText()));

        main.findViewById(R.id.qchc_cl).performClick();
        // The label reads 0B right after the tap, with no wait, and the file itself is gone.
        assertEquals("0B", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void logOutClearsTheLoginAndThePageThenOffersLogin() throws Exception {
        MainActivity main = mineTab("13900006005");
        // The middle four digits are masked: 13900006005 shows as 139****6005.
        assertEquals("139****6005", text(main, R.id.wd_name));
        TestSupport.screenshot(main, "mine");
        main.findViewById(R.id.tcdl_cl).performClick();
        // Cancelling the quit popup starts nothing and keeps the name shown.
        tapInPopup(R.id.pp_quit_cancle);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("139****6005", text(main, R.id.wd_name));
        main.findViewById(R.id.tcdl_cl).performClick();
        tapInPopup(R.id.pp_quit_sure);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A confirmed logout leaves an empty stored token.
        assertEquals("", new SpUtils().getDataInSp(app, "token", "", 1));

        MainActivity again = showMine(Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isExperience", true)).setup().get());
        assertEquals("登录/注册", text(again, R.id.wd_name));
        // Guests get the login prompt in place of a name and no logout row; tapping the prompt
        // opens LoginActivity.
        assertEquals(View.GONE, again.findViewById(R.id.tcdl_cl).getVisibility());
        again.findViewById(R.id.wd_name).performClick();
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountRemovesItAndTheHistory() {
        String phone = "13900006006";
        MainActivity main = mineTab(phone);
        AtomicReference<Object> typed = new AtomicReference<>();
        // The presenter sets the account type on the server directly; the view keeps either the
        // entity or the failure message, so the wait ends on both outcomes and the assertion then
        // tells which.
        new PersonTypePresenterImpl(new PersonTypeView() {
            public void Success(SelectTypeEntity entity) { typed.set(entity); }
            public void failed(String message) { typed.set(message); }
        }).put("个人用户", null);
        TestSupport.waitFor(() -> typed.get() != null);
        assertEquals("个人用户", TestSupport.server("accountType", phone));
        // A history record whose path does not exist; it only needs to be there to be removed.
        SaveMark.saveMark(app, "zx_a4.jpg", 3, "/nowhere/zx_a4.jpg");

        main.findViewById(R.id.zx_cl).performClick();
        // Confirming the first popup opens the phone-entry screen.
        tapInPopup(R.id.pp_destroy_sure);
        DestroyInputPhoneActivity input = TestSupport.next(main, DestroyInputPhoneActivity.class);
        EditText tel = input.findViewById(R.id.destroy_inputphone);
        // Dropping the leading 1 leaves ten digits, 3900006006, which fails the phone check.
        tel.setText(phone.substring(1));
        input.findViewById(R.id.destroy_inputphone_bt).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        tel.setText(phone);
        input.findViewById(R.id.destroy_inputphone_bt).performClick();
        Destory1CodeActivity code = TestSupport.next(input, Destory1CodeActivity.class);
        // Cancellation codes are type 9, separate from the type 0 login codes.
        TestSupport.waitFor(() -> TestSupport.server("lastCode", phone, "9") != null);
        String sent = (String) TestSupport.server("lastCode", phone, "9");
        EditText digits = code.findViewById(R.id.editCode);
        // A wrong code gets the server's refusal and removes nothing.
        digits.setText((sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the account still exists on the server.
        assertTrue((Boolean) TestSupport.server("hasUser", phone));
        digits.setText(sent);
        // The right code removes the account on the server; typing it submits with no button.
        TestSupport.waitFor(() -> !(Boolean) TestSupport.server("hasUser", phone));
        tapInPopup(R.id.pp_destroy_register);
        // The final popup's button leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(code).getComponent().getClassName());
        // Local history and the stored token are both cleared.
        assertTrue(SQLFunction.query(app, null, null).isEmpty());
        assertEquals("", new SpUtils().getDataInSp(app, "token", "", 1));

        // Logging in again with that phone (LoginActivity's login button opens this) starts anew.
        String used = (String) TestSupport.server("lastCode", phone, "0");
        // The extras tel, type 0 and loginMethod 0 are given directly instead of tapping through
        // LoginActivity.
        LoginCodeActivity again = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent(app, LoginCodeActivity.class).putExtra("tel", phone).putExtra("type", 0)
                        .putExtra("loginMethod", 0)).setup().get();
        TestSupport.waitFor(() -> !used.equals(TestSupport.server("lastCode", phone, "0")));
        ((EditText) again.findViewById(R.id.editCode)).setText((String) TestSupport.server("lastCode", phone, "0"));
        // peekNextStartedActivity checks without consuming the intent, which next then takes.
        TestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(SelectTypeActivity.class.getName(), next(again).getComponent().getClassName());
        // The recreated account has no type yet, which is why login leads to SelectTypeActivity.
        assertNull(TestSupport.server("accountType", phone));
    }
}
