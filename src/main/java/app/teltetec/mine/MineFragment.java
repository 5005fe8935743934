/*
 * Shows the signed-in user's profile page: nickname, account, avatar and coin balance, with
 * pull-to-refresh and links into order, asset, ticket and recommendation screens. Data comes
 * through MinePresenter. initView, onRefresh and the "refresh_balance" event request the balance,
 * and onResume requests user info. Results return through the MineContract.View callbacks, which
 * update fields and labels. The fields mBalance and isCertification carry the latest server values
 * into the recharge, course-ticket and withdraw branches of viewClick. Changing the avatar runs a
 * permission request (API 23 and up), the image picker, onActivityResult, a file copy and Tiny
 * compression, then a multipart upload whose URL uploadLogoSuccess saves into the login record.
 */
package app.teltetec.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseFragment;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.home.contract.MineContract;
import app.teltetec.home.model.MineModel;
import app.teltetec.home.presenter.MinePresenter;
import app.teltetec.login.UserVerifyActivity;
import app.teltetec.mall.order.MallOrderActivity;
import app.teltetec.mine.address.ShippingAddressActivity;
import app.teltetec.mine.course_ticket.CourseTicketActivity;
import app.teltetec.mine.my_property.BillActivity;
import app.teltetec.mine.my_property.CertificationActivity;
import app.teltetec.mine.my_property.MyPropertyActivity;
import app.teltetec.mine.my_property.RechargeActivity;
import app.teltetec.mine.my_property.WithdrawActivity;
import app.teltetec.mine.my_recommend.MyReActivity;
import app.teltetec.mine.my_recommend.MyRecommendActivity;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.mine.sell_order.SellOrderListActivity;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.RxDialogEditSureCancel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jia.jspermission.listener.JsPermissionListener;
import com.jia.jspermission.utils.JsPermission;
import com.jia.jspermission.utils.JsPermissionUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import de.hdodenhof.circleimageview.CircleImageView;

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

import rx.functions.Action1;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mine_title)
    TextView mTvTitle;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    @BindView(R.id.user_mobile)
    TextView mTvUserMobile;
    @BindView(R.id.user_avator)
    CircleImageView mIvLogo;
    @BindView(R.id.tv_mine_total)
    TextView mTvTotal;
    @BindView(R.id.swipeview)
    SwipeRefreshLayout mSwipeView;
    @BindView(R.id.mine_scrollview)
    ScrollView scrollView;

    /**
     * One dialog field is reused by the nickname and withdraw branches; each click builds a fresh
     * dialog, and its button listeners read this field.
     */
    private RxDialogEditSureCancel mDialog;
    private String mTitle;
    private LoginInfo mLoginInfo;
    /**
     * Holds the trimmed nickname from the time of sending, so updateNickNameSuccess can apply it
     * once the server confirms.
     */
    private String mNickName;
    /**
     * Stays 0.0 until the first balance response arrives; recharge, course-ticket and withdraw
     * pass whatever value is held at click time.
     */
    private double mBalance;
    private int mUserId;
    /**
     * Starts at 0, which the withdraw branch treats the same as 3, so withdrawing is gated until
     * loadUserInfoMsgSuccess supplies a status.
     */
    private int isCertification = 0;

    /**
     * The title travels in the arguments Bundle under "title", which onCreate reads back, so it
     * survives fragment recreation.
     */
    public static MineFragment newInstance(String title) {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString("title");
    }

    @Override
    public void initPresenter() {
        // Binds this fragment as the view and the injected model to the presenter, so request
        // results reach the MineContract.View methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume, so a certification status changed on another
        // screen is current when the user returns and taps withdraw.
        mPresenter.requestUserInfoMsg();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvTitle.setText(mTitle);
        // When no login data is stored, the labels keep their layout defaults and mUserId stays 0,
        // which is the id later sent with a nickname change.
        mLoginInfo = mUserManager.getLoginData();
        if (mLoginInfo != null) {
            mUserId = mLoginInfo.userId;
            mTvUserName.setText(mLoginInfo.nickName);
            mTvUserMobile.setText(SPUtils.getSharedStringData(mContext, "account"));
            // A failed avatar load falls back to the launcher icon.
            Glide.with(mContext).load(ImageLoaderUtil.getPath(mLoginInfo.userLogo)).error(R.mipmap.ic_launcher).into(mIvLogo);
        }
        mPresenter.reqeustMineCoin();

        // Other screens can post "balance" on this channel to make the page reload its coin total;
        // any other payload is ignored.
        mRxManager.on("refresh_balance", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("balance")) {
                    mPresenter.reqeustMineCoin();
                }
            }
        });

        mSwipeView.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeView.setOnRefreshListener(this);
        // The spinner starts on because the balance request above is in flight;
        // loadMineCoinSuccess turns it off.
        mSwipeView.setRefreshing(true);
        if (scrollView != null) {
            // only allow pull-to-refresh when the scroll view is at the top
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mSwipeView != null) {
                        mSwipeView.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @OnClick({R.id.change_username_view, R.id.tv_check_order, R.id.tv_mine_bill, R.id.tv_mine_recharge, R.id.tv_mine_withdraw, R.id.sellorder_view,
            R.id.sellticket_view, R.id.my_recommend_list_view, R.id.course_ticket_view, R.id.unpay_order_view, R.id.tack_order_view, R.id.payed_order_view,
            R.id.finish_order_view, R.id.address_view, R.id.order_view, R.id.my_recommend_view, R.id.my_property_view, R.id.user_avator, R.id.safe_view
    })
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.change_username_view:
                mDialog = new RxDialogEditSureCancel(mContext);
                mDialog.getmTvTitle().setText("设置昵称");
                mDialog.getmTvSummary().setText("请输入您要设置的昵称");
                mDialog.getEditText().setHint("昵称");
                mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject object = new JSONObject();
                        try {
                            // Input is trimmed, so "  Tom " is sent as "Tom" and also kept as
                            // "Tom" for display.
                            mNickName = mDialog.getEditText().getText().toString().trim();
                            object.put("nickName", mDialog.getEditText().getText().toString().trim());
                            object.put("id", mUserId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The nickname and user id are sent as a JSON body, e.g.
                        // {"nickName":"Tom","id":42}; the dialog closes at once without waiting
                        // for the reply.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                        mPresenter.requestUpdateNickName(body);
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
                break;
            case R.id.tv_check_order:
                // The check-order link opens the mall order screen with index 0, while the four
                // status rows below pass 1 to 4.
                MallOrderActivity.startAction(mContext, 0);
                break;
            case R.id.tv_mine_bill:
                BillActivity.startAction(mContext, "账单");
                break;
            case R.id.tv_mine_recharge:
                RechargeActivity.startAction(mContext, "充值", mBalance);
                break;
            case R.id.tv_mine_withdraw:
                mDialog = new RxDialogEditSureCancel(mContext);
                // Statuses 0 and 3 offer a dialog leading to certification, 2 only shows a notice
                // that review is pending, and any other value opens withdrawal with the balance as
                // text, e.g. 12.5 becomes "12.5".
                if (isCertification == 3 || isCertification == 0) {
                    mDialog.getmTvTitle().setText("提示");
                    // Hiding the edit field turns the reusable input dialog into a plain confirm
                    // prompt.
                    mDialog.getEditText().setVisibility(View.GONE);
                    mDialog.getmTvSummary().setText("须实名认证才能提现");
                    mDialog.getmTvSure().setText("去认证");
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CertificationActivity.startAction(mContext);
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
                } else if (isCertification == 2) {
                    ToastUtil.showLong("实名认证未审核");
                } else {
                    WithdrawActivity.startAction(mContext, "提现", String.valueOf(mBalance));
                }
                break;
            case R.id.my_recommend_view: //我的推荐码
                MyRecommendActivity.startAction(mContext, "我的推荐码");
                break;
            case R.id.my_recommend_list_view: //我的推荐
                MyReActivity.startAction(mContext, "我的推荐");
                break;
            case R.id.sellorder_view: //挂售订单
                SellOrderListActivity.startAction(mContext, "挂售单");
                break;
            case R.id.sellticket_view: //挂售券
                SellTicketListActivity.startAction(mContext, "挂售券");
                break;
            case R.id.course_ticket_view: //课程券
                CourseTicketActivity.startAction(mContext, "课程券", mBalance);
                break;
            case R.id.my_property_view: //我的资产
                MyPropertyActivity.startAction(mContext, "我的资产");
                break;
            case R.id.order_view: //交易订单
                OrderActivity.startAction(mContext, "交易订单", 0);
                break;
            case R.id.unpay_order_view: //未付款
                MallOrderActivity.startAction(mContext, 1);
                break;
            case R.id.payed_order_view: //已付款
                MallOrderActivity.startAction(mContext, 2);
                break;
            case R.id.tack_order_view: //待收货
                MallOrderActivity.startAction(mContext, 3);
                break;
            case R.id.finish_order_view: //已完成
                MallOrderActivity.startAction(mContext, 4);
                break;
            case R.id.address_view: //收货地址
                ShippingAddressActivity.startAction(mContext, 0);
                break;
            case R.id.user_avator:
                // From API 23 the picker opens only from the permission callback after camera and
                // storage access is granted; on older versions those permissions come with
                // install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (JsPermissionUtils.needRequestPermission()) {
                        JsPermission.with(this)
                                .requestCode(10)
                                .permission(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callBack(permissioncallback)
                                .send();
                    }
                } else {
                    // Single-selection mode means the result list holds one path, which
                    // onActivityResult reads at index 0.
                    MultiImageSelector.create(mContext)
                            .showCamera(true)
                            .single()
                            .origin(mSelectPath)
                            .start(this, REQUEST_IMAGE);
                }
                break;
            case R.id.safe_view:
                UserVerifyActivity.startAction(mContext, "用户验证");
                break;
        }
    }

    @Override
    public void loadMineCoinSuccess(MyCoinInfo myCoinInfo) {
        // The spinner stops even when the response is null, so a pull-to-refresh always ends; the
        // balance and label change only when data is present.
        mSwipeView.setRefreshing(false);
        if (myCoinInfo != null) {
            mBalance = myCoinInfo.balance;
            // The double is concatenated directly, so 12.5 shows as "¥12.5" and 100 as "¥100.0".
            mTvTotal.setText("¥" + myCoinInfo.balance);
        }
    }

    @Override
    public void updateNickNameSuccess(BaseInfo baseInfo) {
        // The local login record (when one is stored) and the label change only after the server
        // reports success; otherwise its message is shown.
        if (baseInfo.success()) {
            ToastUtil.showShort("修改成功");
            if (mLoginInfo != null) {
                mLoginInfo.nickName = mNickName;
                mUserManager.setLoginData(mLoginInfo);
            }
            mTvUserName.setText(mNickName);
        } else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public void uploadLogoSuccess(String logoUrl) {
        // The new logo URL is stored in the saved login data, when there is one, so the avatar
        // persists across restarts.
        if (mLoginInfo != null) {
            mLoginInfo.userLogo = logoUrl;
            mUserManager.setLoginData(mLoginInfo);
        }
        Glide.with(mContext).load(ImageLoaderUtil.getPath(logoUrl)).error(R.mipmap.ic_launcher).into(mIvLogo);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the balance; user info is refreshed in onResume.
        mPresenter.reqeustMineCoin();
    }

    /**
     * The same code starts the picker and is matched in onActivityResult, so both must stay equal.
     */
    public static final int REQUEST_IMAGE = 1;

    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000×1000 image decodes to
     * about 2,000,000 bytes rather than 4,000,000, at the cost of alpha.
     */
    private Bitmap.Config mConfig = Bitmap.Config.RGB_565;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                if (data != null) {
                    // The picker returns its choice under "select_result"; cancelled picks fail
                    // the RESULT_OK check and do nothing.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    File file = new File(mSelectPath.get(0));
                    // Memory is reclaimed before decoding a possibly large photo for compression.
                    gcAndFinalize();
                    compressFile(file);
                }
            }
        }
    }

    private void compressFile(File file) {
        try {
            Log.e("TAG", "压缩前大小：" + Formatter.formatFileSize(mContext, file.length()));
            InputStream inputStream = new FileInputStream(file);
            // The picked image is copied into the app's external files directory under the same
            // name, so compression works on a file owned by the app.
            File tempFile = new File(mContext.getExternalFilesDir(null), file.getName());
            OutputStream outputStream = new FileOutputStream(tempFile);
            byte[] bytes = new byte[1024 * 4];
            int len = -1;
            // Copies in 4 KB chunks until read returns -1; a 10,000-byte file takes reads of 4096,
            // 4096 and 1808 bytes.
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
            outputStream.close();
            inputStream.close();

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = mConfig;
            // The compression callback runs later, after compressFile has returned, so errors
            // raised there are not caught by the catch below and are handled inside the callback.
            Tiny.getInstance().source(tempFile).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // On failure nothing is uploaded and the avatar stays as it was; the user is
                    // told the upload failed.
                    if (!isSuccess) {
                        Log.e("zxy", "error: " + t.getMessage());
                        ToastUtil.showShort("头像上传失败");
                        return;
                    }
                    File resultFile = new File(outfile);
                    Log.e("TAG", "压缩后大小：" + Formatter.formatFileSize(mContext, resultFile.length()));
                    //构造上传请求，类似web表单
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), resultFile);
                    // The map key carries embedded quotes so that, when it is placed inside a
                    // quoted part name, the header reads name="file"; filename="<name>" and the
                    // server receives the file name.
                    params.put("file\"; filename=\"" + resultFile.getName(), requestBody);
                    mPresenter.requestUploadLogo(params);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy or a failure to start compression gives the same upload-failed message
            // as a compression failure.
            ToastUtil.showShort("头像上传失败");
        }

    }

    /**
     * Running finalization between two collections lets objects released by finalizers be freed on
     * the second pass; both calls are only requests to the runtime.
     */
    void gcAndFinalize() {
        Runtime runtime = Runtime.getRuntime();
        System.gc();
        runtime.runFinalization();
        System.gc();
    }


    /**
     * Runs when JsPermission reports the camera and storage request with code 10 as granted, and
     * then opens the same single-image picker as the pre-23 path.
     */
    JsPermissionListener permissioncallback = new JsPermissionListener() {

        @Override
        public void onPermit(int requestCode, String... permission) {
            if (!mSelectPath.isEmpty() && mSelectPath != null) {
                // The previous selection is cleared so the picker does not open with the last
                // avatar preselected.
                mSelectPath.clear();
            }
            MultiImageSelector.create(mContext)
                    .showCamera(true)
                    .single()
                    .origin(mSelectPath)
                    .start(MineFragment.this, REQUEST_IMAGE);
        }

        @Override
        public void onCancel(int requestCode, String... permission) {

        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded to JsPermission, which matches the request code and calls
        // permissioncallback.
        JsPermission.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void loadUserInfoMsgSuccess(UserManagerInfo info) {
        // Only the certification status is kept from user info; viewClick reads it when withdraw
        // is tapped.
        isCertification = info.chkStatus;
    }

}
