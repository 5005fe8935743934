/*
 * Base for MVP activities. onCreate registers the activity with MyActivityManager, inflates and
 * binds the layout, creates the presenter and model from the class's type arguments, then calls
 * initPresenter and initView in that order. onDestroy releases event listeners, the presenter's
 * requests and the view bindings before removing the activity from the manager.
 */
package app.teltetec.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.teltetec.entities.LoginInfo;
import app.teltetec.utils.MyActivityManager;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public Activity mActivity;
    public RxManager mRxManager;
    public UserManager mUserManager;
    public LoginInfo mLoginInfo;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up exist only after
        // inflation.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        mRxManager = new RxManager();
        mUserManager = UserManager.getInstance();
        // Indexes 0 and 1 are the type arguments T and E; an activity declared without them gets
        // null for both.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // The presenter already has its context at this point, so requests made from initPresenter
        // or initView can show dialogs.
        initPresenter();
        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mUnbinder.unbind();
        MyActivityManager.getAppManager().removeActivity(this);
    }
}
