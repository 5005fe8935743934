package app.teltetec.mine.course_ticket.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.CourseTicketInfo;

import java.util.List;

import rx.Observable;

/**
 * Contract tying the course ticket list screen, its data source and the presenter that moves data
 * between them.
 */
public interface CourseTicketContract {
    interface View extends BaseView {
        void loadCourseTicketListSuccess(List<CourseTicketInfo> list);
    }

    interface Model extends BaseModel {
        /**
         * Emits the ticket list for one ticket type; the type is passed to the server unchanged.
         */
        Observable<List<CourseTicketInfo>> loadCourseTicketList(int ticketType);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void reqeustCourseTicketList(int ticketType);
    }
}
