/*
 * Shows a full-width dialog for picking one product of a goods item and an amount before buying.
 * newInstace puts the goods in the arguments and onCreate reads it back. init fills in the image,
 * name, price and stock, builds one selectable chip per product, and wires up the amount view and
 * buttons. Tapping a chip records its product id, shows its price and stock, and resets the amount
 * to 1. Confirming opens BuyGoodsActivity with the picked product id and amount, or shows a toast
 * when no chip has been picked.
 */
package app.teltetec.mall.nearby_goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.ProductInfo;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.AmountView;
import app.teltetec.widgets.FlowViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格
 */
public class SpecificationFragment extends DialogFragment {

    /**
     * Read from the arguments in onCreate, which runs before onCreateView calls init, so init can
     * use it.
     */
    private StoreGoodsInfo.GoodsInfo mInfo;
    List<ProductInfo> spcInfos = new ArrayList<>();
    /**
     * 0 means no specification is picked; the confirm button checks it before buying.
     */
    private int mProductId;
    /**
     * Starts at 1 and follows the amount view through its change listener.
     */
    private int mAmount = 1;

    /**
     * The goods travel as a Serializable in the arguments, so onCreate can read them back.
     */
    public static SpecificationFragment newInstace(StoreGoodsInfo.GoodsInfo infos) {
        SpecificationFragment fragment = new SpecificationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("infos", infos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInfo = (StoreGoodsInfo.GoodsInfo) getArguments().getSerializable("infos");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so its background and width are set here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        // 获得显示器的尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 设置dialog宽度为屏幕宽度
        layoutParams.width = dm.widthPixels;
        // Width becomes the screen width in pixels, e.g. 1080 on a display 1080 pixels wide; the
        // height is left as the layout gives it.
        window.setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_specification, container);
        init(view);
        return view;
    }

    private void init(View view) {
        //商品图片
        ImageView ivGoods = view.findViewById(R.id.iv_goods);
        //关闭弹窗
        ImageView imgClose = view.findViewById(R.id.img_close);
        //商品名字
        TextView tvGoods = view.findViewById(R.id.tv_goods);
        //商品价格
        TextView tvPrice = view.findViewById(R.id.tv_product_price);
        //商品库存
        TextView tvInstock = view.findViewById(R.id.tv_product_instock);
        //商品购买数量
        AmountView mAmountView = view.findViewById(R.id.amount_view);
        //商品规格
        FlowViewGroup flowLayout = view.findViewById(R.id.flowlayoutHot);
        //确定购买
        TextView tvConfirmBuyGoods = view.findViewById(R.id.tv_confirm_buy_goods);

        ImageLoaderUtil.display(getContext(), ivGoods, ImageLoaderUtil.getPath(mInfo.goodsThumb));
        tvGoods.setText(mInfo.goodsName);
        tvPrice.setText("¥" + mInfo.goodsMarketPrice);
        // Before a specification is picked, the goods' whole stock is shown and caps the amount.
        tvInstock.setText("库存：" + mInfo.goodsNumber);

        mAmountView.setGoods_storage(mInfo.goodsNumber);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The specification chips are set up only when the goods has products.
        if (mInfo.products != null && !mInfo.products.isEmpty()) {
            spcInfos.addAll(mInfo.products);

            // Holds every chip so a tap can clear the selection of all the others before marking
            // its own.
            final List<TextView> textViews = new ArrayList<>();
            for (int i = 0; i < spcInfos.size(); i++) {

                final ProductInfo info = spcInfos.get(i);

                final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                        R.layout.item_text_specification, flowLayout, false);//解决宽度为满屏

                tv.setText(info.attrName);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every chip, so at most one stays selected after the tap.
                        for (TextView textView : textViews) {
                            mProductId = 0;
                            textView.setSelected(false);
                            textView.setTextColor(Color.parseColor("#343434"));
                        }

                        // The picked product's own price and stock replace the goods-wide values,
                        // and the amount restarts at 1 under the new cap.
                        tvPrice.setText("¥" + info.productPrice);
                        tvInstock.setText("库存：" + info.inventory);
                        mAmountView.setGoods_storage(info.inventory);
                        mAmountView.setCount(1);

                        tv.setSelected(true);
                        // E.g. tapping a chip whose productId is 7 stores 7, which the confirm
                        // button then passes to the buy screen.
                        mProductId = info.productId;
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                });
                flowLayout.addView(tv);
                textViews.add(tv);
            }
        }


        tvConfirmBuyGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no chip tapped, which includes goods with no products, mProductId stays 0
                // and confirming only shows the toast while the dialog stays open.
                if (mProductId == 0)
                    ToastUtil.showShort("请选择商品规格");
                else {
                    // Passes the amount last reported by the amount view's listener, or 1 if the
                    // listener has reported nothing.
                    BuyGoodsActivity.startAction(getContext(), mProductId, mAmount);
                    dismiss();
                }
            }
        });
    }
}
