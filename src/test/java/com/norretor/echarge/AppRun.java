package com.norretor.echarge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.paperdb.Paper;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the app's runs and tests share: the backend stand-in, the device's fix, the launch, waiting. */
public final class AppRun {

    private AppRun() {
    }

    /**
     * A fresh device: the app's process-wide state that outlives a Robolectric test (the Room databases, Paper's
     * books, ButterKnife's click gate that a dropped looper message would leave shut) as a new process has it, and the backend stand-in, fresh from its seed, on the
     * port that surefire points the app at (echarge.api.base).
     */
    public static BackendStandIn freshStart() throws Exception {
        Constructor<RoomManager> constructor = RoomManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field instance = Class.forName(RoomManager.class.getName() + "$SingletonHolder").getField("instance");
        instance.setAccessible(true);
        instance.set(null, constructor.newInstance());
        Field books = Paper.class.getDeclaredField("mBookMap");
        books.setAccessible(true);
        ((Map<?, ?>) books.get(null)).clear();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        return startBackend();
    }

    /** The backend stand-in, fresh from its seed, on the port the app calls (also again after a stop). */
    public static BackendStandIn startBackend() throws IOException {
        String base = System.getProperty("echarge.api.base");
        int port = Integer.parseInt(base.replaceAll("^.*:(\\d+)/?$", "$1"));
        return BackendStandIn.start("127.0.0.1", port);
    }

    /** The last known GPS fix the device reports. */
    public static void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The launcher as Android starts it, then the activity it opens, once the city table is seeded. */
    public static MainActivity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> call(() -> RoomManager.newInstance().queryCityCount()) > 0);
        return next(MainActivity.class);
    }

    /** Builds and shows the activity the app asked to start last. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the activity the app asked to start last and leaves it (back) while the backend holds its answers, then
     * lets them reach the destroyed screen.
     */
    public static void leaveBeforeTheAnswers(BackendStandIn backend, Class<? extends Activity> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        leaveBeforeTheAnswers(backend, type, intent);
    }

    /** The same, for an activity started with that intent (a screen shown again, as after a rotation). */
    public static void leaveBeforeTheAnswers(BackendStandIn backend, Class<? extends Activity> type, Intent intent)
            throws Exception {
        Field client = AndroidNetworking.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        Field state = BackendStandIn.class.getDeclaredField("backend");
        state.setAccessible(true);
        // the stand-in answers each call while holding its state
        synchronized (state.get(backend)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            waitUntil(() -> dispatcher.runningCallsCount() > 0);
            controller.pause().stop().destroy();
        }
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs a call off the main thread (Room refuses the main thread) and returns its result. */
    public static <T> T call(Callable<T> callable) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(callable).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            executor.shutdown();
        }
    }

    /** The texts shown under a view, one per line. */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /** Draws the activity's window into a PNG (needs GraphicsMode NATIVE). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
