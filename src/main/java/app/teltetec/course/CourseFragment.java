/*
 * Switches between two child fragments, a study-course list and an attention-course list, using
 * two tab labels. initView creates both fragments and adds them to course_root with only the study
 * one shown. It also fills mTabs and mFragments so that a tab's position matches its fragment's
 * position. viewClick then uses mCurrentIndex to hide the old fragment, show the new one and move
 * the selected state and the underline.
 */
package app.teltetec.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.attention_course.AttentionCourseFragment;
import app.teltetec.base.BaseFragment;
import app.teltetec.study_course.StudyCourseFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class CourseFragment extends BaseFragment {
    @BindView(R.id.tv_study_course)
    TextView mTvStudyCourse;
    @BindView(R.id.select_study_line)
    View mStudyLine;
    @BindView(R.id.tv_attention_course)
    TextView mTvAttentionCourse;
    @BindView(R.id.select_attention_line)
    View mAttentionLine;


    /**
     * Index chosen by the last click; it and mCurrentIndex both start at 0, matching the study tab
     * shown first.
     */
    private int index;
    private int mCurrentIndex;
    private TextView[] mTabs;
    private Fragment[] mFragments;
    private StudyCourseFragment mStudyFragment;
    private AttentionCourseFragment mAttentionFragment;

    public static CourseFragment newInstance(String title) {
        CourseFragment frag = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(View rootView, Bundle mSavedInstanceState) {
        // Array order is the order viewClick relies on: 0 is study and 1 is attention, and
        // mFragments must follow it.
        mTabs = new TextView[2];
        mTabs[0] = mTvStudyCourse;
        mTabs[1] = mTvAttentionCourse;
        mTabs[0].setSelected(true);
        mStudyLine.setVisibility(View.VISIBLE);
        mAttentionLine.setVisibility(View.INVISIBLE);
        mStudyFragment = StudyCourseFragment.newInstance("学习课程");
        mAttentionFragment = AttentionCourseFragment.newInstance("关注课程");
        mFragments = new Fragment[]{mStudyFragment,mAttentionFragment};
        // Both fragments are added up front, so a later tab switch only hides and shows, and each
        // fragment keeps its state.
        getChildFragmentManager().beginTransaction()
                .add(R.id.course_root,mStudyFragment)
                .add(R.id.course_root,mAttentionFragment)
                .hide(mAttentionFragment)
                .show(mStudyFragment)
                .commit();
    }

    @OnClick({R.id.tv_study_course, R.id.tv_attention_course})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_study_course:
                index = 0;
                mStudyLine.setVisibility(View.VISIBLE);
                mAttentionLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_attention_course:
                index = 1;
                mStudyLine.setVisibility(View.INVISIBLE);
                mAttentionLine.setVisibility(View.VISIBLE);
                break;

        }
        // Example: with study showing (mCurrentIndex 0), tapping attention sets index 1, hides
        // mFragments[0] and shows mFragments[1]. Tapping the tab already showing skips the
        // transaction.
        if (mCurrentIndex != index) {
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.hide(mFragments[mCurrentIndex]);
            // Adding an already added fragment throws, so it is added only if not yet attached.
            if (!mFragments[index].isAdded()) {
                tx.add(R.id.course_root,mFragments[index]);
            }
            tx.show(mFragments[index]).commit();
        }
        // Also runs when the tab is unchanged; both calls then hit the same tab, which stays
        // selected.
        mTabs[mCurrentIndex].setSelected(false);
        mTabs[index].setSelected(true);
        mCurrentIndex = index;
    }


}
