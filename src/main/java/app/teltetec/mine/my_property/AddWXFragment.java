/*
 * Shows the user's type-3 withdraw accounts (WeChat) in a pull-to-refresh list with the same add
 * and delete flow as the bank-card list. onRefresh requests the accounts from
 * SelectAccountPresenter, and loadWithdrawAccountSuccess fills the adapter and datas or shows an
 * empty view. A long-press confirm dialog calls requestDelete, and loadDeleteSuccess reloads on
 * success. Add screens are opened through AddAliAccountActivity with type 3, and the add_withdraw
 * event with the value wx keeps this list in step with them.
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

public class AddWXFragment extends BaseFragment<SelectAccountPresenter, SelectAccountModel>
        implements SelectAccountContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    /**
     * Mirror of the adapter's rows. The long-press handler reads the account id from it by
     * position, so it must be refilled together with setNewData.
     */
    List<WithdrawAccountInfo> datas = new ArrayList<>();
    /**
     * Empty-state view built once in initView; its image opens the add-WeChat-account screen.
     */
    private View notDataView;
    WithdrawAccountAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    boolean isRefresh = true;
    /**
     * Switches from 0 to 1 once the add footer is attached, so later refreshes do not add it
     * again.
     */
    private int mFooterAdded = 0;
    private RxDialogEditSureCancel mDialog;

    /**
     * The title is placed in the arguments bundle under the key title.
     */
    public static AddWXFragment newInstance(String title) {
        AddWXFragment fragment = new AddWXFragment();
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

        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ImageView mIv = notDataView.findViewById(R.id.iv_empty_data);
        mIv.setImageResource(R.mipmap.ic_add_withdraw);
        TextView mTv = notDataView.findViewById(R.id.tv_empty_data);
        mTv.setText("添加微信账户");
        mIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //添加微信账号
                AddAliAccountActivity.startAction(mContext, "添加微信账户", 3);
            }
        });
        // These are raw pixel values and are not scaled for screen density.
        mList.setPadding(28, 28, 28, 28);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mAdapter = new WithdrawAccountAdapter();
        mList.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Spinner for the initial load that onRefresh starts below; the result handler hides it.
        swipeLayout.setRefreshing(true);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A fresh dialog is built for each long-press. The final position is read against
                // datas only when Sure is tapped, and that item's id is sent to requestDelete.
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
        // Only the value wx triggers a reload. The bank value posted by the bank-card list is
        // ignored here.
        mRxManager.on("add_withdraw", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("wx")) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Account type 3 is requested, and the response comes back in loadWithdrawAccountSuccess.
     * Load-more is disabled since one request returns the full list.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestWithdrawAccount(3);
    }

    @Override
    public void loadDeleteSuccess(BaseInfo data) {
        // A successful delete broadcasts wx on add_withdraw and reloads the list. A failure shows
        // data.msg from the server.
        if (data.success()) {
            mRxManager.post("add_withdraw", "wx");
            ToastUtil.showShort("删除成功");
            onRefresh();
        } else {
            ToastUtil.showShort(data.msg);
        }
    }

    @Override
    public void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> data) {
        swipeLayout.setRefreshing(false);
        // A null or empty result clears the rows and shows notDataView.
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
            // The footer is added on the first non-empty result only; later results just replace
            // the rows above it.
            if (mFooterAdded == 0) {
                mFooterAdded = 1;
                View mFooterView = getFooterView(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddAliAccountActivity.startAction(mContext, "添加微信账户", 3);
                    }
                });
                mAdapter.addFooterView(mFooterView, 0);
            }
        }
    }

    /**
     * Type 2 gives the footer the WeChat background and label; other types keep the layout's
     * defaults. The click listener covers the whole footer.
     */
    private View getFooterView(int type, View.OnClickListener listener) {
        View footer = getLayoutInflater().inflate(R.layout.add_footer_view, (ViewGroup) mList.getParent(), false);
        if (type == 2) {
            LinearLayout mLl = footer.findViewById(R.id.add_withdraw_root);
            TextView mTvTitle = footer.findViewById(R.id.tv_add_withdraw_type);
            mLl.setBackgroundResource(R.mipmap.ic_addwx_bg);
            mTvTitle.setText("添加微信账户");
        }
        footer.setOnClickListener(listener);
        return footer;
    }
}
