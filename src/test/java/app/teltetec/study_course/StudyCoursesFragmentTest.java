package app.teltetec.study_course;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Courses;
import app.teltetec.course.Market;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J21: my courses (学习课程): studying and expired, reloaded when the tab is opened again. */
@RunWith(RobolectricTestRunner.class)
public class StudyCoursesFragmentTest {

    @Test
    public void studyingAndExpiredCoursesReloadOnTabChange() {
        User u = AppDriver.newUser(0);
        // Enrolled before sign-in so the first load of the tab already holds them; the course
        // enrolled with true is the one the expired list shows.
        Courses.enrol(u, 4, false);
        Courses.enrol(u, 6, true);
        AppDriver app = new AppDriver();
        app.startSignedIn(u);
        app.click(R.id.deal_tab2);
        app.waitFor("studying", () -> page(app).contains("英语口语30天 | 讲师：Emily Chen | 时长：36分钟 | 去学习"));
        // The expired course must not leak into the studying list.
        assertFalse(page(app).contains("手机摄影构图"));

        // An expired course opens in "my course" mode without the play permission: cover and buy bar.
        Courses.click(app, "过期课程");
        app.waitFor("expired", () -> page(app).contains("手机摄影构图"));
        assertFalse(page(app).contains("英语口语30天"));
        Courses.click(app, Courses.page(app, R.id.view_pager_course), "手机摄影构图");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("张远");
        assertEquals(View.VISIBLE, app.view(R.id.bottom_buy_view).getVisibility());
        assertFalse(app.texts().contains("第一节"));
        app.click(R.id.iv_top_back);

        // A course bought meanwhile shows once the tab is opened again (refresh_study).
        Courses.click(app, "学习中");
        // Enrolled after the list has loaded, so only the reload on reopening the tab can show it.
        Courses.enrol(u, 8, false);
        app.click(R.id.deal_tab0);
        app.click(R.id.deal_tab2);
        app.waitFor("reloaded", () -> page(app).contains("居家瑜伽入门"));
        // The course that was there before is still listed after the reload.
        assertTrue(page(app).contains("英语口语30天"));
    }

    @Test
    public void aRenewedCourseLeavesTheExpiredList() {
        User u = AppDriver.newUser(1000);
        Courses.enrol(u, 6, true);
        AppDriver app = new AppDriver();
        app.startSignedIn(u);
        app.click(R.id.deal_tab2);
        Courses.click(app, "过期课程");
        app.waitFor("expired", () -> page(app).contains("手机摄影构图"));
        // Buying the expired course again renews it.
        Market.buy(app, "手机摄影构图");

        // Opened again, the tab reloads: the expired list is now empty and shows so.
        Market.home(app);
        app.click(R.id.deal_tab2);
        app.waitFor("no expired course", () -> page(app).contains("暂没有可学习的课程哦~"));
        assertFalse(page(app).contains("手机摄影构图"));
    }

    private static String page(AppDriver app) {
        return AppDriver.texts(Courses.page(app, R.id.view_pager_course));
    }
}
