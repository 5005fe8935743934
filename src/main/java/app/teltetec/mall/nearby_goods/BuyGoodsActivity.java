/*
 * Confirms an order for one product: initView reads productId and amount from the intent, shows
 * the no-address placeholder, and asks the presenter for the goods details. loadBuyGoodsSuccess
 * fills the goods and price rows and adopts the returned default address unless one was already
 * picked. The user can pick another address through a result request, and submit sends product,
 * address id and amount; the answer's order number and amount go to the payment screen.
 */
package app.teltetec.mall.nearby_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.AddressInfo;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;
import app.teltetec.mall.contract.BuyGoodsContract;
import app.teltetec.mall.model.BuyGoodsModel;
import app.teltetec.mall.pay.MallPaymentActivity;
import app.teltetec.mall.presenter.BuyGoodsPresenter;
import app.teltetec.mine.address.ShippingAddressActivity;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description：确认订单。先按规格和数量取“立即购买”的价格与默认地址，提交订单后去支付。
 */
public class BuyGoodsActivity extends BaseActivity<BuyGoodsPresenter, BuyGoodsModel> implements BuyGoodsContract.View {
    /**
     * Request code that onActivityResult checks to know the result carries a picked address.
     */
    private static final int REQUEST_ADDRESS = 101;

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_no_address)
    TextView mTvNoAddress;
    @BindView(R.id.iv_buy_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_buy_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_buy_goods_attr)
    TextView mTvAttr;
    @BindView(R.id.tv_buy_goods_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buy_goods_num)
    TextView mTvNum;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;

    /**
     * Both default to 0 when the launching intent lacks them.
     */
    private int mProductId, mAmount;
    /**
     * Null until an address is shown; submit refuses to send while it is null.
     */
    private AddressInfo mAddress;

    public static void startAction(Context context, int productId, int amount) {
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_goods;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        mProductId = getIntent().getIntExtra("productId", 0);
        mAmount = getIntent().getIntExtra("amount", 0);
        // Starts in the no-address state so the placeholder shows until the server answer or a
        // pick arrives.
        showAddress(null);
        // The presenter passes (productId, quantity) on to buyGoodsNow in this order.
        mPresenter.requestBuyGoods(mProductId, mAmount);
    }

    @OnClick({R.id.iv_top_back, R.id.address_view, R.id.btn_submit_order})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.address_view:
                // ShippingAddressActivity.startAction cannot return a result, so the picker (type
                // 1) is started here for one.
                Intent intent = new Intent(mContext, ShippingAddressActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.btn_submit_order:
                // Without a picked or default address the order is not sent and a toast asks for
                // one.
                if (mAddress == null) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                // Arguments go as product, address id, then quantity.
                mPresenter.requestSubmitOrder(mProductId, mAddress.id, mAmount);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored, leaving the current
        // address as it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            showAddress((AddressInfo) data.getSerializableExtra("address"));
        }
    }

    /**
     * Sole place that changes mAddress; the placeholder and the three address rows are shown in
     * opposite states.
     */
    private void showAddress(AddressInfo address) {
        mAddress = address;
        boolean has = address != null;
        mTvNoAddress.setVisibility(has ? View.GONE : View.VISIBLE);
        mTvName.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvMobile.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvAddress.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            mTvName.setText(address.useraddrName);
            mTvMobile.setText(address.useraddrMobile);
            mTvAddress.setText(address.useraddrAddress);
        }
    }

    @Override
    public void loadBuyGoodsSuccess(BuyGoodsInfo info) {
        // A null answer leaves the screen as it stands.
        if (info == null) {
            return;
        }
        // The thumbnail field is turned into a loadable path by getPath before display.
        ImageLoaderUtil.display(mContext, mIvGoods, ImageLoaderUtil.getPath(info.goodsThumb));
        mTvGoodsName.setText(info.goodsName);
        mTvAttr.setText(info.attrName);
        // Values are joined to the prefix as text, e.g. a price of 12.5 shows "¥12.5" and a
        // quantity of 2 shows "x2".
        mTvPrice.setText("¥" + info.productPrice);
        mTvNum.setText("x" + info.quantity);
        mTvFreight.setText("¥" + info.freight);
        mTvSubtotal.setText("¥" + info.subtotal);
        // The default address comes with the answer; one already picked is kept.
        if (mAddress == null && info.addressInfo != null) {
            showAddress(info.addressInfo);
        }
    }

    @Override
    public void loadSubmitOrder(SubmitMallOrderInfo info) {
        // Finishing here means back from the payment screen does not return to this confirmation.
        MallPaymentActivity.startAction(mContext, info.orderSN, info.paymentAmount);
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
