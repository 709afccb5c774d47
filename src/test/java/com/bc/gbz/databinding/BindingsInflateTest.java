/*
 * Inflates every generated view binding class found in target/classes under Robolectric with the
 * app theme, and checks that each one yields a root view. Failures are collected rather than
 * thrown, so a single run lists every broken binding.
 */
package com.bc.gbz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.bc.gbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class of the first commit finds each of its views, of its type, in its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File("target/classes/com/bc/gbz/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            count++;
            Class<?> type = Class.forName("com.bc.gbz.databinding." + name.replace(".class", ""));
            try {
                // Each binding has a static inflate(LayoutInflater), so it is invoked with a null
                // receiver.
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (Throwable e) {
                // Reflection wraps the binding's own exception in an InvocationTargetException, so
                // the cause is the one reported.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The class count is checked first, so a folder with more or fewer bindings fails before
        // the failure list is.
        assertEquals(88, count);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
