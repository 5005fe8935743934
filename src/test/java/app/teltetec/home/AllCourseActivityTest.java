/*
 * Robolectric tests that start the signed-in app on the home screen, open AllCourseActivity from a
 * type in the grid or from one of the featured type images, and check which type tab is selected.
 * Each test builds a fresh AppDriver, signs in a new user, and waits until the featured images are
 * shown before it taps anything. assertTab checks two things: that the selected tab's text is the
 * expected type, and that the ViewPager shows the page at that same position. page returns the
 * pager's current page so course titles can be read from it.
 */
package app.teltetec.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Courses;
import app.teltetec.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: all courses of a type, opened from the home grid and the two featured type images. */
@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {

    @Test
    public void gridAndFeaturedImagesOpenTheTappedTypesTab() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        // Only the right image is awaited here, but both featured images are tapped later in this
        // test.
        app.waitFor("featured type images", () -> Courses.imageShown(app.view(R.id.iv_re_right)));

        // Type ids (11..14) are not grid positions: the tab must follow the position tapped.
        Courses.click(app, "摄影艺术");
        assertTab(app, "摄影艺术");
        app.waitFor("摄影艺术 courses", () -> AppDriver.texts(page(app)).contains("人像摄影用光"));
        Courses.click(app, page(app), "人像摄影用光");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("张远");
        // The first back leaves the course detail and the second leaves AllCourseActivity, so the
        // next click finds the featured image on the home screen.
        app.click(R.id.iv_top_back);
        app.click(R.id.iv_top_back);

        app.click(R.id.iv_re_left);
        assertTab(app, "职场技能");
        app.click(R.id.iv_top_back);
        app.click(R.id.iv_re_right);
        assertTab(app, "语言学习");
        app.waitFor("语言学习 courses", () -> AppDriver.texts(page(app)).contains("日语五十音入门"));
    }

    @Test
    public void aSingleFeaturedTypeOpensFromTheLeftImageOnly() {
        // The matching call with true sits in finally, so it runs even when an assertion fails and
        // the changed featured types do not carry into later tests.
        Courses.pushType(12, false);
        try {
            AppDriver app = new AppDriver();
            app.startSignedIn(AppDriver.newUser(0));
            app.waitFor("the featured type image", () -> Courses.imageShown(app.view(R.id.iv_re_left)));
            // With one featured type only the left image opens anything, so after tapping the
            // right one MainActivity must still be on top.
            app.click(R.id.iv_re_right);
            assertTrue(app.top() instanceof MainActivity);
            app.click(R.id.iv_re_left);
            assertTab(app, "职场技能");
        } finally {
            Courses.pushType(12, true);
        }
    }

    /**
     * Waiting for the screen first matters because the tab and pager views are looked up on
     * whatever activity is on top.
     */
    private static void assertTab(AppDriver app, String typeName) {
        app.waitScreen(AllCourseActivity.class);
        TabLayout tabs = app.view(R.id.tab_course_type);
        ViewPager pager = app.view(R.id.view_pager_course);
        assertEquals(typeName, tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        // A tab that is selected while the pager shows another page would pass the text check
        // alone, so the positions are compared too.
        assertEquals(tabs.getSelectedTabPosition(), pager.getCurrentItem());
    }

    private static View page(AppDriver app) {
        return Courses.page(app, R.id.view_pager_course);
    }
}
