/*
 * Fills each comment row with the author's avatar, nickname, expandable content text, time and a
 * reply-count label. A non-empty userLogo is loaded through Glide into the circular view, which
 * shows the launcher icon if that load fails.
 */
package app.teltetec.course.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.widgets.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentInfo.CommentInfo, BaseViewHolder> {
    public CourseCommentAdapter() {
        super(R.layout.item_comment_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseCommentInfo.CommentInfo item) {
        CircleImageView headView = helper.getView(R.id.iv_comment_head);
        TextView nickName = helper.getView(R.id.tv_comment_nick);
        ExpandableTextView commentContent = helper.getView(R.id.tv_comment_content);
        TextView commentTime = helper.getView(R.id.tv_comment_time);
        TextView replyNum = helper.getView(R.id.tv_repaly_num);

        // TextUtils.isEmpty treats both null and an empty string as having no logo, so either case
        // takes the else branch.
        if (!TextUtils.isEmpty(item.userLogo)) {
            Glide.with(mContext).load(ImageLoaderUtil.getPath(item.userLogo)).error(R.mipmap.ic_launcher).into(headView);
        } else {
            // A recycled row drops the earlier user's avatar (and its pending load) for the
            // layout's launcher icon.
            Glide.clear(headView);
            headView.setImageResource(R.mipmap.ic_launcher);
        }

        nickName.setText(item.nickName);
        commentContent.setText(item.content);
        commentTime.setText(item.getCommentTime());
        // The count is joined to the reply suffix, so a replyNum of 3 shows as "3回复".
        replyNum.setText(item.replyNum + "回复");
    }
}
