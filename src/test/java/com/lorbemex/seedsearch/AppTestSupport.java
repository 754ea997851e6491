package com.lorbemex.seedsearch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorbemex.seedsearch.database.AppDatabase;
import com.lorbemex.seedsearch.database.DataRepository;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.ui.login.LoginViewModel;

/**
 * Robolectric makes a new BasicApp for every test while the app's statics live on in the sandbox:
 * point them at this test's app, as a fresh process would have them.
 */
public final class AppTestSupport {

    /**
     * context points at this test's Application; the other three are nulled so nothing built for
     * the previous test's app is reused.
     */
    public static void freshProcess() throws Exception {
        set(BasicApp.class, "context", RuntimeEnvironment.getApplication());
        set(MovieInterFactory.class, "movieInter", null);
        set(AppDatabase.class, "instance", null);
        set(DataRepository.class, "instance", null);
    }

    /** Runs the main looper until condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, so background threads also get up to 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs the queued main-looper tasks, so posted LiveData values and callbacks get
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives worker threads time between looper passes.
            Thread.sleep(20);
        }
    }

    /** Signs in the way LaunchActivity does and returns loginLiveData's answer. */
    public static ApiResponse<LoginData> signIn(String userName) throws InterruptedException {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.login("YOUR_APP_ID", userName, "YOUR_PASSWORD");
        // Waits for any answer, success or failure, that the view model posts.
        waitFor(() -> viewModel.loginLiveData.getValue() != null);
        return viewModel.loginLiveData.getValue();
    }

    /** Runs a database call on the app's database thread (Room refuses the main thread). */
    public static <T> T onDb(Callable<T> call) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        AppExecutors.runDbIO(task);
        // Fails with TimeoutException after 10 s; an exception thrown by call comes back wrapped
        // in ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null target means only static fields can be set this way.
        field.set(null, value);
    }
}
