package app.teltetec.login;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.utils.SPUtils;
import server.Db;

/** What a person reads off the captcha image and the SMS, taken from the server stand-in. */
public final class Codes {
    private Codes() {
    }

    /** Waits for the captcha the open screen loaded and returns its answer. */
    public static String captcha(AppDriver app) {
        // One-slot array: the lambda cannot assign a local, so it hands the answer out through
        // this.
        String[] answer = new String[1];
        app.waitFor("captcha", () -> {
            // The captcha is keyed by the uuid the app saved when it loaded the image.
            String uuid = SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "uuid");
            Db db = AppDriver.server().db;
            // Reads under the db lock, because the server side may be adding captchas at the same
            // moment.
            synchronized (db) {
                String[] c = db.captchas.get(uuid);
                answer[0] = c == null ? null : c[0];
            }
            return answer[0] != null;
        });
        return answer[0];
    }

    /** Waits for the SMS code sent to mobile. */
    public static String sms(AppDriver app, String mobile) {
        app.waitFor("SMS to " + mobile, () -> AppDriver.server().db.smsCode(mobile) != null);
        return AppDriver.server().db.smsCode(mobile);
    }

    /** A mobile number no account has. */
    public static String freeMobile() {
        // "136" plus the next user id padded to 8 digits: id 42 gives 13600000042, 11 digits.
        return String.format("136%08d", AppDriver.server().db.nextId("user"));
    }

    /**
     * Matches the latest toast exactly. An earlier toast with the same text also satisfies it at
     * once.
     */
    public static void toast(AppDriver app, String text) {
        app.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
