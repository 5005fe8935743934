package app.teltetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.teltetec.base.RxBus;
import server.ApiServer;
import server.Db;
import server.User;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would under Robolectric: starts the API server stand-in once per JVM,
 * points the app at it, follows every activity the app starts, and reads what the screen shows.
 */
public class AppDriver {
    /**
     * Started once per JVM and shared by all tests.
     */
    private static ApiServer sServer;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private final Map<ActivityController<? extends Activity>, Object[]> starters = new HashMap<>();

    public static synchronized ApiServer server() {
        if (sServer == null) {
            sServer = ApiServer.start(0);
        }
        // Set on every call, so each new driver undoes serverUnreachable.
        System.setProperty("teltetec.host", sServer.baseUrl());
        return sServer;
    }

    public AppDriver() {
        this(true);
    }

    /** inProcessServer false: use the server that teltetec.host (or the app's setting) names. */
    public AppDriver(boolean inProcessServer) {
        if (inProcessServer) {
            server();
        }
        // Run even with an outside server, since the statics outlive each test.
        resetStatics();
    }

    /** The app keeps some state in statics, which outlive Robolectric's per-test application. */
    private static void resetStatics() {
        // The field names must match the app's; a renamed field makes every test fail here.
        try {
            set(Class.forName("app.teltetec.utils.SPUtils"), "sp", null);
            set(Class.forName("app.teltetec.utils.ToastUtil"), "toast", null);
            set(Class.forName("app.teltetec.utils.MyActivityManager"), "sInstance", null);
            Field managers = Class.forName("app.teltetec.api.ApiClient").getDeclaredField("sRetrofitManager");
            managers.setAccessible(true);
            ((android.util.SparseArray<?>) managers.get(null)).clear();
            Field subjects = RxBus.class.getDeclaredField("mSubjects");
            subjects.setAccessible(true);
            ((Map<?, ?>) subjects.get(RxBus.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** From now on the app's requests cannot reach the server, as with no network (until the next AppDriver). */
    public static void serverUnreachable() {
        // Nothing listens on port 1 on loopback, so every request fails to connect. The managers
        // are cleared so later requests are built for this host.
        System.setProperty("teltetec.host", "http://127.0.0.1:1/");
        try {
            Field managers = Class.forName("app.teltetec.api.ApiClient").getDeclaredField("sRetrofitManager");
            managers.setAccessible(true);
            ((android.util.SparseArray<?>) managers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh account on the server, as registration leaves it, with login and pay password 123456. */
    public static User newUser(double balance) {
        Db db = server().db;
        // The lock keeps the id and the insert together.
        synchronized (db) {
            User u = new User();
            u.id = db.nextId("user");
            // id 42 gives "13900000042".
            u.mobile = String.format("139%08d", u.id);
            u.password = Db.hash("123456");
            u.payPassword = Db.hash("123456");
            u.nickName = "用户" + u.id;
            u.shareCode = "T" + u.id;
            u.regTime = System.currentTimeMillis();
            u.balance = balance;
            db.users.put(u.id, u);
            return u;
        }
    }

    /** Starts the app with the account and password saved, as after a login, and waits for MainActivity. */
    public Activity startSignedIn(User u) {
        app.teltetec.utils.SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "account", u.mobile);
        // Plain text here, matching the hash of "123456" stored by newUser.
        app.teltetec.utils.SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "password", "123456");
        start(app.teltetec.main.StartActivity.class);
        return waitScreen(app.teltetec.main.MainActivity.class);
    }

    /** Saves a session for a seed or registered user as the login screens do, and returns its token. */
    public String signIn(String mobile) {
        // The session is made on the server directly; no login request runs.
        String token = server().db.newToken(server().db.byMobile(mobile));
        app.teltetec.utils.SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", token);
        return token;
    }

    public <A extends Activity> A start(Class<A> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> parent = topController();
            if (parent != null) {
                // The parent pauses before the new screen is set up and stops after, as on a
                // device.
                parent.pause();
            }
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            if (parent != null) {
                parent.stop();
                stopped.add(parent);
                // Parent and intent are kept so the result can be delivered in follow.
                starters.put(controller, new Object[]{parent, intent});
            }
            stack.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and background requests run until cond holds (10 s at most). */
    public void waitFor(String what, BooleanSupplier cond) {
        // Polls about every 20 ms, running follow each time; on timeout it fails with the top
        // screen's texts.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            follow();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        String screen = topController() == null ? "none" : top().getClass().getSimpleName() + ": " + texts();
        fail("timed out waiting for " + what + "; screen " + screen);
    }

    /** Pulls the list down as a person would: the spinner shows and the screen reloads. */
    public void pull(SwipeRefreshLayout swipe) {
        try {
            // The listener is private and runs only on a real drag, so it is read and called
            // directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Set first so the spinner shows as during a drag.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            follow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs pending work, opens every activity the app started since, and closes finished ones:
     * their result goes back to the screen that started them, which then resumes.
     */
    public void follow() {
        idle();
        List<Intent> started = new ArrayList<>();
        Intent next;
        // Each intent read is put in front, so they launch in the reverse of the order read.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            // Intents with no component, such as the dialer, are skipped.
            if (intent.getComponent() != null) {
                launch(intent);
            }
        }
        // From the top down, so a child's result reaches its parent before the parent itself is
        // handled.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                Object[] starter = starters.remove(c);
                // Only RESULT_OK is delivered; cancelled screens just close.
                if (starter != null && shadowOf(a).getResultCode() == Activity.RESULT_OK) {
                    Activity parent = ((ActivityController<?>) starter[0]).get();
                    try {
                        shadowOf(parent).receiveResult((Intent) starter[1], Activity.RESULT_OK, shadowOf(a).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started with startActivity, so there is no one to answer
                    }
                }
                // The controller stays in the stack, destroyed; topController skips it.
                c.pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> top = topController();
        // Only a screen this driver stopped is resumed, and only when it is on top.
        if (top != null && stopped.remove(top)) {
            top.restart().start().resume();
        }
        idle();
    }

    private ActivityController<? extends Activity> topController() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** The newest activity that is not finishing. */
    public Activity top() {
        ActivityController<? extends Activity> c = topController();
        if (c == null) {
            throw new AssertionError("no open activity");
        }
        return c.get();
    }

    /** Waits until the top screen is of the given class. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A waitScreen(Class<A> cls) {
        waitFor(cls.getSimpleName(), () -> top().getClass() == cls);
        return (A) top();
    }

    public void waitText(String text) {
        waitFor("text \"" + text + "\"", () -> texts().contains(text));
    }

    public <V extends View> V view(int id) {
        V v = top().getWindow().getDecorView().findViewById(id);
        if (v == null) {
            fail("no view " + id + " on " + top().getClass().getSimpleName());
        }
        return v;
    }

    /**
     * Sets the text directly with no key events; idle lets the text watchers run.
     */
    public void type(int id, String text) {
        TextView v = view(id);
        v.setText(text);
        idle();
    }

    public void click(int id) {
        View v = view(id);
        v.performClick();
        // follow opens any screen the click started.
        follow();
    }

    /** The texts on the top screen that a person can see, joined by " | ". */
    public String texts() {
        return texts(top().getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE and GONE views hide their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Every text gets the " | " separator, the last one too.
                sb.append(t).append(" | ");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
