/*
 * Shows the recommendation screen: the title passed by startAction, the stored share code, and an
 * image built from the share URL followed by the stored account. initView fills these views and
 * fetches the clipboard service. viewClick then either closes the screen or copies the shown code
 * to the clipboard.
 */
package app.teltetec.mine.my_recommend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.app.AppConstant;
import app.teltetec.base.BaseActivity;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitmapUtils;

/**
 * Description: 我的推荐界面
 */
public class MyRecommendActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQRCode;
    @BindView(R.id.tv_recommend_code)
    TextView mTvCode;
    private String shareURL = "";
    private String mTitle;
    ClipData myClip;
    ClipboardManager myClipboard;

    /**
     * The "title" extra written here is the one initView reads into the top bar.
     */
    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, MyRecommendActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        mTvCode.setText(SPUtils.getSharedStringData(mContext, "share_code"));
        shareURL = AppConstant.getShareURL();
        Bitmap bitmap;
        try {
            // The image text is the share URL with the account appended directly, with no
            // separator. If building it throws WriterException, the stack trace is printed and the
            // image view stays empty.
            bitmap = BitmapUtils.create2DCode(shareURL + SPUtils.getSharedStringData(mContext, "account"));
            mIvQRCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The copy branch of viewClick uses this clipboard, so it must be set before the copy
        // button can be clicked.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

    }

    @OnClick({R.id.iv_top_back, R.id.btn_copy_code})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_copy_code://复制推荐码
                // The code is read back from the text view rather than from preferences, so
                // exactly what the screen shows is copied. An empty code copies nothing and shows
                // no toast.
                String code = mTvCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    myClip = ClipData.newPlainText("text", code);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.showShort("推荐码复制成功");
                }
                break;
        }

    }
}
