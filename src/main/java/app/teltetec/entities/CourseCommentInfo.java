/*
 * A page of comments parsed from JSON: the list array becomes CommentInfo items, alongside the
 * page number, page size and first-page and last-page flags. CommentPresenter and
 * CourseDetailPresenter both deliver this type when paging. Posting a comment returns a single
 * nested CommentInfo.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseCommentInfo implements Serializable {

    @SerializedName("list")
    public List<CommentInfo> commentInfos;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;

    public static class CommentInfo implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("refType")
        public int refType;
        @SerializedName("commentTime")
        public long commentTime;
        @SerializedName("isAnonymously")
        public int isAnonymously;
        @SerializedName("isMaster")
        public int isMaster;
        @SerializedName("likeNum")
        public int likeNum;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("refId")
        public int refId;
        @SerializedName("replyNum")
        public int replyNum;
        @SerializedName("parentId")
        public int parentId;
        @SerializedName("userLogo")
        public String userLogo;
        @SerializedName("content")
        public String content;

        /**
         * The pattern has no year, so comments from different years with the same month, day and
         * time print the same.
         */
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

        /**
         * commentTime is read as epoch milliseconds and formatted in the device's default zone.
         */
        public String getCommentTime() {
            Date date = new Date(commentTime);
            return format.format(date);
        }
    }
}
