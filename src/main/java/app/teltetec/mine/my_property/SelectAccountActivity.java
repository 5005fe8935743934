/*
 * Shows the user's withdrawal accounts in a pull-to-refresh list and returns a tapped account to
 * the caller as the serializable "withdraw" extra with RESULT_OK. Every load starts in onRefresh,
 * which asks the presenter for accounts. The presenter answers through loadWithdrawAccountSuccess,
 * which either shows an empty view that opens the add-bank-card screen or fills datas and the
 * adapter. A long press opens a confirm dialog whose sure button asks the presenter to delete that
 * account, and loadDeleteSuccess then reloads. An "add_withdraw" event on mRxManager also triggers
 * a reload.
 */
package app.teltetec.mine.my_property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.adapter.SelectAccountAdapter;
import app.teltetec.mine.my_property.contract.SelectAccountContract;
import app.teltetec.mine.my_property.model.SelectAccountModel;
import app.teltetec.mine.my_property.presenter.SelectAccountPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.RxDialogEditSureCancel;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择提现账户
 *
 */
public class SelectAccountActivity extends BaseActivity<SelectAccountPresenter,SelectAccountModel> implements SelectAccountContract.View,SwipeRefreshLayout.OnRefreshListener {
    /**
     * The three views are set by SelectAccountActivity_ViewBinding from these layout ids before
     * initView reads them.
     */
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;

    private String mTitle;
    /**
     * Mirrors the items the adapter shows; both click handlers index it by adapter position, so it
     * must be replaced together with setNewData.
     */
    List<WithdrawAccountInfo> datas=new ArrayList<WithdrawAccountInfo>();
    SelectAccountAdapter mAdapter;
    /**
     * Inflated once in initView and reused as the adapter's empty view whenever a load returns
     * nothing.
     */
    private View notDataView;
    private RxDialogEditSureCancel mDialog;
    /**
     * Set to true by onRefresh; loadWithdrawAccountSuccess replaces the list only while it is
     * true.
     */
    boolean isRefresh=true;
    private int mFooterAdded=0;

    /**
     * The title goes into the "title" extra, which initView reads into mTitle, while the header
     * text itself is fixed in initView.
     */
    public static void startAction(Context context, String title){
        Intent intent=new Intent(context,SelectAccountActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_accout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle=getIntent().getStringExtra("title");
        mTvTitle.setText("选择提现账户");

        // The list's parent is passed so layout params resolve, with attachToRoot false so
        // setEmptyView can attach the view later.
        notDataView= LayoutInflater.from(mContext).inflate(R.layout.list_empty_view,(ViewGroup)mList.getParent(),false);
        ImageView ivEmpty= (ImageView) notDataView.findViewById(R.id.iv_empty_data);
        ivEmpty.setImageResource(R.mipmap.ic_add_withdraw);
        TextView tvEmpty= (TextView) notDataView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText("添加提现账户");
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.startAction(SelectAccountActivity.this.mContext,"添加提现银行卡");
            }
        });

        // setPadding takes pixels, so this adds 10px above and below the list regardless of screen
        // density.
        mList.setPadding(0,10,0,10);

        linearLayoutManager=new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);

        mAdapter=new SelectAccountAdapter();
        // The tapped account goes back as a Serializable extra; WithdrawActivity.onActivityResult
        // reads it with getSerializableExtra("withdraw").
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("withdraw",datas.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each long press builds a new dialog into mDialog, and position is final so the
                // sure button deletes the id of the row that was pressed.
                mDialog=new RxDialogEditSureCancel(mContext);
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
                // Returning true consumes the long press, so lifting the finger does not also
                // return the account as selected.
                return true;
            }
        });
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner before the first load; loadWithdrawAccountSuccess turns it off when
        // results arrive.
        swipeLayout.setRefreshing(true);
        onRefresh();

        // Reloads whenever any code posts "add_withdraw" on mRxManager while this screen is
        // registered.
        mRxManager.on("add_withdraw", new Action1<String>() {
            @Override
            public void call(String s) {
                onRefresh();
            }
        });
    }

    @OnClick({R.id.iv_top_back})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void loadDeleteSuccess(BaseInfo info) {
        // On failure only the server message in info.msg is shown, and the list stays as it was.
        if(info.success()){
            ToastUtil.showShort("删除成功");
            onRefresh();
        }else{
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> data) {
        swipeLayout.setRefreshing(false);
        // Both null and empty clear the adapter and show notDataView; datas keeps its previous
        // items in this branch.
        if(data==null || data.isEmpty()){
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
            return;
        }
        if(isRefresh){
            datas.clear();
            datas.addAll(data);
            mAdapter.setNewData(data);
            // mFooterAdded starts at 0 and becomes 1 after the first non-empty load, so the add-account
            // footer is attached once even though every refresh comes back through here.
            if(mFooterAdded==0){
                mFooterAdded=1;
                View view=getFooterView(2,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBankCardActivity.startAction(SelectAccountActivity.this.mContext,"添加提现银行卡");
                    }
                });
                // Index 0 places this view first among the adapter's footers.
                mAdapter.addFooterView(view,0);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
        // Load-more stays off, so the list only ever holds what one request returns.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestWithdrawAccount(1);
    }

    /**
     * Inflates add_footer_view_1 against the list's parent without attaching it, and makes the
     * whole footer respond to the given listener.
     */
    private View getFooterView(int type,View.OnClickListener clickListener){
        View view= getLayoutInflater().inflate(R.layout.add_footer_view_1,(ViewGroup)mList.getParent(),false);
        view.setOnClickListener(clickListener);
        return view;
    }
}
