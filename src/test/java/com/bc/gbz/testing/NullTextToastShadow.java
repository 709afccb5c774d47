package com.bc.gbz.testing;

import android.content.Context;
import android.widget.Toast;

import com.bc.gbz.utils.ToastUtil;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * ToastUtil makes its toast with a null text and sets the text afterwards, as Android allows;
 * Robolectric's own makeText calls text.toString(). This shadow lets a null text through.
 */
@Implements(Toast.class)
public class NullTextToastShadow extends ShadowToast {

    /**
     * ToastUtil drops a text equal to the last one when it comes within 300 ms; a test that expects
     * the same message again (or a test after another) starts from a fresh app's state here.
     */
    public static void forgetLastToast() {
        ShadowToast.reset();
        try {
            Field last = ToastUtil.class.getDeclaredField("oldMsg");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
