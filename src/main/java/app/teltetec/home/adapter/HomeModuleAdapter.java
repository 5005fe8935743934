/*
 * Fills each home grid cell from a CourseTypeInfo, loading the type logo into the image and
 * setting the type name.
 */
package app.teltetec.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.CourseTypeInfo;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One cell of the home course-type grid: type logo over type name.
 */
public class HomeModuleAdapter extends BaseQuickAdapter<CourseTypeInfo, BaseViewHolder> {

    public HomeModuleAdapter() {
        // BaseQuickAdapter inflates this layout per item and calls convert to fill it.
        super(R.layout.item_home_module);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeInfo item) {
        ImageView ivLogo = helper.getView(R.id.iv_module_logo);
        // The stored logo path goes through getPath before loading, as course images do in the
        // list adapter.
        ImageLoaderUtil.displayAvator(mContext, ivLogo, ImageLoaderUtil.getPath(item.typeLogo));
        ((TextView) helper.getView(R.id.tv_module_name)).setText(item.courseTypeName);
    }
}
