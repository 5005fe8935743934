/*
 * Fetches the course-ticket list for one ticket type from the API client. Each call reads the
 * access token from shared preferences and takes the list out of the server's BaseInfo envelope.
 * RxSchedulers.io_main then sets the threads, so the presenter can subscribe and update the view
 * directly.
 */
package app.teltetec.mine.course_ticket.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.mine.course_ticket.contract.CourseTicketContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseTicketModel implements CourseTicketContract.Model {
    @Override
    public Observable<List<CourseTicketInfo>> loadCourseTicketList(int ticketType) {
        // The token is read again on every call, so a token saved after the model was built is
        // still used.
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).getCourseTicketList(token, ticketType)
                .map(new Func1<BaseInfo<List<CourseTicketInfo>>, List<CourseTicketInfo>>() {
                    @Override
                    public List<CourseTicketInfo> call(BaseInfo<List<CourseTicketInfo>> listBaseInfo) {
                        // Only the data field is passed on, with no RxResultHelper step, so the
                        // envelope's other fields never reach the presenter.
                        return listBaseInfo.data;
                    }
                })
            .compose(RxSchedulers.<List<CourseTicketInfo>>io_main());
    }
}
