/*
 * Lets the user pick a bank from a list and returns the choice to the activity that started it.
 * onRefresh asks BankTypePresenter for the entries under the bank-card-type category, and
 * loadBankTypeSuccess fills the adapter and datas or shows an empty view. Tapping a row sends that
 * entry's valueDesc back under the extra bankname with RESULT_OK and closes the screen. The list
 * is refreshed by pulling down, and the title comes from the intent extra set in startAction.
 */
package app.teltetec.mine.my_property;

import android.app.Activity;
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
import app.teltetec.entities.BankInfo;
import app.teltetec.mine.adapter.BankTypeAdapter;
import app.teltetec.mine.my_property.contract.BankTypeContract;
import app.teltetec.mine.my_property.model.BankTypeModel;
import app.teltetec.mine.my_property.presenter.BankTypePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankTypeActivity extends BaseActivity<BankTypePresenter, BankTypeModel>
        implements BankTypeContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    /**
     * Copy of the rows shown in the adapter; the item click reads the chosen bank from it by
     * position.
     */
    List<BankInfo> datas = new ArrayList<>();
    BankTypeAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String mTitle;
    boolean isRefresh = true;
    private View notDataView;

    /**
     * The title extra is shown in the top bar; the picked bank comes back to the activity's
     * onActivityResult under requestCode.
     */
    public static void startAction(Activity context
            , String title, int requestCode) {
        Intent starter = new Intent(context, BankTypeActivity.class);
        starter.putExtra("title", title);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the fields marked with BindView before the code below touches mTvTitle, mList and
        // swipeLayout.
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ImageView mIv = notDataView.findViewById(R.id.iv_empty_data);
        mIv.setImageResource(R.mipmap.ic_empty_data);
        TextView mTv = notDataView.findViewById(R.id.tv_empty_data);
        mTv.setText("暂无数据");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        // A vertical divider is drawn between rows.
        mList.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mAdapter = new BankTypeAdapter();
        mList.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(Color.parseColor("#FFB600"));
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load started on the next line; loadBankTypeSuccess hides
        // it.
        swipeLayout.setRefreshing(true);
        onRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Returns the bank's display text, for example a row whose valueDesc is a bank
                // name, to the caller's onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("bankname", datas.get(i).valueDesc);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * No-op: the only progress shown is swipeLayout's spinner, which this class controls itself.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msgCode) {

    }

    @Override
    public void loadBankTypeSuccess(List<BankInfo> data) {
        swipeLayout.setRefreshing(false);
        // total is the list size when the list has items and 0 when it is empty. A 0 shows the
        // empty view instead of clearing the rows.
        int total = !data.isEmpty() ? data.size() : 0;
        if (total > 0) {
            if (isRefresh) {
                datas.clear();
                datas.addAll(data);
                mAdapter.setNewData(data);
            }
        } else {
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        mPresenter.requestBankType("银行卡类型");
    }
}
