package com.bc.gbz.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bc.gbz.MyApp;
import com.bc.gbz.entity.GetCodeBackEntity;
import com.bc.gbz.entity.GetCodeEntity;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.mvp.getcode.GetCodePresenterImpl;
import com.bc.gbz.mvp.getcode.GetCodeView;
import com.bc.gbz.mvp.login.LoginPresenterImpl;
import com.bc.gbz.mvp.login.LoginView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.utils.SpUtils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server stand-in (stubs/server/ApiServer, started once and named to the
 * app through the gbz.server setting), waiting for the app's background work, starting the screens
 * the app starts, the app's windows and screenshots.
 */
public final class TestSupport {

    private static Object server;

    private TestSupport() {
    }

    /** Starts the server stand-in on a free port of this machine and points Urls.IP at it. */
    public static synchronized void startServer() {
        if (server != null) return;
        server = call("start", 0, Paths.get("stubs/server/data.properties"));
        int port = ((HttpServer) server).getAddress().getPort();
        System.setProperty("gbz.server", "http://127.0.0.1:" + port + "/");
    }

    /** Calls a static method of the server stand-in (lastCode, hasUser, accountType, feedbacks...). */
    public static Object server(String method, Object... args) {
        startServer();
        return call(method, args);
    }

    private static Object call(String method, Object... args) {
        try {
            Class<?> type = Class.forName("ApiServer");
            for (Method m : type.getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return m.invoke(null, args);
                }
            }
            throw new IllegalArgumentException(method);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The funTypes of the usage marks that the server holds for the phone, in the order they came. */
    @SuppressWarnings("unchecked")
    public static List<String> marks(String phone) {
        List<String> funTypes = new ArrayList<>();
        for (Map<String, String> mark : (List<Map<String, String>>) server("marks")) {
            if (phone.equals(mark.get("phone"))) funTypes.add(mark.get("funType"));
        }
        return funTypes;
    }

    /**
     * Logs a phone in on the server stand-in through the app's own presenters (code, then login),
     * and keeps the login as LoginCodeActivity does (MyApp and SharedPreferences). Returns the token.
     */
    public static String signIn(String phone) {
        startServer();
        GetCodeEntity code = new GetCodeEntity();
        code.setTel(phone);
        code.setType("0");
        AtomicReference<Object> answer = new AtomicReference<>();
        new GetCodePresenterImpl(new GetCodeView() {
            public void registerSuccess(GetCodeBackEntity entity) { answer.set(entity); }
            public void registerFailed(String msg) { answer.set(msg); }
        }).register(new Gson().toJson(code, GetCodeEntity.class), null);
        waitFor(() -> answer.get() != null);
        String captcha = (String) server("lastCode", phone, "0");
        answer.set(null);
        new LoginPresenterImpl(new LoginView() {
            public void Success(LoginBackEntity entity) { answer.set(entity); }
            public void failed(String message) { answer.set(message); }
        }).login(phone, captcha, "0", "", "", "", null);
        waitFor(() -> answer.get() != null);
        LoginBackEntity login = (LoginBackEntity) answer.get();
        MyApp.token = login.getData().getToken();
        MyApp.username = login.getData().getUsername();
        MyApp.tel = phone;
        Context context = RuntimeEnvironment.getApplication();
        SpUtils sp = new SpUtils();
        sp.saveStringToSp(context, "token", MyApp.token);
        sp.saveStringToSp(context, "Username", MyApp.username);
        sp.saveStringToSp(context, "userPhone", phone);
        return MyApp.token;
    }

    /** Runs the main looper until the condition holds (HTTP answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher (LoginActivity), which opens MainActivity with the saved login: that screen. */
    public static ActivityController<MainActivity> mainFromLauncher() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return start(shadowOf(login).getNextStartedActivity(), MainActivity.class);
    }

    /**
     * Starts the activity that from started last (waiting for it: some start it from a server's
     * answer), as Android would, after checking its type.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getName(), intent);
        return start(intent, type).get();
    }

    /** Starts the activity that the intent names, after checking that it is of that type. */
    public static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text on the clipboard (the first item of its clip). */
    public static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The root views of the app's windows (the activities and the popups over them), oldest first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return (List<View>) views.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The view with this id in a shown window of the app (a popup over the screen), or null. */
    public static View inWindow(int id) {
        View found = null;
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && root.isAttachedToWindow()) found = view;
        }
        return found;
    }

    /** Draws every window of the app (the activity and the popups over it) into target/screenshots. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View view : windows()) {
            if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) continue;
            Rect at = new Rect();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity,
                    view.getWidth(), view.getHeight(), screen, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(view == decor ? 0 : at.left, view == decor ? 0 : at.top);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
