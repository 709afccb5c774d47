/*
 * Checks the history tab of MainActivity against records written by SaveMark.saveMark into the
 * app's database. start opens the tab, rows reads the title, type and date texts of the laid-out
 * rows, and confirm taps a button of the confirmation popup. Records saved while the tab is open
 * appear without reopening it, and the ListenerManager check shows a destroyed tab is no longer
 * registered. Rows are removed three ways: delete mode with ticked rows, a row's own delete panel,
 * or clear-all, each confirmed in the popup.
 */
package com.bc.gbz.ui.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.ListenerManager;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.datebase.SQLFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The history (mark) tab of MainActivity over the records that the scan jobs save. */
@RunWith(RobolectricTestRunner.class)
public class MarkFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts MainActivity as a signed-in user would reach it and shows the mark tab. */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // main_pag2 is the history tab's button; the pause after it lets the fragment finish
        // attaching.
        main.get().findViewById(R.id.main_pag2).performClick();
        TestSupport.waitFor(() -> true);
        return main;
    }

    /** The rows the list shows: title | type | date of each, top to bottom. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.xrv_warn);
        // Waits for layout so the children reflect the adapter's current data before they are
        // read.
        TestSupport.waitFor(() -> !list.isLayoutRequested());
        List<String> rows = new ArrayList<>();
        // Only attached child views are walked, so this lists the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.base_title);
            // Children without a base_title are not record rows and are left out.
            if (title == null) continue;
            rows.add(title.getText() + " | " + ((TextView) row.findViewById(R.id.base_type)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.base_date)).getText());
        }
        return rows;
    }

    private static View row(MainActivity main, int index) {
        // The index counts attached children, in the same order rows returns them.
        return ((RecyclerView) main.findViewById(R.id.xrv_warn)).getChildAt(index);
    }

    /** Taps a button of the confirmation popup that is showing (CleareTipPopuwindow). */
    private void confirm(int button) {
        TestSupport.waitFor(() -> true);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Fails at once if no popup is showing, rather than tapping into a hidden one.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        TestSupport.waitFor(() -> true);
    }

    private File picture(String name, int color) throws Exception {
        // A 40 by 30 picture of one colour saved in the files directory; its path is what the
        // record stores.
        return Pictures.save(Pictures.filled(40, 30, color), new File(app.getFilesDir(), name));
    }

    @Test
    public void savedRecordsAreListedDeletedAndClearedAndLastAcrossARestart() throws Exception {
        TestSupport.signIn("13900005001");
        ActivityController<MainActivity> first = start();
        // A newly signed-in user starts with an empty list.
        assertEquals(new ArrayList<String>(), rows(first.get()));

        SaveMark.saveMark(app, "mark_a4.jpg", 3, picture("mark_a4.png", Color.RED).getPath());
        // A type 3 and a type 4 record; the list puts the newer one first and shows each type by
        // its label.
        SaveMark.saveMark(app, "mark_fp.jpg", 4, picture("mark_fp.png", Color.BLUE).getPath());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> shown = rows(first.get());
        assertEquals(2, shown.size());
        // The date column must be today followed by two digits each for hour, minute and second.
        assertTrue(shown.get(0), shown.get(0).matches("mark_fp\\.jpg \\| 发票扫描 \\| " + today + " \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(shown.get(1), shown.get(1).matches("mark_a4\\.jpg \\| A4扫描 \\| " + today + " \\d\\d:\\d\\d:\\d\\d"));
        ImageView image = row(first.get(), 1).findViewById(R.id.base_imge);
        // Glide loads the record's own picture from its path (fitted into the 64dp view).
        TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(20, 20) == Color.RED);
        TestSupport.screenshot(first.get(), "mark");

        // Delete mode: tick the newest, delete the ticked rows, confirm.
        first.get().findViewById(R.id.mark_del).performClick();
        TestSupport.waitFor(() -> true);
        // Row 0 is mark_fp, the newest, and only its checkbox is ticked.
        row(first.get(), 0).findViewById(R.id.base_CB).performClick();
        first.get().findViewById(R.id.mark_del2).performClick();
        confirm(R.id.pp_clean_sure);
        assertEquals(1, rows(first.get()).size());
        assertTrue(rows(first.get()).get(0).startsWith("mark_a4.jpg"));
        // After the confirmed delete the tab leaves delete mode and shows its delete button again.
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.mark_del).getVisibility());
        // The fragment is captured before the activity is destroyed so its registration can be
        // checked afterwards.
        MarkFragment closed = (MarkFragment) first.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MarkFragment).findFirst().get();
        first.pause().stop().destroy();
        // the closed screen's list no longer listens for new records
        Field listeners = ListenerManager.class.getDeclaredField("iListenerList");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(ListenerManager.getInstance())).contains(closed));

        // The app started again still has the other record; clearing, cancelled, keeps it.
        ActivityController<MainActivity> second = start();
        // A new MainActivity over the same database still shows the record that was not deleted.
        assertEquals(1, rows(second.get()).size());
        assertTrue(rows(second.get()).get(0).startsWith("mark_a4.jpg"));
        // A third record makes two rows, so a cancelled clear can be seen to keep both.
        SaveMark.saveMark(app, "mark_id.jpg", 5, picture("mark_id.png", Color.GREEN).getPath());
        second.get().findViewById(R.id.mark_clear).performClick();
        confirm(R.id.pp_clean_cancle);
        assertEquals(2, rows(second.get()).size());

        // A row's own delete removes just that row.
        row(second.get(), 0).findViewById(R.id.item_delect).performClick();
        TestSupport.waitFor(() -> true);
        // The row's delete button reveals its langDel panel, whose own delete then asks for
        // confirmation.
        assertEquals(View.VISIBLE, row(second.get(), 0).findViewById(R.id.langDel).getVisibility());
        row(second.get(), 0).findViewById(R.id.langDel_Del).performClick();
        confirm(R.id.pp_clean_sure);
        assertEquals(1, rows(second.get()).size());
        // Row 0 was the newest, mark_id, so mark_a4 remains.
        assertTrue(rows(second.get()).get(0).startsWith("mark_a4.jpg"));

        second.get().findViewById(R.id.mark_clear).performClick();
        confirm(R.id.pp_clean_sure);
        assertEquals(0, rows(second.get()).size());
        // query with null arguments returns every record, and none are left after the clear.
        assertEquals(0, SQLFunction.query(app, null, null).size());
        second.pause().stop().destroy();
    }

    @Test
    public void deletingNothingOnlyWarns() throws Exception {
        TestSupport.signIn("13900005002");
        MainActivity main = start().get();
        main.findViewById(R.id.mark_del).performClick();
        // With no records, delete and clear only toast, and delete mode never opens.
        assertEquals("无可以删除的记录", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.mark_clear).performClick();
        assertEquals("无可以清除的记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.mark_del2).getVisibility());

        // In delete mode with no row ticked, "delete the ticked" asks for one; cancel leaves the mode.
        SaveMark.saveMark(app, "mark_none.jpg", 1, picture("mark_none.png", Color.GRAY).getPath());
        main.findViewById(R.id.mark_del).performClick();
        TestSupport.waitFor(() -> true);
        // Delete mode shows a checkbox on each row.
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.base_CB).getVisibility());
        main.findViewById(R.id.mark_del2).performClick();
        // Deleting with nothing ticked is refused with a toast.
        assertEquals("请至少选择一个需要删除的记录", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.mark_cancle).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mark_del).getVisibility());
        // Cancel leaves delete mode: checkboxes hidden, delete button back.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.base_CB).getVisibility());
        // Type 1 shows its own label, and the date column is exactly the time string stored with
        // the record.
        assertEquals(List.of("mark_none.jpg | 拍图识字 | " + SQLFunction.query(app, null, null).get(0).get("time")), rows(main));
    }
}
