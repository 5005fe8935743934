package app.teltetec.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Course rows. type 1 is a browse/buy list and shows the fee; type 2 is "my courses" and shows a
 * study hint instead, the same 1/2 that callers pass on to CourseDetail2Activity.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListInfo.CourseInfo, BaseViewHolder> {

    /**
     * Fixed per adapter. Only 2 is tested, so any other value acts as the browse list.
     */
    private int mType;

    public CourseListAdapter(int type) {
        super(R.layout.item_course_layout);
        this.mType = type;
    }

    /**
     * A null teacher or duration shows the bare label, e.g. "讲师：" rather than "讲师：null". Any type
     * but 2 shows "¥" followed by courseFee.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseListInfo.CourseInfo item) {
        ImageView ivCourse = helper.getView(R.id.iv_course_img);
        ImageLoaderUtil.display(mContext, ivCourse, ImageLoaderUtil.getPath(item.courseImage));
        ((TextView) helper.getView(R.id.tv_course_name)).setText(item.courseName);
        ((TextView) helper.getView(R.id.tv_teacher_name)).setText("讲师：" + (item.teacherName == null ? "" : item.teacherName));
        ((TextView) helper.getView(R.id.tv_course_duration)).setText("时长：" + (item.courseTotalDuration == null ? "" : item.courseTotalDuration));
        ((TextView) helper.getView(R.id.tv_course_price)).setText(mType == 2 ? "去学习" : "¥" + item.courseFee);
    }
}
