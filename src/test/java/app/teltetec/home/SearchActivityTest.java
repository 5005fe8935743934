/*
 * Robolectric test of search from the home screen: it opens SearchActivity, checks that searching
 * with an empty box only shows a toast, searches by tapping a hot term, then replaces those
 * results with a typed search and opens one of the results in the course detail.
 */
package app.teltetec.home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J11: search from home: hot terms, a typed search, a result's detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotTermAndTypedSearchListCoursesThatOpen() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.iv_home_search);
        app.waitScreen(SearchActivity.class);
        app.waitFor("hot terms", () -> AppDriver.texts(app.view(R.id.ll_hot_terms)).contains("瑜伽"));

        app.click(R.id.tv_search);
        // The search box is still empty at this point, so this toast is the only response
        // expected.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The hot term is tapped inside the hot-terms container, so the same text anywhere else on
        // screen is not the one clicked.
        Courses.click(app, app.view(R.id.ll_hot_terms), "瑜伽");
        app.waitText("居家瑜伽入门");
        app.type(R.id.edit_search, "摄影");
        app.click(R.id.tv_search);
        app.waitText("人像摄影用光");
        // The typed search must replace the hot-term results, not add to them.
        assertFalse(app.texts().contains("居家瑜伽入门"));
        Courses.click(app, "人像摄影用光");
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("人像摄影用光");
    }
}
