/*
 * Bundles hot search terms, kept as plain strings, with the user's focus entries, both read by
 * Gson. Either list is null when its key is missing from the response.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchInfo implements Serializable {
    @SerializedName("hotSearch")
    public List<String>hotSearchs;
    @SerializedName("userFocus")
    public List<FocusInfo> focusInfos;
    public static class FocusInfo implements Serializable{
        @SerializedName("focusInfoId")
        public int focusInfoId;
        @SerializedName("focusName")
        public String focusName;
        @SerializedName("focusType")
        public int focusType;
    }
}
