package app.teltetec.app;

import app.teltetec.R;

/**
 * Server addresses. The API host comes from the system property "teltetec.host" when it is set,
 * else from the string resource api_host, which points at this machine.
 */
public class AppConstant {

    /**
     * Every caller gets the same host, whatever the type value.
     */
    public static String getHost(int type) {
        String host = System.getProperty("teltetec.host");
        if (host == null || host.isEmpty()) {
            host = MyApplication.getAppContext().getString(R.string.api_host);
        }
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * The share link; the saved phone number is appended to it for the recommendation QR code.
     */
    public static String getShareURL() {
        return getHost(1) + "share?mobile=";
    }
}
