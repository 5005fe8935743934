/*
 * Base for MVP fragments, doing in onCreateView what BaseActivity does in onCreate: it inflates
 * and binds the layout, takes the activity as context, creates the presenter and model from the
 * type arguments, then runs initPresenter and initView. onDestroyView undoes the binding and
 * cancels requests and listeners.
 */
package app.teltetec.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public Activity mActivity;
    public RxManager mRxManager;
    public UserManager mUserManager;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mActivity = getActivity();
        mRxManager = new RxManager();
        mUserManager = UserManager.getInstance();
        // A new presenter and model are made each time the view is created, so nothing kept in the
        // old presenter survives a view rebuild.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * The support library 25 Fragment has only getLayoutInflater(Bundle); the screens call this one.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null; the requests and listeners are cancelled
        // right after, so their callbacks stop along with the view.
        mUnbinder.unbind();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
