// Stand-in for the Alipay SDK PayTask: only the members this app calls. Billing can't be had, so
// every payment ends unpaid, as if the user had cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    private static final String TAG = "PayTask";
    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    /**
     * Activity ignored here, unlike the SDK.
     */
    public PayTask(Activity activity) {
    }

    /** Pays an order; answers in Alipay's result format. Here always unpaid (6001). */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i(TAG, "Alipay is not available here; order left unpaid");
        return UNPAID;
    }
}
