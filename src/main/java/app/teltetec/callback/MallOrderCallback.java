/*
 * Callbacks that pay for or cancel a single mall order.
 */
package app.teltetec.callback;

import app.teltetec.entities.MallOrderInfo;

public interface MallOrderCallback {

    void onPayMallOrder(MallOrderInfo.MallOrder order);

    void onCancelOrder(MallOrderInfo.MallOrder order);
}
