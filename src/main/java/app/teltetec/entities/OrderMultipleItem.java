/*
 * Wraps one OrderInfo.Order together with a row type for the multi-type list adapter library,
 * which reads that type through getItemType.
 */
package app.teltetec.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderMultipleItem implements MultiItemEntity {
    public static final int IMG_TEXT = 0;
    public static final int TEXT_RESALE_OUT = 3;
    public static final int TEXT_RESALE_IN = 4;

    /**
     * Set once in the constructor and never checked against the three constants, so any int passes
     * through.
     */
    private int itemType;
    private OrderInfo.Order content;
    public OrderMultipleItem(int itemType, OrderInfo.Order content) {
        this.itemType = itemType;
        this.content = content;
    }
    public OrderInfo.Order getContent() {
        return content;
    }
    public void setContent(OrderInfo.Order content) {
        this.content = content;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

}
