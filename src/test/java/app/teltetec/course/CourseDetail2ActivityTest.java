package app.teltetec.course;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14: course detail: header, teacher and price; chapters and player only for a bought course in "my course" mode. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetail2ActivityTest {

    @Test
    public void boughtCoursePlaysOnlyInMyCourseMode() {
        User u = AppDriver.newUser(0);
        // The course is owned and not expired, so the my-courses entry below may show the player.
        Courses.enrol(u, 1, false);
        AppDriver app = new AppDriver();
        app.startSignedIn(u);

        // Browsing (type 1) shows the cover and the buy bar, even for a bought course.
        Courses.click(app, "Excel数据分析实战");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("王晓明");
        // Read after the teacher's name shows, so the header and price texts have loaded too.
        String browse = app.texts();
        assertTrue(browse, browse.contains("Excel数据分析实战") && browse.contains("资深数据分析师") && browse.contains("¥199.0")
                && browse.contains("课程时长：47分钟"));
        // Chapters stay hidden in browse mode even though the user owns this course.
        assertFalse(browse.contains("第一节"));
        assertEquals(View.VISIBLE, app.view(R.id.video_view_2).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.bottom_buy_view).getVisibility());
        assertEquals(View.GONE, app.view(R.id.ll_evaluation_edit).getVisibility());
        app.click(R.id.iv_top_back);

        // From my courses (type 2) with the play permission: chapters, player and comment box.
        app.click(R.id.deal_tab2);
        // Looks only at the pager's current page, since its neighbours are laid out too and may
        // show the same title.
        app.waitFor("my courses", () -> AppDriver.texts(Courses.page(app, R.id.view_pager_course)).contains("Excel数据分析实战"));
        Courses.click(app, Courses.page(app, R.id.view_pager_course), "Excel数据分析实战");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("第三节 透视表与图表");
        assertEquals(View.VISIBLE, app.view(R.id.video_view_1).getVisibility());
        assertEquals(View.GONE, app.view(R.id.bottom_buy_view).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.ll_evaluation_edit).getVisibility());
    }

    /** J15: the labels flip on the server's answer, and a reopened detail shows the server's state. */
    @Test
    public void followAndUnfollowCourseAndTeacherFromTheHeader() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        Courses.click(app, "PPT设计速成");
        app.waitText("王晓明");
        Courses.click(app, "关注课程");
        // The label changes only on the server's answer, so this waits for it.
        app.waitFor("course followed", () -> "已关注".equals(label(app, R.id.tv_attention_course)));
        Courses.click(app, "+关注");
        app.waitFor("teacher followed", () -> "已关注".equals(label(app, R.id.tv_attention_teacher)));
        app.click(R.id.iv_top_back);

        // Another course of the same teacher: the teacher is followed, that course is not.
        Courses.click(app, "Excel数据分析实战");
        app.waitText("王晓明");
        // A followed teacher shows as followed on each of that teacher's courses. A course follow
        // belongs to that course alone.
        assertEquals("已关注", label(app, R.id.tv_attention_teacher));
        assertEquals("关注课程", label(app, R.id.tv_attention_course));
        app.click(R.id.iv_top_back);

        Courses.click(app, "PPT设计速成");
        app.waitText("王晓明");
        assertEquals("已关注", label(app, R.id.tv_attention_course));
        // Searches only inside the course box, because the teacher's label now also reads 已关注.
        Courses.click(app, app.view(R.id.attention_course_view), "已关注");
        app.waitFor("course unfollowed", () -> "关注课程".equals(label(app, R.id.tv_attention_course)));
        app.click(R.id.iv_top_back);
        Courses.click(app, "PPT设计速成");
        app.waitText("王晓明");
        // Reopened, the label shows the server's state, not one left over from before.
        assertEquals("关注课程", label(app, R.id.tv_attention_course));
    }

    private static String label(AppDriver app, int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
