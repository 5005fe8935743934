/*
 * Runs real-name certification in three stages. Tapping a card side stores that side in
 * mRequestCode, checks camera and storage permission, and opens a single-image picker.
 * onActivityResult copies, compresses and uploads the picked file, recording the side in
 * mUploading. upLoadingIDCardSuccess keeps the server's file name for that side and fills in the
 * fields it read. submit checks both file names, the name, the ID number and the agreement box,
 * then sends every field as JSON with the user id. mRequestCode carries the side across the
 * permission prompt, so openSelector opens for whichever side was tapped last.
 */
package app.teltetec.mine.my_property;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.IDCardInfo;
import app.teltetec.entities.LoginInfo;
import app.teltetec.mine.my_property.contract.CertificationContract;
import app.teltetec.mine.my_property.model.CertificationModel;
import app.teltetec.mine.my_property.presenter.CertificationPresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Real-name certification: upload both sides of the ID card (the server reads the fields back),
 * check or correct the fields, agree, and submit them for review.
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter, CertificationModel>
        implements CertificationContract.View {

    @BindView(R.id.tv_top_title) TextView mTvTitle;
    @BindView(R.id.iv_idcard_contrary) ImageView mIvContrary;
    @BindView(R.id.iv_idcard_front) ImageView mIvFront;
    @BindView(R.id.edit_real_name) EditText mEditRealName;
    @BindView(R.id.edit_birthday) EditText mEditBirthday;
    @BindView(R.id.edit_nation) EditText mEditNation;
    @BindView(R.id.edit_address) EditText mEditAddress;
    @BindView(R.id.edit_idcard_num) EditText mEditIDCardNum;
    @BindView(R.id.edit_authority) EditText mEditAuthority;
    @BindView(R.id.edit_suingdate) EditText mEditSuingDate;
    @BindView(R.id.check_agree) CheckBox mCheckBox;

    /**
     * These request codes also act as side markers: they are passed to compressAndUpload and
     * stored in mUploading.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_CONTRARY = 2;
    private static final int REQUEST_PERMISSION = 10;
    /**
     * Both permissions are asked for together whenever either one is missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Given to the picker as its starting selection; it is cleared before each pick.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * The side being picked, kept here across the permission dialog.
     */
    private int mRequestCode;
    /** Side of the upload in flight, and the stored file name the server gave each side. */
    private int mUploading;
    private String mFrontFileName;
    private String mContraryFileName;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, CertificationActivity.class));
    }

    @Override public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("实名认证");
    }

    @OnClick({R.id.iv_idcard_contrary, R.id.iv_idcard_front, R.id.iv_top_back, R.id.btn_submit_certification})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_idcard_front:
                pickImage(REQUEST_FRONT);
                break;
            case R.id.iv_idcard_contrary:
                pickImage(REQUEST_CONTRARY);
                break;
            case R.id.btn_submit_certification:
                submit();
                break;
        }
    }

    private void pickImage(int requestCode) {
        mRequestCode = requestCode;
        // Stops at the first missing permission and asks for the whole set at once.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
                return;
            }
        }
        openSelector();
    }

    private void openSelector() {
        mSelectPath.clear();
        // Started with mRequestCode, so onActivityResult receives the side as its requestCode.
        MultiImageSelector.create(mContext).showCamera(true).single().origin(mSelectPath).start(this, mRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, and so is an empty result, which Android returns when
        // the prompt is interrupted.
        if (requestCode != REQUEST_PERMISSION || grantResults.length == 0) {
            return;
        }
        // Every permission must be granted; one denial shows the toast and opens nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShort("需要相机和存储权限才能选择照片");
                return;
            }
        }
        openSelector();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, a result with no data, and results for any other request code.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != REQUEST_FRONT && requestCode != REQUEST_CONTRARY)) {
            return;
        }
        // The picker returns its paths under this key; in single mode only the first path is used.
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // The request code is passed on as the side, so the image and the upload go to the card
        // side that was tapped.
        compressAndUpload(new File(paths.get(0)), requestCode);
    }

    /**
     * Copies the picked image into the app's files dir, compresses it with Tiny, shows it on its
     * side and uploads it.
     */
    private void compressAndUpload(File file, final int side) {
        try {
            // The copy is named after the source file, so picking a file with the same name again
            // overwrites the earlier copy.
            File tempFile = new File(mContext.getExternalFilesDir(null), file.getName());
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(tempFile);
            // A 4 KB buffer; each write uses only the count just read, so the last partial chunk
            // is not padded.
            byte[] bytes = new byte[1024 * 4];
            int len;
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
            out.close();
            in.close();

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(tempFile).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (!isSuccess) {
                        ToastUtil.showShort("图片压缩失败");
                        return;
                    }
                    File resultFile = new File(outfile);
                    // The compressed file, not the original, is shown in the image view for the
                    // tapped side.
                    Glide.with(mContext).load(resultFile).into(side == REQUEST_FRONT ? mIvFront : mIvContrary);
                    // Holds one part, sent as multipart form data, whose key carries both the side
                    // name and the compressed file's name.
                    Map<String, RequestBody> params = new HashMap<>();
                    // The part name tells the side: "front" or "back".
                    params.put((side == REQUEST_FRONT ? "front" : "back") + "\"; filename=\"" + resultFile.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), resultFile));
                    // Set just before the request, so upLoadingIDCardSuccess matches the answer to
                    // the last upload started.
                    mUploading = side;
                    mPresenter.requestUpupLoadingIDCard(params);
                }
            });
        } catch (Exception e) {
            // Any failure while copying or starting compression shows a single toast, and nothing
            // is uploaded.
            e.printStackTrace();
            ToastUtil.showShort("读取图片失败");
        }
    }

    @Override
    public void upLoadingIDCardSuccess(IDCardInfo info) {
        // A null answer leaves both file names and all the fields unchanged.
        if (info == null) {
            return;
        }
        // Any side other than the front is stored as the back.
        if (mUploading == REQUEST_FRONT) {
            mFrontFileName = info.cardFileName;
        } else {
            mContraryFileName = info.cardFileName;
        }
        // Only fields the server read from this side are filled in; the user can still edit them.
        fill(mEditRealName, info.name);
        fill(mEditBirthday, info.birth);
        fill(mEditNation, info.nation);
        fill(mEditAddress, info.address);
        fill(mEditIDCardNum, info.IDCard);
        fill(mEditAuthority, info.issuingAuthority);
        fill(mEditSuingDate, info.issuingDate);
    }

    /**
     * TextUtils.isEmpty is true for null and for zero-length text, so either one leaves the field
     * as it was.
     */
    private void fill(EditText edit, String value) {
        if (!TextUtils.isEmpty(value)) {
            edit.setText(value);
        }
    }

    private String text(EditText edit) {
        // Trimmed, so input made only of spaces counts as empty in submit.
        return edit.getText().toString().trim();
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Example: both photos
     * uploaded and a name entered but no ID number shows the ID-number toast, and nothing is sent.
     * Birth, nation, address, authority and issuing date may be left empty.
     */
    private void submit() {
        if (TextUtils.isEmpty(mFrontFileName)) {
            ToastUtil.showShort("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(mContraryFileName)) {
            ToastUtil.showShort("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(text(mEditRealName))) {
            ToastUtil.showShort("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(text(mEditIDCardNum))) {
            ToastUtil.showShort("请输入身份证号码");
            return;
        }
        if (!mCheckBox.isChecked()) {
            ToastUtil.showShort("请先同意实名认证协议");
            return;
        }
        // The id is left out of the body when no login data is stored.
        LoginInfo loginInfo = mUserManager.getLoginData();
        JSONObject object = new JSONObject();
        try {
            if (loginInfo != null) {
                object.put("id", loginInfo.userId);
            }
            object.put("realName", text(mEditRealName));
            object.put("birth", text(mEditBirthday));
            object.put("nation", text(mEditNation));
            object.put("address", text(mEditAddress));
            object.put("idCard", text(mEditIDCardNum));
            object.put("issuingAuthority", text(mEditAuthority));
            object.put("issuingDate", text(mEditSuingDate));
            object.put("idCardFront", mFrontFileName);
            object.put("idCardBack", mContraryFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.requestUpdateUserInfo(RequestBody.create(MediaType.parse("application/json"), object.toString()));
    }

    @Override
    public void updateUserInfoSuccess(BaseInfo info) {
        // On success the screen closes; otherwise the server's message is shown and the input
        // stays.
        if (info.success()) {
            ToastUtil.showShort("提交成功");
            finish();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    /**
     * Progress and error calls from the presenter show nothing on this screen.
     */
    @Override public void showLoading(String message) {
    }

    @Override public void stopLoading() {
    }

    @Override public void showErrorTip(String msg) {
    }
}
