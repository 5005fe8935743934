/*
 * Robolectric test of the home screen: once the featured images, the three banner pages, the type
 * names and the recommended courses are loaded, it adds six pushed courses, pulls to refresh and
 * checks that the list grows to eleven rows, then opens one of the added courses. rows counts list
 * rows by counting the lecturer label in the list's text.
 */
package app.teltetec.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Courses;

import static org.junit.Assert.assertFalse;

/** J12: the home screen: banner, type grid, featured types, recommended courses with refresh and load-more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsTheCatalogueThenRefreshesAndLoadsMore() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.waitFor("featured type images", () -> Courses.imageShown(app.view(R.id.iv_re_left))
                && Courses.imageShown(app.view(R.id.iv_re_right)));
        // The Banner widget's first child is its ViewPager, and the page count is read from that
        // pager's adapter.
        ViewPager banner = (ViewPager) app.<Banner>view(R.id.home_banner).getChildAt(0);
        // The adapter stays null until the banner gets its data, so it is checked before getCount.
        app.waitFor("three banner pages", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        app.waitText("推荐 | 职场技能 | 语言学习 | 摄影艺术 | 健康生活 | 推荐课程");
        app.waitFor("the five pushed courses", () -> rows(app) == 5);

        // More pushed courses than a page: a pull reloads page 1 and the list's end loads page 2.
        Courses.addPushedCourses(6);
        SwipeRefreshLayout swipe = app.view(R.id.swipeLayout);
        app.pull(swipe);
        // Eleven is the five first rows plus the six added ones, and that count only comes about
        // once page 2 has loaded after the refresh.
        app.waitFor("page 2", () -> rows(app) == 11);
        // The refresh spinner must have stopped by the time both loads are done.
        assertFalse(swipe.isRefreshing());
        Courses.click(app, "加推课程6");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("加推课程6");
    }

    private static int rows(AppDriver app) {
        // split with a limit of -1 keeps trailing empty parts, so a label at the very end still
        // counts: "a讲师：b讲师：" splits into three parts, which gives two rows.
        return AppDriver.texts(app.view(R.id.rv_re_course)).split("讲师：", -1).length - 1;
    }
}
