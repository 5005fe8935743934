/*
 * Binds each course section to a catalog row showing a 1-based section label, the chapter name and
 * its duration. The row whose layout position equals the stored selected index is shaded light
 * gray, and every other row is white. The index is set from outside, and a new value only shows
 * once rows are rebound.
 */
package app.teltetec.course.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.CourseDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseCatalogAdapter extends BaseQuickAdapter<CourseDetailInfo.CourseDetail, BaseViewHolder> {

    /**
     * Zero-based layout position of the highlighted row. It starts at 0, so the first row is
     * shaded until a caller sets another index.
     */
    private int mSelectPosition;

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }
    public CourseCatalogAdapter() {
        super(R.layout.item_catalog_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDetailInfo.CourseDetail item) {
        LinearLayout courseRoot = helper.getView(R.id.course_video_root);
        TextView catlogNum = helper.getView(R.id.tv_catalog_num);
        TextView catlogName = helper.getView(R.id.tv_catalog_name);
        TextView catlogTime = helper.getView(R.id.tv_course_duration);
        int position = helper.getLayoutPosition() + 1;
        if (null != item) {
            catlogNum.setText("第" + position + "节");
            catlogName.setText(item.chapterName);
            catlogTime.setText(item.courseDuration);
        }

        if (helper.getLayoutPosition() == mSelectPosition) {
            courseRoot.setBackgroundColor(Color.parseColor("#F0F0F0"));
        } else {
            courseRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
