package app.teltetec.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's response envelope: code 1 is success, msg the server's message, data the payload.
 */
public class BaseInfo<T> implements Serializable {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;

    public boolean success() {
        // Any other code counts as failure, including 0 when the JSON has no code field.
        return code == 1;
    }
}
