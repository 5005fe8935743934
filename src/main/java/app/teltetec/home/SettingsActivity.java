/*
 * Settings screen whose top-bar title comes from the "title" extra set by startAction. Its three
 * buttons go back, open the password screen, or log out. Logout blanks the stored account,
 * password and token, calls LoginActivity.setData, and then finishes the activities
 * MyActivityManager tracks.
 */
package app.teltetec.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.login.view.ForgetPasswordActivity;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Settings: change the login password, log out.
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    /**
     * The caller chooses the title shown in the top bar; initView reads it back under the same
     * "title" key.
     */
    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no extra, getStringExtra returns null and the title view shows no text.
        mTvTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.iv_top_back, R.id.tv_change_password, R.id.btn_logout})
    public void viewClick(View view) {
        // Dispatch by view id for the three ids bound in @OnClick; any other id falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_change_password:
                ForgetPasswordActivity.startAction(mContext);
                break;
            case R.id.btn_logout:
                // Without saved credentials StartActivity would also end on the login screen.
                SPUtils.setSharedStringData(mContext, "account", "");
                SPUtils.setSharedStringData(mContext, "password", "");
                SPUtils.setSharedStringData(mContext, "access_token", "");
                // Runs after the three keys are blanked, so nothing started from here can still
                // read the old token.
                LoginActivity.setData(mContext);
                // Closing every tracked activity ends with no screen of the logged-in session on
                // the back stack.
                MyActivityManager.getAppManager().finishAllActivity();
                break;
            default:
                break;
        }
    }
}
