// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

/** An error answer: {"code":code,"msg":msg,"data":null}. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain failure (code 0). */
    public static ApiError fail(String msg) {
        return new ApiError(0, msg);
    }
}
