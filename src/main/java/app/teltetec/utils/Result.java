/*
 * Splits an Alipay result string on semicolons and keeps the text inside the braces for each known
 * key.
 */
package app.teltetec.utils;

import android.text.TextUtils;

/**
 * The result string of Alipay's PayTask.pay: resultStatus={9000};memo={...};result={...}.
 */
public class Result {
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String part, String key) {
        String prefix = key + "={";
        // Takes the text from just after key={ up to the last }, so resultStatus={9000} gives
        // 9000.
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }
}
