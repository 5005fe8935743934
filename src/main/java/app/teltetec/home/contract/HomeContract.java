/*
 * MVP contract for the home screen: the presenter calls a Model method and hands each result to
 * the matching View callback. Course types are fetched through one Model method twice, with the
 * result of requestCourseTypes going to loadCourseTypes and that of requestReCourseTypes going to
 * loadReCourseTypes. Every Model method returns an Observable, so nothing runs until the presenter
 * subscribes.
 */
package app.teltetec.home.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.CourseTypeInfo;

import java.util.List;

import rx.Observable;

/**
 * Home screen: banner, course types (all and pushed) and the pushed course list.
 */
public interface HomeContract {
    interface View {
        void loadBannerSuccess(List<BannerInfo> banners);

        void loadCourseTypes(List<CourseTypeInfo> types);

        /**
         * Same data shape as loadCourseTypes; only the callback differs, so the view can show the
         * two lists separately.
         */
        void loadReCourseTypes(List<CourseTypeInfo> types);

        void loadCourseListSuccess(CourseListInfo courseListInfo);
    }

    interface Model extends BaseModel {
        Observable<List<BannerInfo>> loadBanner();

        /**
         * One call serves both type lists; isPushed picks the pushed subset or the full set.
         */
        Observable<List<CourseTypeInfo>> loadCourseTypes(boolean isPushed);

        Observable<CourseListInfo> loadCourseList(int courseTypeId, boolean push, int pageNo, int pageSize);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestBanner();

        public abstract void requestCourseTypes(boolean isPushed);

        public abstract void requestReCourseTypes(boolean isPushed);

        public abstract void requestCourseList(int courseTypeId, boolean push, int pageNo, int pageSize);
    }
}
