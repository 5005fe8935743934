/*
 * Hosts four tab screens in one container and switches between them by hiding and showing
 * fragments rather than replacing them. initView builds the fragment array and the matching tab
 * array, which onTabClicked indexes with the same positions 0 to 3. mCurrentTabIndex tracks the
 * visible fragment and the selected tab across clicks. On start an update check runs, which
 * onDestroy releases. onKeyDown asks for a second Back press within two seconds before exiting.
 */
package app.teltetec.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.CourseFragment;
import app.teltetec.home.HomeFragment;
import app.teltetec.mall.MallFragment;
import app.teltetec.mine.MineFragment;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;

import com.cretin.www.cretinautoupdatelibrary.utils.CretinAutoUpdateUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.deal_tab0)
    LinearLayout mTab0;
    @BindView(R.id.deal_tab1)
    LinearLayout mTab1;
    @BindView(R.id.deal_tab2)
    LinearLayout mTab2;
    @BindView(R.id.deal_tab3)
    LinearLayout mTab3;
    // Fragment
    private HomeFragment mHomeFragment;
    private MallFragment mMallFragment;
    private CourseFragment mCourseFragment;
    private MineFragment mMineFragment;

    /**
     * Fragments and tabs share indices: mFragments[i] is the screen shown while mTabs[i] is
     * selected.
     */
    private Fragment[] mFragments;
    private LinearLayout[] mTabs;
    /**
     * mIndex is the tab just clicked; a view whose id matches no tab leaves it unchanged, so
     * nothing switches.
     */
    private int mIndex;
    private int mCurrentTabIndex;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHomeFragment = HomeFragment.newInstance("首页");
        mMallFragment = MallFragment.newInstance("商城");
        mCourseFragment = CourseFragment.newInstance("我的课程");
        mMineFragment = MineFragment.newInstance("个人中心");
        mFragments = new Fragment[]{mHomeFragment, mMallFragment, mCourseFragment, mMineFragment};
        // All four fragments are added at once with only the home fragment visible, which matches
        // mCurrentTabIndex starting at 0. After a recreate the restored fragments are removed, so
        // only these four stay.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    trx.remove(fragment);
                }
            }
        }
        trx.add(R.id.main_fragment_container, mHomeFragment)
                .add(R.id.main_fragment_container, mMallFragment)
                .add(R.id.main_fragment_container, mCourseFragment)
                .add(R.id.main_fragment_container, mMineFragment)
                .hide(mMallFragment).hide(mCourseFragment)
                .hide(mMineFragment).show(mHomeFragment).commit();
        mTabs = new LinearLayout[4];
        mTabs[0] = mTab0;
        mTabs[1] = mTab1;
        mTabs[2] = mTab2;
        mTabs[3] = mTab3;
        // Tab 0 is marked selected to match the home fragment shown in the transaction above.
        mTabs[0].setSelected(true);

        // Starts the update check; onDestroy calls destroy on the same getInstance result.
        CretinAutoUpdateUtils.getInstance(this).check();
    }

    /**
     * Example: with home showing (index 0), tapping deal_tab2 posts "refresh_study", sets mIndex
     * to 2, hides fragment 0, shows fragment 2, then moves the selected state from tab 0 to tab 2.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.deal_tab0:
                mIndex = 0;
                break;
            case R.id.deal_tab1:
                mIndex = 1;
                break;
            case R.id.deal_tab2:
                // The refresh event is posted before the switch, and it is posted even when tab 2
                // is already current.
                mRxManager.post("refresh_study", "study");
                mIndex = 2;
                break;
            case R.id.deal_tab3:
                mRxManager.post("refresh_balance", "balance");
                mIndex = 3;
                break;
            default:
                break;
        }
        // Re-clicking the current tab skips the transaction; the lines after it just re-select the
        // same tab.
        if (mCurrentTabIndex != mIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments[mCurrentTabIndex]);
            // initView adds all four fragments, so this add matters only for a fragment not added
            // there.
            if (!mFragments[mIndex].isAdded()) {
                trx.add(R.id.main_fragment_container, mFragments[mIndex]);
            }
            trx.show(mFragments[mIndex]).commit();
        }
        mTabs[mCurrentTabIndex].setSelected(false);
        mTabs[mIndex].setSelected(true);
        mCurrentTabIndex = mIndex;
    }

    /**
     * Set true for the 2000 ms after the first Back press; cleared again by the delayed Runnable.
     */
    boolean isExitApp = false;

    /**
     * Back goes through this double-press check; other keys are handled as usual. The first press
     * only arms exit for 2000 ms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!isExitApp) {
            isExitApp = true;
            ToastUtil.showShort("再按一次退出应用");
            // The Handler is created on the UI thread here, so the reset runs on that thread after
            // 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExitApp = false;
                }
            }, 2000);

            // Returning false without calling super keeps the first Back from finishing the
            // activity.
            return false;
        } else {
            // Second Back inside the window: finish, then System.exit(0) ends the process;
            // System.exit does not return, so the super call below does not run.
            finish();
            System.exit(0);
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the update checker before the base class tears down.
        CretinAutoUpdateUtils.getInstance(this).destroy();
        super.onDestroy();
    }
}
