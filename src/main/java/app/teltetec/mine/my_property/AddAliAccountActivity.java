/*
 * Collects an account and an account name for one account type and sends them to the add-account
 * presenter as JSON. The title and type come from the starting intent. Two text watchers keep the
 * trimmed field values. The add button checks that both are non-empty and posts typeId,
 * receiptName and receiptAccount. On a successful reply, type 2 posts "ali" and type 3 posts "wx"
 * on the add_withdraw event, and then the screen closes.
 */
package app.teltetec.mine.my_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.mine.my_property.contract.AddWithdrawAccountContract;
import app.teltetec.mine.my_property.model.AddWithdrawAccountModel;
import app.teltetec.mine.my_property.presenter.AddWithdrawAccountPresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAliAccountActivity extends BaseActivity<AddWithdrawAccountPresenter, AddWithdrawAccountModel> implements
AddWithdrawAccountContract.View {
    @BindView(R.id.tv_top_title) TextView mTvTitle;
    @BindView(R.id.edit_ali_account) EditText mEditAliAccount;
    @BindView(R.id.edit_ali_user) EditText mEditAliUser;

    /**
     * Shown in the top bar; it comes from the "title" extra.
     */
    private String mTitle;
    /**
     * Sent as typeId. It also decides which add_withdraw event is posted: 2 posts "ali", 3 posts
     * "wx", and any other value posts nothing.
     */
    private int mType;
    /**
     * Stays null until the user types. Both this and mAliUser hold trimmed text, so input of only
     * spaces counts as empty.
     */
    private String mAliAccount;
    private String mAliUser;

    /**
     * The title and type are read back in initView under the same keys.
     */
    public static void startAction(Context context, String title, int type) {
        Intent intent = new Intent(context, AddAliAccountActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ali_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        // Without the extra, type is 0, so a success posts no add_withdraw event.
        mType = intent.getIntExtra("type", 0);

        mTvTitle.setText(mTitle);

        mEditAliAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept on every change, so the click handler never reads the EditText directly.
                mAliAccount = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditAliUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAliUser = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.btn_add_ali})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_add_ali:
                // TextUtils.isEmpty covers both null (never typed) and "" (cleared or only
                // spaces). The account is checked first, so its toast wins when both are missing.
                if (TextUtils.isEmpty(mAliAccount)) {
                    ToastUtil.showShort("请输入账号");
                    return;
                } else if (TextUtils.isEmpty(mAliUser)) {
                    ToastUtil.showShort("请输入账户名");
                    return;
                }
                JSONObject object = new JSONObject();
                // The request is sent even if a put throws, carrying whatever fields were set
                // before the exception.
                try {
                    object.put("typeId", mType);
                    object.put("receiptName", mAliUser);
                    object.put("receiptAccount", mAliAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is sent as an application/json body; the reply comes back through
                // loadAddAliAccountSuccess.
                mPresenter.requestAddAliAccount(RequestBody.create(MediaType.parse("application/json"), object.toString()));
                break;
        }
    }

    @Override
    public void loadAddAliAccountSuccess(BaseInfo baseInfo) {
        // On failure the screen stays open and shows the server's msg.
        if (baseInfo.success()) {
            // The event is posted before finish, so listeners get it while this screen is still
            // alive.
            if (mType == 2) {
                mRxManager.post("add_withdraw", "ali");
            } else if (mType == 3) {
                mRxManager.post("add_withdraw", "wx");
            }
            finish();
        } else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    /**
     * Left empty, so loading and error notices from the presenter have no visible effect on this
     * screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
