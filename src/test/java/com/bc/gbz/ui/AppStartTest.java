/*
 * Builds the app from the launch intent that the package manager resolves for the package, as a
 * device launcher would, and checks both start paths. With no saved login, the launcher screen
 * keeps its login button visible and a popup window shows once queued work has run. After
 * TestSupport.signIn stores a token, the launcher starts MainActivity and finishes. The test then
 * starts that intent itself and clicks the tabs.
 */
package com.bc.gbz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.bc.gbz.R;
import com.bc.gbz.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The start: the manifest's launcher activity under Robolectric, with a screenshot of its window
 * (target/screenshots/login.png). This is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bc.gbz");
        assertNotNull(launcher);
        // The class comes from the resolved intent, so the test follows whatever activity the
        // manifest marks as launcher; the cast is unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(type, launcher).setup();
    }

    @Test
    public void firstStartShowsTheLoginScreenAndTheAgreementPopup() throws Exception {
        TestSupport.startServer();
        Activity login = launch().get();
        // The popup may only appear after posted main-looper work, so the looper is idled until
        // Robolectric records one.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_bt).getVisibility());
        File shot = TestSupport.screenshot(login, "login");
        assertTrue(shot.length() > 0);
    }

    @Test
    public void aSavedTokenOpensTheMainScreenWhoseTabsSwitchPages() throws Exception {
        TestSupport.signIn("13900000001");
        Activity login = launch().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.hp_viewpager);
        int[] tabs = {R.id.main_pag1, R.id.main_pag2, R.id.main_pag3};
        // Going 2, 1, 0 starts away from page 0, so each click must really move the pager.
        for (int i : new int[]{2, 1, 0}) {
            main.findViewById(tabs[i]).performClick();
            // A condition that is true at once idles the main looper a single time, letting the
            // click's posted work run before the check.
            TestSupport.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
        }
        TestSupport.screenshot(main, "main");
    }
}
