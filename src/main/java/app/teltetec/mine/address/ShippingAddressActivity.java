/*
 * Shows the logged-in user's shipping addresses in a pull-to-refresh list. Depending on the type
 * extra, tapping an address either returns it to the caller or opens it for editing. Each refresh
 * calls the presenter's address request with the stored user ID, and the presenter answers through
 * loadShippingAddressSuccess. That method fills both the adapter and addressInfos, the copy that
 * the click handlers index by position. A long press asks for confirmation before requesting a
 * delete, and a successful delete triggers another refresh, as does a "change_address" event on
 * mRxManager.
 */
package app.teltetec.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.AddressInfo;
import app.teltetec.mine.adapter.AddressAdapter;
import app.teltetec.mine.address.contract.ShippingAddressContract;
import app.teltetec.mine.address.model.ShippingAddressModel;
import app.teltetec.mine.address.presenter.ShippingAddressPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.ExtractDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter, ShippingAddressModel> implements ShippingAddressContract.AddressView, SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.tv_top_title)
    TextView mTitle;

    @BindView(R.id.tv_top_more)
    TextView mTopAdd;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.rv_list)
    RecyclerView mList;

    AddressAdapter mAdapter;
    private int mUserId;
    private View notDataView;
    ExtractDialog mDialog;
    /**
     * Mirrors the adapter's rows in the same order, so a click position can be used directly as an
     * index into this list.
     */
    List<AddressInfo> addressInfos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by onRefresh before each request; loadShippingAddressSuccess replaces a non-empty list
     * only while this is true.
     */
    boolean isRefresh = true;
    /**
     * Screen mode read from the "type" extra: 1 means pick an address and return it, and any other
     * value means tap to edit. The value is 0 when the extra is absent.
     */
    private int mType = 0;


    public static void startAction(Context context , int type ) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        // Stores type under the same key that initView reads back.
        intent.putExtra("type" , type);
        context.startActivity(intent);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding has to come first, because every step below reads the annotated view fields.
        ButterKnife.bind(this);
        mTitle.setText("收货地址");
        mTopAdd.setText("新增");
        mTopAdd.setVisibility(View.VISIBLE);
        mType = getIntent().getIntExtra("type" , 0);
        mUserId = mUserManager.getLoginData().userId;
        // The empty view is inflated against the list's parent to get layout parameters, but it is
        // not attached. It is handed to the adapter only when a load returns no addresses.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, ((ViewGroup) mList.getParent()), false);
        ImageView icon = notDataView.findViewById(R.id.iv_empty_data);
        icon.setImageResource(R.mipmap.ic_empty_data);
        TextView emptyData = notDataView.findViewById(R.id.tv_empty_data);
        emptyData.setText("暂无数据");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(mContext , DividerItemDecoration.VERTICAL));
        mAdapter = new AddressAdapter();
        mList.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(Color.parseColor("#FFB600"));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is set by hand because calling onRefresh directly does not start the refresh
        // animation; loadShippingAddressSuccess turns it off again.
        swipeLayout.setRefreshing(true);
        onRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // In picker mode the tapped AddressInfo goes back as the "address" extra with
              // RESULT_OK, and this screen closes. Otherwise the same entry opens in the editor
              // under the edit title.
              if(mType == 1){
                  Intent intent = new Intent();
                  intent.putExtra("address", addressInfos.get(position));
                  setResult(Activity.RESULT_OK, intent);
                  finish();
              }else{
                  AddShippingAddressActivity.startAction(mContext , "编辑地址" , addressInfos.get(position));
              }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mDialog = new ExtractDialog(mContext);
                mDialog.getmTvSummary().setText("是否确定删除该收货地址");
                mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // The position captured at the long press decides which address ID is
                         // deleted. The list reloads only after loadDeleteAddressSuccess reports
                         // success.
                         mPresenter.requestDeleteAddress(addressInfos.get(position).id);
                         mDialog.dismiss();
                    }
                });
                mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                // Returning true consumes the long press, so lifting the finger does not also
                // fire the item click.
                return true;
            }
        });
        // Any "change_address" event received through mRxManager reloads the list from the
        // presenter.
        mRxManager.on("change_address", new Action1<String>() {
            @Override
            public void call(String s) {
                   onRefresh();
            }
        });

    }

    @OnClick({R.id.iv_top_back , R.id.tv_top_more})
    public void viewClick(View view ){
        switch (view.getId()) {
            case R.id.iv_top_back:
                 finish();
                break;
            case R.id.tv_top_more:
                // Passes no address, only the add title, to the editor.
                AddShippingAddressActivity.startAction(mContext , "新增地址" , null);
                break;
        }
    }



    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void loadShippingAddressSuccess(List<AddressInfo> addresses) {
        // Stops the spinner started by initView or by a pull gesture, whatever the result holds.
        swipeLayout.setRefreshing(false);
        // An empty result gives size 0: addressInfos is cleared, the adapter gets the empty list
        // and notDataView is shown. Three addresses instead replace both addressInfos and the
        // adapter data with those three.
        int size = addresses.isEmpty() ? 0 : addresses.size();
        if (size <= 0) {
            // drop the previous entries so the empty view can show
            addressInfos.clear();
            mAdapter.setNewData(addresses);
            mAdapter.setEmptyView(notDataView);
        }else{
            if(isRefresh){
                addressInfos.clear();
                addressInfos.addAll(addresses);
                mAdapter.setNewData(addresses);
            }
        }
    }

    @Override
    public void loadDeleteAddressSuccess(BaseInfo baseInfo) {
        // On success the list is reloaded so the deleted entry disappears. On failure the message
        // carried in baseInfo is shown and the list stays as it was.
        if(baseInfo.success()){
            ToastUtil.showShort("删除成功");
            onRefresh();
        }else{
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public void onRefresh() {
          // Reached from the swipe gesture, from initView, after a delete and on change_address.
          // Each call sends a request keyed only by mUserId, and the success handler replaces the
          // current rows rather than appending to them.
          isRefresh = true;
        mPresenter.requestShippingAddress(mUserId);
    }



    @Override
    public int getLayoutId() {
        // This layout must contain the title, add text, back icon, swipeLayout and rv_list IDs
        // that the binding looks up.
        return R.layout.activity_list;
    }


}
