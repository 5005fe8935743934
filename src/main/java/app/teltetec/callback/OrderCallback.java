/*
 * Callbacks that pay an order or pick a course for it.
 */
package app.teltetec.callback;

import app.teltetec.entities.OrderInfo;

public interface OrderCallback {

    void onPay(OrderInfo.Order order);

    void onChoiceCourse(OrderInfo.Order order);
}
