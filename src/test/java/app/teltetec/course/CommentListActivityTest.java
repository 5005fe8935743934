/*
 * Enrols a user directly on the server, then opens the course from my courses, where the detail
 * offers a comment box. A blank comment is refused, and a real one appears as "nickname | text"
 * with no replies. Opening the comment leads to its thread, where a reply is posted. After going
 * back and reopening the detail, the comment must count that reply.
 */
package app.teltetec.course;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: a comment on a bought course, its thread and a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Test
    public void commentOnABoughtCourseThenReplyInItsThread() {
        User u = AppDriver.newUser(0);
        // The enrolment is made before sign-in so the my-courses page lists the course on its
        // first load.
        Courses.enrol(u, 8, false);
        AppDriver app = new AppDriver();
        app.startSignedIn(u);
        app.click(R.id.deal_tab2);
        app.waitFor("my courses", () -> AppDriver.texts(Courses.page(app, R.id.view_pager_course)).contains("居家瑜伽入门"));
        Courses.click(app, Courses.page(app, R.id.view_pager_course), "居家瑜伽入门");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("发送");

        // Three spaces count as empty, and the toast is asserted at once, so the check happens
        // before any request.
        app.type(R.id.edt_evaluation, "   ");
        app.click(R.id.btn_comment_submit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_evaluation, "跟着练了一周，腰不酸了");
        app.click(R.id.btn_comment_submit);
        waitComment(app, u.nickName + " | 跟着练了一周，腰不酸了");
        assertTrue(app.texts(), app.texts().contains("0回复"));

        Courses.click(app, "跟着练了一周，腰不酸了");
        app.waitScreen(CommentListActivity.class);
        app.waitText("全部回复");
        app.type(R.id.edt_evaluation, "坚持就是胜利");
        app.click(R.id.btn_comment_submit);
        app.waitText(u.nickName + " | 坚持就是胜利");
        // The first back leaves the thread for the detail, and the second leaves the detail for my
        // courses.
        app.click(R.id.iv_top_back);

        // Reopened, the detail counts the reply.
        app.click(R.id.iv_top_back);
        Courses.click(app, Courses.page(app, R.id.view_pager_course), "居家瑜伽入门");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("发送");
        // Only a freshly loaded detail shows the updated reply count.
        waitComment(app, "1回复");
    }

    /** Scrolls the detail down to its first comment (below the header) until it shows the text. */
    private static void waitComment(AppDriver app, String text) {
        // Scrolls on every poll, since row 1 (the first comment after the header at 0) may not be
        // bound until the list has loaded.
        app.waitFor(text, () -> {
            ((RecyclerView) app.view(R.id.rv_list)).scrollToPosition(1);
            return app.texts().contains(text);
        });
    }
}
