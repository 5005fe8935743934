package app.teltetec.course;

import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import app.teltetec.AppDriver;
import server.ApiServer;
import server.User;

import static org.junit.Assert.fail;

/** Test helpers for the course jobs: the server stand-in's course state, and clicks on what shows a text. */
public final class Courses {
    private Courses() {
    }

    /** The server stand-in's CourseApi (held by its course routes). */
    static Object api() throws ReflectiveOperationException {
        // Reaches the CourseApi through the server's route table, since the server exposes it no
        // other way here.
        Field routes = ApiServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Object route = ((Map<?, ?>) routes.get(AppDriver.server())).get("eduCourse/getUserAllCourse");
        // getDeclaredFields has no guaranteed order, so this holds only while the route object
        // captures the CourseApi as its sole field.
        Field captured = route.getClass().getDeclaredFields()[0];
        captured.setAccessible(true);
        return captured.get(route);
    }

    /** Enrols the user in a course as a purchase does (for a year), or as if that had ended 10 days ago. */
    public static void enrol(User u, int courseId, boolean expired) {
        try {
            Object api = api();
            Method enrol = api.getClass().getDeclaredMethod("enrol", int.class, int.class);
            enrol.setAccessible(true);
            // Every edit of the course state in this class holds the server's db monitor.
            synchronized (AppDriver.server().db) {
                enrol.invoke(api, u.id, courseId);
                if (expired) {
                    List<?> enrols = (List<?>) get(api, "enrols");
                    // The enrol just made is taken to be the last entry of the list.
                    Object e = enrols.get(enrols.size() - 1);
                    Field expire = e.getClass().getDeclaredField("expire");
                    expire.setAccessible(true);
                    // 10 * 86,400,000 ms puts the end 10 days before now.
                    expire.setLong(e, System.currentTimeMillis() - 10 * 86_400_000L);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes the recommended list longer than one page: pushed courses 1001.. "加推课程N" of teacher 1, of no
     * listed type, with the lowest score; added once per server.
     */
    public static void addPushedCourses(int n) {
        try {
            Object api = api();
            @SuppressWarnings("unchecked")
            Map<Integer, Object> courses = (Map<Integer, Object>) get(api, "courses");
            Constructor<?> ctor = Class.forName("server.CourseApi$Course").getDeclaredConstructor();
            ctor.setAccessible(true);
            synchronized (AppDriver.server().db) {
                // Stops once course 1000+n exists. With n = 3 the first call adds 1001 to 1003,
                // and a repeat with 3 adds nothing.
                for (int i = 1; i <= n && !courses.containsKey(1000 + n); i++) {
                    Object c = ctor.newInstance();
                    set(c, "id", 1000 + i);
                    set(c, "typeId", 99);
                    set(c, "teacherId", 1);
                    set(c, "score", -1000);
                    set(c, "name", "加推课程" + i);
                    set(c, "image", "course_excel");
                    set(c, "desc", "");
                    set(c, "fee", 9.0);
                    set(c, "push", true);
                    courses.put(1000 + i, c);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets whether a course type is featured on the home screen (the types pushed). */
    public static void pushType(int typeId, boolean push) {
        try {
            synchronized (AppDriver.server().db) {
                set(((Map<?, ?>) get(api(), "types")).get(typeId), "push", push);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * getDeclaredField sees only the object's own class, not fields it inherits.
     */
    private static Object get(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void set(Object o, String name, Object value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** Clicks what shows the text under root (its nearest clickable view: a list row, a tab) and follows what it opens. */
    public static void click(AppDriver app, View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no \"" + text + "\" in " + AppDriver.texts(root));
        }
        // Climbs to the nearest clickable ancestor, so a text inside a row clicks the row. Some
        // ancestor must be clickable.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Follows what the click started, such as a new activity or posted work.
        app.follow();
    }

    /** Waits for the text on the top screen (the load that shows it), then clicks it. */
    public static void click(AppDriver app, String text) {
        app.waitText(text);
        click(app, app.top().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first; the first exact match wins. A view that is not VISIBLE hides its whole subtree.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether Glide has put a loaded image (not its placeholder or error picture) into the view. */
    public static boolean imageShown(ImageView v) {
        // A placeholder or error picture is a different drawable type, so it reads as not shown.
        return v.getDrawable() instanceof GlideDrawable || v.getDrawable() instanceof TransitionDrawable;
    }

    /** The page a ViewPager shows (its neighbours are laid out too). */
    public static View page(AppDriver app, int pagerId) {
        ViewPager pager = app.view(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
