/*
 * Shows the user's Alipay withdrawal accounts in a pull-to-refresh list and lets the user add or
 * delete one. initView builds the list, an empty-state view and a long-press delete dialog, then
 * starts the first load. Each refresh asks the presenter for accounts of ACCOUNT_TYPE, and the
 * presenter answers through loadWithdrawAccountSuccess or loadDeleteSuccess. The "add_withdraw"
 * event on mRxManager links screens: an "ali" value makes this list reload, and a successful
 * delete posts one.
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

public class AddAliFragment extends BaseFragment<SelectAccountPresenter, SelectAccountModel> implements
    SelectAccountContract.View, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.rv_list)
  RecyclerView mList;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  private LinearLayoutManager linearLayoutManager;
  WithdrawAccountAdapter mAdapter;
  /**
   * Copy of the last non-empty list loaded. The delete dialog reads account ids from it by adapter
   * position.
   */
  List<WithdrawAccountInfo> datas = new ArrayList<>();
  /**
   * Set to true at creation and in onRefresh. loadWithdrawAccountSuccess replaces the data only
   * while it is true.
   */
  boolean isRefresh = true;
  private View notDataView;
  /**
   * Stays 0 until the add-account footer has been attached, then becomes 1.
   */
  private int mFooterAdded = 0;
  private RxDialogEditSureCancel mDialog;


  /**
   * Creates the fragment with the given title stored in its argument bundle under "title".
   */
  public static AddAliFragment newInstance(String title) {
    AddAliFragment fragment = new AddAliFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    fragment.setArguments(bundle);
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
    // Inflated against the list's parent without attaching it, so it gets layout params from that
    // parent; it is later handed to the adapter as its empty view.
    notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view,
        (ViewGroup) mList.getParent(), false);
    ImageView iv = (ImageView) notDataView.findViewById(R.id.iv_empty_data);
    iv.setImageResource(R.mipmap.ic_add_withdraw);
    TextView tv = (TextView) notDataView.findViewById(R.id.tv_empty_data);
    tv.setText("添加支付宝");
    // Tapping the empty-state image opens the add screen for the Alipay account type.
    iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AddAliAccountActivity.startAction(mContext, "添加支付宝账户", ACCOUNT_TYPE);
      }
    });
    // setPadding takes pixels, so this is 28 px on each side whatever the screen density.
    mList.setPadding(28, 28, 28, 28);
    linearLayoutManager = new LinearLayoutManager(mContext);
    mList.setLayoutManager(linearLayoutManager);
    mAdapter = new WithdrawAccountAdapter();
    mList.setAdapter(mAdapter);
    swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
    swipeLayout.setOnRefreshListener(this);
    // Shows the spinner at once because onRefresh below starts the first load;
    // loadWithdrawAccountSuccess turns it off.
    swipeLayout.setRefreshing(true);

    mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // A fresh dialog is built on each long press and replaces mDialog.
        mDialog = new RxDialogEditSureCancel(mContext);
        mDialog.getmTvTitle().setText("提示");
        mDialog.getmTvSummary().setText("是否确认删除？");
        mDialog.getEditText().setVisibility(View.GONE);
        mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // position is captured at the long press and the id is read from datas, so datas must
            // match the adapter's order at that moment.
            mPresenter.requestDelete(datas.get(position).id);
            mDialog.cancel();
          }
        });
        mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mDialog.cancel();
          }
        });
        mDialog.show();
        // Returning false reports the long press as not consumed.
        return false;
      }
    });

    onRefresh();
    // Reloads whenever "ali" is posted on "add_withdraw". Other values, such as the "bank" posted
    // by AddBankCardActivity, are ignored.
    mRxManager.on("add_withdraw", new Action1<String>() {
      @Override
      public void call(String s) {
        if (s.equals("ali")) {
          onRefresh();
        }
      }
    });
  }

  /**
   * The Alipay account type, sent to the server for the list and given to the add screen.
   */
  private static final int ACCOUNT_TYPE = 2;

  @Override
  public void onRefresh() {
    isRefresh = true;
    // Load-more is switched off for the duration of a refresh request.
    mAdapter.setEnableLoadMore(false);
    mPresenter.requestWithdrawAccount(ACCOUNT_TYPE);
  }

  @Override
  public void loadDeleteSuccess(BaseInfo info) {
    if (info.success()) {
      // Tells listeners of "add_withdraw" that the Alipay list has changed.
      mRxManager.post("add_withdraw", "ali");
      ToastUtil.showShort("删除成功");
      onRefresh();
    } else {
      ToastUtil.showShort(info.msg);
    }
  }

  @Override
  public void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> list) {
    swipeLayout.setRefreshing(false);
    // A null or empty result clears the adapter and shows the empty view. In this case datas keeps
    // its previous contents.
    if (null == list || list.isEmpty()) {
      mAdapter.setNewData(null);
      mAdapter.notifyDataSetChanged();
      mAdapter.setEmptyView(notDataView);
      return;
    }
    // When isRefresh is false, a non-empty list is ignored.
    if (isRefresh) {
      datas.clear();
      datas.addAll(list);
      // The adapter receives the server list itself, while datas holds its own copy of the
      // elements.
      mAdapter.setNewData(list);
      // mFooterAdded goes from 0 to 1 so the footer is added only once, however many refreshes
      // succeed.
      if (mFooterAdded == 0) {
        mFooterAdded = 1;
        View footViews = getFooterView(ACCOUNT_TYPE, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AddAliAccountActivity.startAction(mContext, "添加支付宝账户", ACCOUNT_TYPE);
          }
        });
        // Index 0 places this footer first among the adapter's footers.
        mAdapter.addFooterView(footViews, 0);
      }
    }
  }


  /**
   * Builds the add-account footer; the Alipay background and label are only applied when type
   * equals ACCOUNT_TYPE.
   */
  private View getFooterView(int type, View.OnClickListener listener) {
    View footerView = getLayoutInflater().inflate(R.layout.add_footer_view,
        (ViewGroup) mList.getParent(), false);
    if (type == ACCOUNT_TYPE) {
      LinearLayout linearBg = (LinearLayout) footerView.findViewById(R.id.add_withdraw_root);
      TextView tv = (TextView) footerView.findViewById(R.id.tv_add_withdraw_type);
      linearBg.setBackgroundResource(R.mipmap.ic_addali_bg);
      tv.setText("添加支付宝账户");
    }
    // The listener is set on the footer's root, so a tap anywhere on the footer opens the add
    // screen.
    footerView.setOnClickListener(listener);
    return footerView;
  }

}
