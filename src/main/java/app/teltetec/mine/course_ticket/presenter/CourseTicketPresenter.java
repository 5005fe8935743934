/*
 * Requests the course-ticket list for a ticket type and passes it to the view. The subscription is
 * added to mRxManage. On success, loading is stopped before the list is delivered. On failure,
 * only a toast with the message is shown.
 */
package app.teltetec.mine.course_ticket.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.mine.course_ticket.contract.CourseTicketContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class CourseTicketPresenter extends CourseTicketContract.Presenter {
    @Override
    public void reqeustCourseTicketList(int ticketType) {
        mRxManage.add(mModel.loadCourseTicketList(ticketType)
            .subscribe(new RxSubscriber<List<CourseTicketInfo>>(mContext, false) {
                @Override
                protected void _onNext(List<CourseTicketInfo> list) {
                    // stopLoading comes before the list is handed over, so the view is out of its
                    // loading state when it fills itself.
                    mView.stopLoading();
                    mView.loadCourseTicketListSuccess(list);
                }

                @Override
                protected void _onError(String message) {
                    // On failure the view gets no callback, only the toast.
                    ToastUtil.showShort(message);
                }
            }));
    }
}
