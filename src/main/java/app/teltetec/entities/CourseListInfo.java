package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of courses.
 */
public class CourseListInfo implements Serializable {
    /**
     * Gson leaves fields absent from the JSON at their defaults: a missing list is null and
     * isLastPage is false.
     */
    @SerializedName("list")
    public List<CourseInfo> courseInfos;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("isLastPage")
    public boolean isLastPage;

    /**
     * A course row: the fields of CourseDetailInfo under the same keys, plus the teacher image the
     * order screens read.
     */
    public static class CourseInfo extends CourseDetailInfo {
        @SerializedName("courseTeacherImage")
        public String courseTeacherImage;
    }
}
