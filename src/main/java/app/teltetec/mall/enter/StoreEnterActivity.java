/*
 * Runs a merchant onboarding form. Text watchers copy each field into a string field as the user
 * types, a city picker fills in the region ids, and a single click handler routes every button.
 * Getting an SMS code is a chain: viewClick checks the phone and the image captcha, the presenter
 * validates the phone, validPhoneSuccess requests the code, and resultCode starts a resend
 * countdown. The captcha's uuid is kept in shared preferences under "uuid" between loading and
 * refreshing the image. Submitting checks the required fields in order, builds a JSON body and
 * hands it to the presenter; loadStoreEnterSuccess then closes the screen or shows the server
 * message.
 */
package app.teltetec.mall.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.mall.contract.EnterContract;
import app.teltetec.mall.model.EnterModel;
import app.teltetec.mall.presenter.EnterPresenter;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.KeyboardUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mPresenter and mModel are inherited from BaseActivity's generics; the presenter's results come
 * back through the EnterContract.View callbacks below.
 */
public class StoreEnterActivity extends BaseActivity<EnterPresenter, EnterModel> implements EnterContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.edit_store_name)
    EditText mEditStoreName;
    @BindView(R.id.edit_storedetail_address)
    EditText mEditDetailAddress;
    @BindView(R.id.edit_store_boss)
    EditText mEditBoss;
    @BindView(R.id.edit_verify_msgcode)
    EditText mEditMsgCode;
    @BindView(R.id.text_consignee_address)
    TextView mTvChoiceCity;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.edit_enter_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerify;
    @BindView(R.id.tv_enter_getmsgcode)
    TextView mTextCode;

    /**
     * The watchers in initView copy form values here, and they are read at click time. Each stays
     * null until its field is first edited, and TextUtils.isEmpty treats null as empty.
     */
    private String mShopName;
    /**
     * Set only by the city picker's onSelected, so an empty mProvinceId is what blocks submission
     * when no region has been picked.
     */
    private String mProvinceId;
    private String mCityId;
    /**
     * Sent unchanged as countryId; nothing on this screen reassigns it.
     */
    private String mCountryId = "86";
    private String mDetailAddress;
    private String mBossName;
    private String mChoiceCity;
    private String mPhone;
    /**
     * mVerifyCode holds the image captcha text and mCode holds the SMS code. This screen only
     * passes both on and never checks their content.
     */
    private String mVerifyCode;
    private String mCode;
    /**
     * Created by resultCode each time a code is sent, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    CityPickerView mCityPickerView = new CityPickerView();

    /**
     * Opens this screen from any context without extras.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, StoreEnterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_enter;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which is how the callbacks such as
        // loadVerifyImgSuccess get reached.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("商家入驻");
        // The picker is initialised once here with this context; wheel only configures and shows
        // it.
        mCityPickerView.init(this);

        // Each watcher overwrites its field on every edit, so the field mirrors the current text.
        // Trimming makes a field holding only spaces read as empty.
        mEditStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mShopName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDetailAddress = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditBoss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not trimmed, unlike the shop name and phone, so spaces alone count as a name.
                mBossName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also untrimmed; this captcha text is later sent along with the SMS code request.
                mVerifyCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPhone = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the first captcha with no uuid; loadVerifyImgSuccess stores the uuid carried by
        // the reply.
        mPresenter.requestVerifyImg(null);
    }

    /**
     * The base error and loading hooks do nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_submit_storemsg,R.id.iv_top_back,R.id.iv_verify_code,R.id.text_consignee_address,R.id.tv_enter_getmsgcode})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_verify_code:
                // Refreshes the captcha by sending back the uuid saved from the last image load.
                mPresenter.requestVerifyImg(SPUtils.getSharedStringData(mContext,"uuid"));
                break;
            case R.id.text_consignee_address:
                // Hides the soft keyboard before the wheel opens so the picker is not covered.
                KeyboardUtil.hideSoftKeyboard(mTvChoiceCity);
                wheel();
                break;
            case R.id.tv_enter_getmsgcode:
                // Checks run in order and stop at the first failure with a toast: phone present,
                // phone format, captcha typed. Only when all three pass does the phone validation
                // request go out; the SMS code itself is requested later from validPhoneSuccess.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mPhone)) {
                    ToastUtil.showShort("手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    ToastUtil.showShort("请输入图片验证码");
                    return;
                }
                mPresenter.requestValidPhone(mPhone);
                break;
            case R.id.btn_submit_storemsg:
                // Required fields are checked in form order, and the first empty one is reported
                // and stops the submit.
                if (TextUtils.isEmpty(mShopName)) {
                    ToastUtil.showShort("请输入店铺名");
                    return;
                }
                if (TextUtils.isEmpty(mProvinceId)) {
                    ToastUtil.showShort("请选择店铺地址");
                    return;
                }
                if (TextUtils.isEmpty(mDetailAddress)) {
                    ToastUtil.showShort("请填写店铺详细地址");
                    return;
                }
                if (TextUtils.isEmpty(mBossName)) {
                    ToastUtil.showShort("请填写联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtil.showShort("请填写短信验证码");
                    return;
                }
                // Joins the picker label and the typed address with a comma; for example, label "P
                // C D" and detail "Room 5" give "P C D,Room 5".
                String address = mTvChoiceCity.getText().toString() +
                        "," + mDetailAddress;
                // A failed put is only logged, and the request still goes out with whatever keys
                // were added before it.
                JSONObject object = new JSONObject();
                try {
                    object.put("shopName", mShopName);
                    object.put("provinceId", mProvinceId);
                    object.put("cityId", mCityId);
                    object.put("countryId", mCountryId);
                    object.put("detailAddress", address);
                    object.put("contactPerson", mBossName);
                    object.put("mobile", mPhone);
                    object.put("code", mCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is sent as JSON text, and the reply arrives in loadStoreEnterSuccess.
                mPresenter.requestStoreEnter(RequestBody.create(MediaType.parse("application/json"), object.toString()));
                break;
        }
    }

    @Override
    public void loadVerifyImgSuccess(VerifyImgInfo imgInfo) {
        // Saves the uuid so a later tap on the image can send it back, then decodes the base64
        // image into a bitmap.
        SPUtils.setSharedStringData(mContext,"uuid",imgInfo.uuid);
        mIvVerifyCode.setImageBitmap(ImageLoaderUtil.stringtoBitmap(imgInfo.base64Img));
    }

    @Override
    public void loadStoreEnterSuccess(BaseInfo info) {
        // Success closes the screen; otherwise the server message is shown and the form keeps its
        // input.
        if (info.success()){
            ToastUtil.showLong("信息提交成功");
            finish();
        }else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void validPhoneSuccess(BaseInfo info) {
        // Only code 2014 continues the chain, requesting the SMS code with the typed phone, the
        // captcha text and the fixed value 3. Any other code just shows the server's message.
        if (info.code == 2014){
            mPresenter.requestCode(mPhone,mVerifyCode,3);
        }else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void resultCode(BaseInfo info) {
        if (info.success()){
            // Counts down 60 seconds. Each tick shows millisUntilFinished / 1000, for example 59999
            // ms shows "59秒后重发". The text is unclickable until onFinish restores it.
            mTimer = new CountDownTimer(60000, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTextCode.setClickable(false);
                    mTextCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                }

                @Override
                public void onFinish() {
                    mTextCode.setClickable(true);
                    mTextCode.setText("获取验证码");
                }
            }.start();
        }else {
            ToastUtil.showShort(info.msg);
        }
    }

    /**
     * Builds a fresh config and listener on each call, so reopening the picker replaces the
     * previous listener before it is shown.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地区")
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Builds the label from whichever parts are present, each followed by a space
                // except the district, e.g. "P C D". Without a district the label ends in a space.
                StringBuilder builder = new StringBuilder();
                if (province != null) {
                    builder.append(province.getName()+" ");
                }
                if (city != null) {
                    builder.append(city.getName()+" ");
                }
                if (district != null) {
                    builder.append(district.getName());
                }
                // Only the province and city ids are kept; the district appears in the label but
                // is not sent.
                mProvinceId = province.getId();
                mCityId = city.getId();
                mChoiceCity = builder.toString()+"";
                mTvChoiceCity.setText(mChoiceCity);
            }

            @Override
            public void onCancel() {
                // Cancelling leaves any earlier selection and label in place.
                ToastUtil.showShort("已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    @Override
    protected void onDestroy() {
        // A running countdown would touch the unbound views after the screen closes.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
