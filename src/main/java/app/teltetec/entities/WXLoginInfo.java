/*
 * Wraps a login response, mapping the key "status" into code, "msg" into msg and "result" into
 * data.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WXLoginInfo implements Serializable {
    @SerializedName("status")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public LoginInfo data;
    /**
     * Counts both 1 and 2015 as success; isTokenLose is a separate check for 2.
     */
    public boolean success(){
        return code == 1||code == 2015;
    }
    public boolean isTokenLose(){
        return code == 2;
    }
}
