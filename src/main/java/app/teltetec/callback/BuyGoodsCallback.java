package app.teltetec.callback;

/**
 * Listener for a buy action; position identifies the item in the caller's list.
 */
public interface BuyGoodsCallback {

    void buyGoods(int position);
}
