/*
 * A single callback carrying the chosen SellTicketListInfo for a ticket sale.
 */
package app.teltetec.callback;

import app.teltetec.entities.SellTicketListInfo;

public interface SellTicketCallback {

    void onSellTicketCallBack(SellTicketListInfo info);
}
