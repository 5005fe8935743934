package app.teltetec.callback;

/**
 * Listener for a buy action; goodsId identifies the goods whose buy button was pressed.
 */
public interface BuyGoodsCallback {

    void buyGoods(int goodsId);
}
