/*
 * A Gson mapping for one course type with its sort order, logo and poster.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：课程种类
 */
public class CourseTypeInfo implements Serializable {

    @SerializedName("sort")
    public int sort;
    /**
     * The keys typeId and typeName land in courseTypeId and courseTypeName.
     */
    @SerializedName("typeId")
    public int courseTypeId;
    @SerializedName("typeName")
    public String courseTypeName;
    @SerializedName("typeLogo")
    public String typeLogo;
    @SerializedName("typePoster")
    public String typePoster;
    @SerializedName("hasVouchers")  // 课程票是否可购买
    public int hasVouchers;
}
