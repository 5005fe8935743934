/*
 * Confirms the resale of a course ticket. It shows the title and the ticket's course type and
 * price from the launching Intent, loads an explanation text from the server, and opens a password
 * dialog from the sell button. A "transfer_ticket" event that carries a password string arrives
 * through mRxManager; it builds a JSON body with the ticket id and that password and sends it to
 * requestPayAuth. On success, SellSuccessActivity opens and this screen closes.
 */
package app.teltetec.mine.course_ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.AuthPayInfo;
import app.teltetec.entities.SellTicketListInfo;
import app.teltetec.mine.course_ticket.contract.SellTicketContract;
import app.teltetec.mine.course_ticket.model.SellTicketModel;
import app.teltetec.mine.course_ticket.presenter.SellTicketPresenter;
import app.teltetec.mine.sell_ticket.SellSuccessActivity;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.password.PassWordFragment;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 确认出售，转售
 */
public class SellTicketActivity extends BaseActivity<SellTicketPresenter,SellTicketModel>implements SellTicketContract.View {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sell_explain)
    TextView mTvSellExplain;
    @BindView(R.id.tv_sell_name)
    TextView mTvSellName;
    @BindView(R.id.tv_sell_name_type)
    TextView mTvSellNameType;
    @BindView(R.id.tv_sell_price)
    TextView mTvSellPrice;
    @BindView(R.id.tv_user_sellticket)
    TextView mTvUserSellTicket;

    private String mTitle;
    private SellTicketListInfo.AuthInfo mAuthInfo;

    /**
     * initView reads authInfo back with getSerializableExtra, so it has to be stored as a
     * Serializable.
     */
    public static void startAction(Context context, String title, SellTicketListInfo.AuthInfo authInfo) {
        Intent intent = new Intent(context, SellTicketActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("authInfo",authInfo);
        context.startActivity(intent);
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

    @Override
    public void loadSellExplainSuccess(BaseInfo info) {
        // When success() is false, msg is shown as a toast and the explanation label keeps its
        // current text.
        if(info.success()){
            mTvSellExplain.setText(String.valueOf(info.data));
        }else{
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_ticket;
    }

    @Override
    public void initPresenter() {
       mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mAuthInfo = (SellTicketListInfo.AuthInfo) intent.getSerializableExtra("authInfo");

        mTvTitle.setText(mTitle);

        // Without authInfo the detail labels keep their layout text, and the password event below
        // sends the request without a vouchersId, which the server refuses.
        if (mAuthInfo != null) {
            mTvSellName.setText("转售课程：" + mAuthInfo.refTypeName + "类课程");
            mTvSellPrice.setText("挂售价格：" + String.valueOf(mAuthInfo.authorizationPrice) + "元");
            mTvUserSellTicket.setText("消耗课程券：" + mAuthInfo.refTypeName + "课程券x1");
        }

        // The explanation is requested every time the view is built, whether or not authInfo is
        // present.
        mPresenter.requestSellExplain();

        /**
         * 转售
         */
        mRxManager.on("transfer_ticket", new Action1<String>() {
            @Override
            public void call(String pwd) {
                // A JSONException from put is only printed; the body is still sent with whatever
                // keys were added before it.
                JSONObject obj = new JSONObject();
                try {
                    if (mAuthInfo != null) obj.put("vouchersId",mAuthInfo.id);
                    obj.put("payPwd",pwd);
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
                // With ticket id 12, for example, the JSON body holds vouchersId 12 and payPwd set
                // to the entered string.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
                mPresenter.requestPayAuth(body);

            }
        });
    }

    @OnClick({R.id.iv_top_back,R.id.btn_sell_ticket})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_sell_ticket://转售
                // The dialog's arguments are fixed here. The request itself is sent only by the
                // "transfer_ticket" handler set up in initView.
                PassWordFragment passWordFragment = PassWordFragment.newInstace(2,"",0);
                passWordFragment.show(getSupportFragmentManager(),"PassWordFragment");
                break;
        }
    }

    @Override
    public void loadPayAuthSuccess(AuthPayInfo result) {
        // The AuthPayInfo result goes to the success screen, and finish removes this screen so
        // Back does not return to it.
        SellSuccessActivity.startAction(mContext,"挂单成功",result);
        finish();
    }
}
