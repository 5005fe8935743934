/*
 * Fills each row of the level list from a LevelInfo with the user name, the time from getReTime
 * and the gold expenditure figure.
 */
package app.teltetec.mine.adapter;

import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.MyLevelInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReLevelAdapter extends BaseQuickAdapter<MyLevelInfo.LevelInfo, BaseViewHolder> {
    public ReLevelAdapter() {
        super(R.layout.item_level_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelInfo.LevelInfo item) {
        TextView mTvName = helper.getView(R.id.tv_re_name);
        TextView mTvReTime = helper.getView(R.id.tv_re_time);
        TextView mTvReNum = helper.getView(R.id.tv_re_performance);

        // A null item leaves the row's earlier text unchanged.
        if (item != null) {
            mTvName.setText(item.userName);
            mTvReTime.setText(item.getReTime());
            // String.valueOf gives setText text, so the number is displayed and, if it is an int,
            // is not taken as a string resource id.
            mTvReNum.setText(String.valueOf(item.goldExpenditure));
        }
    }
}
