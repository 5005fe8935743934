/*
 * Creates a new shipping address, or edits an existing one when an AddressInfo arrives in the
 * launch intent. initView prefills the form from that record and reads the user id. A city wheel
 * picks the region and stores the province, city and district ids. Save rereads the edit fields,
 * checks them in order, builds a JSON body and passes it to the presenter. On a successful reply
 * loadAddShippingAddressSuccess posts a refresh event and closes the screen; otherwise it toasts
 * the server message.
 */
package app.teltetec.mine.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.AddressInfo;
import app.teltetec.entities.LoginInfo;
import app.teltetec.mine.address.contract.AddShippingAddressContract;
import app.teltetec.mine.address.model.AddAddressModel;
import app.teltetec.mine.address.presenter.AddAddressPresenter;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.KeyboardUtil;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddShippingAddressActivity extends BaseActivity<AddAddressPresenter, AddAddressModel> implements AddShippingAddressContract.AddShippingAddressView {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_top_more)
    TextView mTvSave;
    /**
     * Toolbar title supplied by the caller through startAction.
     */
    private String mTitle;
    private String mSave = "保存";
    @BindView(R.id.edit_consignee)
    EditText mEditConsignee;
    @BindView(R.id.edit_consignee_phone)
    EditText mEditConsigneePhone;
    @BindView(R.id.edit_detail_address)
    EditText mEditDetailAddress;
    @BindView(R.id.edit_post_code)
    EditText mEditPostCode;
    @BindView(R.id.edit_symbol)
    EditText mEditSymbol;
    @BindView(R.id.text_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.chexkbox_default)
    CheckBox mCheckBox;
    /**
     * Form values. mConsigneeAddress holds the space-joined region text; the others are reread
     * from the edit fields by getConsigneeInformation on each save.
     */
    private String mConsignee;
    private String mConsigneePhone;
    private String mDetailAddress;
    private String mSymbol;
    private String mPostCode;
    private String mConsigneeAddress;
    /**
     * Stays 0 unless a record was passed in. A positive value makes save send id instead of the
     * default flag.
     */
    private int mAddressId;
    private AddressInfo mAddressInfo;

    CityPickerView mCityPickerView = new CityPickerView();

    /**
     * Region ids come from the picker or from the edited record. The save check on
     * mConsigneeAddress ensures one of those two has filled them.
     */
    private String mCityId;
    private String mProvinceId;
    /**
     * Fixed country id sent with every save.
     */
    private String mCountryId = "86";
    private String mDisctictId;

    private int mUserId;
    /**
     * Default flag: 1 while the checkbox is ticked, 2 otherwise. It is sent only for new
     * addresses.
     */
    private int mDefault = 2;

    /**
     * Pass null info for an empty form. A record is carried as a Serializable extra, because
     * initView reads it back with getSerializableExtra.
     */
    public static void startAction(Context context, String title, AddressInfo info) {
        Intent intent = new Intent(context, AddShippingAddressActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("addressinfo", info);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shippingaddress;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel come from BaseActivity; the presenter gets this view and the model
        // here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Views must be bound before any of them is used below.
        ButterKnife.bind(this);

        mTitle = getIntent().getStringExtra("title");
        mAddressInfo = (AddressInfo) getIntent().getSerializableExtra("addressinfo");

        mTvTitle.setText(mTitle);

        mTvSave.setText(mSave);
        mTvSave.setVisibility(View.VISIBLE);

        if (mAddressInfo != null) {
            // Editing hides the checkbox. setChecked below runs before the listener is attached at
            // the end of initView, so prefilling never changes mDefault.
            mCheckBox.setVisibility(View.GONE);
            mAddressId = mAddressInfo.id;
            mConsignee = mAddressInfo.useraddrName;
            mEditConsignee.setText(mConsignee);
            mConsigneePhone = mAddressInfo.useraddrMobile;
            mEditConsigneePhone.setText(mConsigneePhone);
            // Stored addresses are the three region parts (province, city, district) and the
            // street joined by single spaces; the split stops after the third space, so the last
            // part is the whole street even when it contains spaces, e.g. "A B C St 5" gives
            // region "A B C" and street "St 5".
            String[] items = mAddressInfo.useraddrAddress.split(" ", 4);

            // all parts except the last one form the region, the last one is the street detail
            StringBuilder builder = new StringBuilder();
            // Joins items[0] to items[length-2] with single spaces. A stored address without any
            // space splits into one element, so the region is empty and the whole text becomes the
            // street.
            for (int i = 0; i < items.length - 1; i++) {
                if (i == items.length - 2) {
                    builder.append(items[i]);
                } else {
                    builder.append(items[i] + " ");
                }
            }

            mConsigneeAddress = "" + builder.toString();
            mTvConsigneeAddress.setText(mConsigneeAddress);
            mProvinceId = mAddressInfo.useraddrProvince;
            mCityId = mAddressInfo.useraddrCity;
            mDisctictId = mAddressInfo.useraddrDistrict;
            mDetailAddress = items[items.length - 1];
            mEditDetailAddress.setText(mDetailAddress);
            mSymbol = mAddressInfo.useraddrSignBuilding;
            mEditSymbol.setText(mSymbol);
            mPostCode = mAddressInfo.useraddrZipcode;
            mEditPostCode.setText(mPostCode);
            if (mAddressInfo.useraddrIsDefault == 1) {
                mCheckBox.setChecked(true);
            } else {
                mCheckBox.setChecked(false);
            }

        }

//添加默认的配置，不需要自己定义，当然也可以自定义配置
        mCityPickerView.init(this);

        // userId stays 0 when no login data is stored.
        LoginInfo loginInfo = mUserManager.getLoginData();
        if (loginInfo != null) {
            mUserId = loginInfo.userId;
        }

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDefault = 1;
                } else {
                    mDefault = 2;
                }
            }
        });

    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_more, R.id.text_consignee_address})
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.iv_top_back:
                finish();
                break;

            // Fields are reread first so the checks see the current text. Checks run in order, and
            // the first failure toasts and stops the save.
            case R.id.tv_top_more:
                getConsigneeInformation();
                if (TextUtils.isEmpty(mConsignee)) {
                    ToastUtil.showShort("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mConsigneePhone)) {
                    ToastUtil.showShort("请填写收货人电话");
                    return;
                }
                if (!FormatUtil.isMobileNO(mConsigneePhone)) {
                    ToastUtil.showShort("请填正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mConsigneeAddress)) {
                    ToastUtil.showShort("请选择地区");
                    return;
                }

                if (TextUtils.isEmpty(mDetailAddress)) {
                    ToastUtil.showShort("请填写街道信息");
                    return;
                }

                // The landmark field (mSymbol) is the only form value allowed to be empty.
                if (TextUtils.isEmpty(mPostCode)) {
                    ToastUtil.showShort("请填写邮政编码");
                    return;
                }
                // Stored as region, one space, then street — the shape initView splits again when
                // this address is edited.
                String fullAddress = mConsigneeAddress + " " + mDetailAddress;

                JSONObject jsonObject = new JSONObject();
                try {
                    // A positive id means an update; otherwise the request carries the default
                    // flag for a new record.
                    if (mAddressId > 0) {
                        jsonObject.put("id", mAddressId);
                    } else {
                        jsonObject.put("useraddrIsDefault", mDefault);
                    }
                    jsonObject.put("userId", mUserId);
                    jsonObject.put("useraddrName", mConsignee);
                    jsonObject.put("useraddrCountry", mCountryId);
                    jsonObject.put("useraddrProvince", mProvinceId);
                    jsonObject.put("useraddrCity", mCityId);
                    jsonObject.put("useraddrDistrict", mDisctictId);
                    jsonObject.put("useraddrAddress", fullAddress);
                    jsonObject.put("useraddrSignBuilding", mSymbol);
                    jsonObject.put("useraddrZipcode", mPostCode);
                    jsonObject.put("useraddrMobile", mConsigneePhone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.requestAddShippingAddress(requestBody);
                break;

            case R.id.text_consignee_address:
                // Hides the keyboard so it does not cover the wheel.
                KeyboardUtil.hideSoftKeyboard(mTvConsigneeAddress);
                wheel();
                break;

        }
    }


    @Override
    public void loadAddShippingAddressSuccess(BaseInfo info) {
        if (info.success()) {
            // Posts refreshaddress under the change_address tag before closing; a failed reply
            // keeps the form open with its input.
            mRxManager.post("change_address", "refreshaddress");
            finish();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty in the save checks.
     */
    private void getConsigneeInformation() {
        mConsignee = mEditConsignee.getText().toString().trim();
        mConsigneePhone = mEditConsigneePhone.getText().toString().trim();
        mDetailAddress = mEditDetailAddress.getText().toString().trim();
        mPostCode = mEditPostCode.getText().toString().trim();
        mSymbol = mEditSymbol.getText().toString().trim();
    }

    private void wheel() {

        // The wheel config and listener are rebuilt each time the region text is tapped.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地区")
                .build();

        mCityPickerView.setConfig(cityConfig);

        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Province, city and district names joined by single spaces, the same shape
                // initView rebuilds from a stored address.
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + " ");
                }
                if (city != null) {
                    sb.append(city.getName() + " ");
                }
                if (district != null) {
                    sb.append(district.getName());
                }
                mProvinceId = province.getId();
                mCityId = city.getId();
                mDisctictId = district.getId();
                mConsigneeAddress = "" + sb.toString();
                mTvConsigneeAddress.setText(mConsigneeAddress);
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the previous region text and ids.
                ToastUtils.showLongToast(AddShippingAddressActivity.this, "已取消");
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }


    /**
     * The contract's error and loading callbacks are left empty on this screen.
     */
    @Override
    public void showErrorTip(String msgRes) {

    }

    @Override
    public void showLoading(String desMsg) {

    }

    @Override
    public void stopLoading() {

    }
}
