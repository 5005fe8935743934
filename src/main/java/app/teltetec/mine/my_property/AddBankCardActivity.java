/*
 * Collects a bank card's number, holder name, bank and branch, checks that none of them is blank,
 * and sends them as a JSON body through the presenter to add a bank withdrawal account. The bank
 * field can also be filled by choosing from BankTypeActivity, whose result comes back through
 * onActivityResult. After a successful save it posts "bank" on the "add_withdraw" event so list
 * screens can react, then closes. Otherwise it shows the server's message.
 */
package app.teltetec.mine.my_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.LoginInfo;
import app.teltetec.mine.my_property.contract.AddBankCardContract;
import app.teltetec.mine.my_property.model.AddBankCardModel;
import app.teltetec.mine.my_property.presenter.AddBankCardPresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter, AddBankCardModel> implements
    AddBankCardContract.View {

  @BindView(R.id.tv_top_title)
  TextView mTvTitle;
  @BindView(R.id.edit_bankcard_num)
  EditText mEditNum;
  @BindView(R.id.edit_bankcard_name)
  EditText mEditName;
  @BindView(R.id.edit_bankcard_aff)
  EditText mEditAff;
  @BindView(R.id.edit_bankcard_sub)
  EditText mEditSub;

  private String mTitle;
  /**
   * Taken from the stored login data in initView, and stays 0 when there is none.
   */
  private int mUserId;
  /**
   * Request code that pairs the bank-picker launch with its result in onActivityResult.
   */
  private static final int REQUESTCODE = 2;

  public static void startAction(Context context, String title) {
    Intent intent = new Intent(context, AddBankCardActivity.class);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_bankcard;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Read from the extra set by startAction.
    mTitle = getIntent().getStringExtra("title");
    mTvTitle.setText(mTitle);
    LoginInfo loginInfo = mUserManager.getLoginData();
    if (null != loginInfo) {
      mUserId = loginInfo.userId;
    }
  }

  @Override
  public void showLoading(String message) {

  }

  @Override
  public void stopLoading() {

  }

  @Override
  public void showErrorTip(String msg) {

  }

  @OnClick({R.id.iv_top_back, R.id.btn_save_bankcard, R.id.tv_choice_bank})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_top_back:
        finish();
        break;
      case R.id.btn_save_bankcard:
        // Each field is trimmed, so input made only of spaces counts as empty. The checks below
        // run in this order and stop at the first blank field, showing a toast for it.
        String cardNum = mEditNum.getText().toString().trim();
        String cardName = mEditName.getText().toString().trim();
        String cardAffBank = mEditAff.getText().toString().trim();
        String cardSubBank = mEditSub.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
          ToastUtil.showShort("请填写银行卡号");
          return;
        }
        if (TextUtils.isEmpty(cardName)) {
          ToastUtil.showShort("请填写开户人姓名");
          return;
        }
        if (TextUtils.isEmpty(cardAffBank)) {
          ToastUtil.showShort("请填写所属银行");
          return;
        }
        if (TextUtils.isEmpty(cardSubBank)) {
          ToastUtil.showShort("请填写开户支行");
          return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("typeId", 1);
          jsonObject.put("receiptName", cardName);
          jsonObject.put("receiptAccount", cardNum);
          jsonObject.put("bankName", cardAffBank);
          jsonObject.put("openBankName", cardSubBank);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The JSON text is sent as the body of an application/json request.
        mPresenter.requestAddBankInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));

        break;
      case R.id.tv_choice_bank:
        // Opens the bank picker; the chosen bank arrives in onActivityResult under REQUESTCODE.
        startActivityForResult(BankTypeActivity.class, REQUESTCODE);
        break;
    }
  }

  @Override
  public void loadAddBankInfoSuccess(BaseInfo info) {
    if (info.success()) {
      ToastUtil.showShort("收款信息添加成功");
      // AddAliFragment ignores this value because it reloads only on "ali".
      mRxManager.post("add_withdraw", "bank");
      finish();
    } else {
      ToastUtil.showShort(info.msg);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the bank picker that carries data fills the bank field; a
    // cancel leaves the field as it was.
    if (requestCode == REQUESTCODE && resultCode == RESULT_OK && null != data) {
      mEditAff.setText(data.getStringExtra("bankname"));
      // Places the cursor after the inserted bank name.
      mEditAff.setSelection(mEditAff.getText().toString().length());
    }
  }
}
