/*
 * The response of the course detail request. It holds the course name, image, total duration,
 * learner count, fee and description, and the teacher's id, name, image, title and description. It
 * also carries two follow flags and a list of CourseDetail items, each with a chapter name, serial
 * number, status, poster, duration and video link.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseDetailInfo implements Serializable {


    @SerializedName("courseId")
    public int courseId;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("courseImage")
    public String courseImage;
    /**
     * Durations arrive as strings, here and in CourseDetail, not as numbers.
     */
    @SerializedName("courseTotalDuration")
    public String courseTotalDuration;
    @SerializedName("courseStudyingNum")
    public int courseStudyingNum;
    /**
     * The JSON key courseType is read into courseTypeId.
     */
    @SerializedName("courseType")
    public int courseTypeId;
    @SerializedName("teacherId")
    public int teacherId;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("teacherImage")
    public String teacherImage;
    @SerializedName("teacherTitle")
    public String teacherTitle;
    @SerializedName("courseFee")
    public double courseFee;
    @SerializedName("courseDesc")
    public String courseDesc;
    @SerializedName("teacherDesc")
    public String teacherDesc;
    /**
     * This flag is an int, not a boolean, as is focusTeacher below.
     */
    @SerializedName("focusCourse")  // 课程是否关注
    public int focusCourse;
    @SerializedName("focusTeacher")  // 老师是否关注
    public int focusTeacher;
    @SerializedName("courseDetail")
    public List<CourseDetail> courseDetail;


    /**
     * refCourseId and refCourseTypeId tie each item back to a course and its type by id.
     */
    public static class CourseDetail implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("refCourseId")
        public int refCourseId;
        @SerializedName("refCourseTypeId")
        public int refCourseTypeId;
        @SerializedName("chapterName")
        public String chapterName;
        @SerializedName("serialNumber")
        public int serialNumber;
        @SerializedName("status")
        public int status;
        @SerializedName("poster")
        public String poster;
        @SerializedName("courseDuration")
        public String courseDuration;
        @SerializedName("courseVideoLink")
        public String courseVideoLink;
    }
}
