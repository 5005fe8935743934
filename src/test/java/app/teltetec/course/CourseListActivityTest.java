/*
 * Buys a course to obtain two tickets of its type, then opens that ticket type's course list from
 * the tickets screen. In the first test, one ticket is spent on a course of the type: cancelling
 * the confirm dialog keeps the user on the detail, and confirming uses the ticket and enrols the
 * user. In the second test, confirming on a course already owned is refused with a toast, and both
 * tickets stay unused.
 */
package app.teltetec.course;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mine.course_ticket.CourseTicketActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J20: studying a course of the ticket's type with a course ticket. */
@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @Test
    public void aTicketUnlocksACourseOfItsTypeAndIsUsed() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(500));
        Market.buy(app, "英语口语30天");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        Market.row(app, "语言学习类课程券", R.id.tv_study_ticket);
        app.waitScreen(CourseListActivity.class);
        app.waitText("日语五十音入门");
        // The list holds only courses of the ticket's type, so a course of another type must be
        // absent.
        assertFalse(app.texts().contains("Excel数据分析实战"));
        Market.row(app, "日语五十音入门", 0);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("用券学习");
        // An unowned course reached through a ticket offers studying with the ticket instead of
        // buying.
        assertFalse(app.texts().contains("立即购买"));

        app.click(R.id.btn_studying);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        app.follow();
        // Cancelling the dialog must leave the user on the detail.
        assertTrue(app.top() instanceof CourseDetail2Activity);
        app.click(R.id.btn_studying);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        app.follow();
        app.waitScreen(CourseTicketActivity.class);
        // Length 2 means one occurrence, so one of the two tickets remains unused.
        app.waitFor("one unused ticket", () -> Market.page(app).split("语言学习类课程券").length == 2);
        Market.tab(app, "已使用");
        app.waitFor("used tab", () -> Market.page(app).contains("语言学习类课程券"));

        Market.home(app);
        app.click(R.id.deal_tab2);
        // The course studied with the ticket now shows among my courses.
        app.waitText("日语五十音入门");
    }

    @Test
    public void aTicketIsNotSpentOnACourseAlreadyOwned() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(500));
        Market.buy(app, "英语口语30天");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        Market.row(app, "语言学习类课程券", R.id.tv_study_ticket);
        app.waitScreen(CourseListActivity.class);
        Market.row(app, "英语口语30天", 0);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("用券学习");
        app.click(R.id.btn_studying);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // Confirming on a course the buyer already owns is refused with this toast.
        Market.waitToast(app, "您已在学习该课程");
        Market.home(app);
        Market.mine(app, R.id.course_ticket_view);
        // Length 3 means two occurrences, so neither ticket was spent.
        app.waitFor("both tickets unused", () -> Market.page(app).split("语言学习类课程券").length == 3);
    }
}
