/*
 * Shows the user's type-1 withdraw accounts (bank cards) in a pull-to-refresh list and lets the
 * user add or delete them. onRefresh asks SelectAccountPresenter for the accounts, and the
 * presenter answers through loadWithdrawAccountSuccess, which fills the adapter and datas or shows
 * an empty view. A long-press opens a confirm dialog whose Sure button calls requestDelete;
 * loadDeleteSuccess then reloads the list. The add_withdraw bus event with the value bank keeps
 * this list in step with other screens that add or remove cards.
 */
package app.teltetec.mine.my_property;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseFragment;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.adapter.WithdrawAccountAdapter;
import app.teltetec.mine.my_property.contract.SelectAccountContract;
import app.teltetec.mine.my_property.model.SelectAccountModel;
import app.teltetec.mine.my_property.presenter.SelectAccountPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.RxDialogEditSureCancel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddBankCardFragment extends BaseFragment<SelectAccountPresenter, SelectAccountModel>
        implements SelectAccountContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    /**
     * Copy of the rows last given to the adapter. The long-press handler indexes it by adapter
     * position to find the id to delete, so it must be refilled in the same step as setNewData.
     */
    List<WithdrawAccountInfo> datas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    WithdrawAccountAdapter mAdapter;
    boolean isRefresh = true;
    /**
     * Empty-state view built once in initView. It is handed to the adapter whenever a load returns
     * no accounts, and tapping its image opens the add-bank-card screen.
     */
    private View notDataView;
    /**
     * Stays 0 until the add-card footer has been attached, then becomes 1, so repeated refreshes
     * do not stack extra footers.
     */
    private int mFooterAdded = 0;
    private RxDialogEditSureCancel mDialog;

    /**
     * Puts the title in the arguments bundle under the key title; Android keeps arguments when the
     * fragment is re-created.
     */
    public static AddBankCardFragment newInstance(String title) {
        AddBankCardFragment fragment = new AddBankCardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Inflated against the list's parent with attachToRoot false, so it gets that parent's
        // layout params without being added to it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);

        ImageView mIv = notDataView.findViewById(R.id.iv_empty_data);
        mIv.setImageResource(R.mipmap.ic_add_withdraw);
        TextView mTv = notDataView.findViewById(R.id.tv_empty_data);
        mTv.setText("添加提现银行");
        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.startAction(mContext, "添加提现银行卡");
            }
        });
        // setPadding takes raw pixels, so this inset is not scaled for screen density.
        mList.setPadding(28, 28, 28, 28);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mAdapter = new WithdrawAccountAdapter();
        mList.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load, which onRefresh starts a few lines below;
        // loadWithdrawAccountSuccess turns it off.
        swipeLayout.setRefreshing(true);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // A new dialog is built for each long-press and kept in mDialog so both button
                // listeners can dismiss it. The position is captured as final, so Sure deletes the
                // id of the row that was pressed, read from datas when the button is tapped.
                mDialog = new RxDialogEditSureCancel(mContext);
                mDialog.getmTvTitle().setText("提示");
                mDialog.getmTvSummary().setText("是否确认删除？");
                mDialog.getEditText().setVisibility(View.GONE);
                mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mPresenter.requestDelete(datas.get(position).id);
                        mDialog.cancel();
                    }
                });
                mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.cancel();
                    }
                });
                mDialog.show();
                return false;
            }
        });
        onRefresh();
        // Reloads whenever any screen posts add_withdraw with the value bank, for example after a
        // card is added elsewhere. Other values, such as the wx posted by the WeChat list, are
        // ignored here.
        mRxManager.on("add_withdraw", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("bank")) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadDeleteSuccess(BaseInfo data) {
        // On success, other add_withdraw listeners are told with the value bank and the list
        // reloads. Otherwise the server's message in data.msg is shown.
        if (data.success()) {
            mRxManager.post("add_withdraw", "bank");
            ToastUtil.showShort("删除成功");
            onRefresh();
        } else {
            ToastUtil.showShort(data.msg);
        }
    }

    @Override
    public void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> data) {
        swipeLayout.setRefreshing(false);
        // A null or empty result clears the adapter's rows and swaps in the empty view instead of
        // showing an empty list.
        if (data == null || data.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
            return;
        }
        if (isRefresh) {
            datas.clear();
            datas.addAll(data);
            mAdapter.setNewData(data);
            // The footer is attached only on the first non-empty load; later refreshes only
            // replace the data beneath it.
            if (mFooterAdded == 0) {
                mFooterAdded = 1;
                View mFooterView = getFooterView(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBankCardActivity.startAction(mContext, "添加银行卡");
                    }
                });
                // Index 0 places this footer ahead of any other footer.
                mAdapter.addFooterView(mFooterView, 0);
            }
        }
    }

    /**
     * Reloads accounts of type 1, and the result arrives in loadWithdrawAccountSuccess. Load-more
     * stays off because the whole list comes from one request.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestWithdrawAccount(1);
    }

    /**
     * Type 2 restyles the footer as the add-bank-card button with its own background and label;
     * any other type keeps the layout's defaults. The listener is set on the whole footer view.
     */
    private View getFooterView(int type, View.OnClickListener listener) {
        View footer = getLayoutInflater().inflate(R.layout.add_footer_view, (ViewGroup) mList.getParent(), false);
        if (type == 2) {
            LinearLayout mLl = footer.findViewById(R.id.add_withdraw_root);
            TextView mTvTitle = footer.findViewById(R.id.tv_add_withdraw_type);
            mLl.setBackgroundResource(R.mipmap.ic_addbank_bg);
            mTvTitle.setText("添加银行卡");
        }
        footer.setOnClickListener(listener);
        return footer;
    }
}
