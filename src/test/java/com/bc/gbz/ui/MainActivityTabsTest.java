package com.bc.gbz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bc.gbz.R;
import com.bc.gbz.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's bottom tabs, home's login icon and leaving by pressing back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    private static final int[] TABS = {R.id.main_pag1, R.id.main_pag2, R.id.main_pag3};

    /** The pager shows page i and only tab i is highlighted. */
    private static void assertShown(MainActivity main, int page) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.hp_viewpager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = main.findViewById(TABS[i]);
            assertEquals("tab " + i, i == page, tab.isSelected());
            assertEquals("tab " + i, main.getResources().getColor(i == page ? R.color.back_blue : R.color.gray_dark),
                    tab.getCurrentTextColor());
        }
    }

    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void tabsSwitchPagesTheLoginIconOpensMineAndBackTwiceLeaves() throws Exception {
        TestSupport.signIn("13900005101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(main, 0);
        for (int page : new int[]{1, 2, 0}) {
            main.findViewById(TABS[page]).performClick();
            TestSupport.waitFor(() -> true);
            assertShown(main, page);
        }
        main.findViewById(R.id.home_loginIV).performClick();
        TestSupport.waitFor(() -> true);
        assertShown(main, 2);

        // One press only warns; a second one after the 2 s that MainActivity allows warns again;
        // a second one within them moves the app to the background without finishing it.
        pressBack(main);
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        Thread.sleep(2100);
        pressBack(main);
        assertFalse(shadowOf(main).isTaskMovedToBack());
        pressBack(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
