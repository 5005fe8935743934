/*
 * Checks that the followed-courses tab first shows its empty message. Following a course from its
 * detail header must flip the header label, and the course must then be listed in that tab.
 * Opening it from there must lead to a detail still marked as followed.
 */
package app.teltetec.attention_course;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Courses;

/** J22: the 关注课程 tab lists the courses followed from a detail header. */
@RunWith(RobolectricTestRunner.class)
public class AttentionCourseFragmentTest {

    @Test
    public void followedCourseIsListedAndOpens() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab2);
        app.click(R.id.tv_attention_course);
        app.waitText("还没有关注的课程哦~");

        app.click(R.id.deal_tab0);
        Courses.click(app, "居家瑜伽入门");
        app.waitText("赵静");
        Courses.click(app, "关注课程");
        // Polls the label because it changes only once the follow request has been answered.
        app.waitFor("followed", () -> "已关注".equals(((TextView) app.view(R.id.tv_attention_course)).getText().toString()));
        app.click(R.id.iv_top_back);

        app.click(R.id.deal_tab2);
        app.waitText("居家瑜伽入门");
        Courses.click(app, "居家瑜伽入门");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("已关注");
    }
}
