/*
 * Opens a full-screen swipeable gallery: startImagePagerActivity packs the URL list and start
 * index into the intent, and initView reads them back, builds one indicator dot per image, and
 * gives the pager an adapter that makes a fresh ImageView for each page. Glide loads the page's
 * URL into it, and a page-change listener recolours the dots through selectDot.
 */
package app.teltetec.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over image URLs with one dot per image; a tap on an image closes it.
 */
public class BigImagePagerActivity extends BaseActivity {
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootView;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;

    private List<String> mImgUrls;
    /**
     * Stays empty for a single image, so selectDot then has nothing to colour.
     */
    private List<View> mDots = new ArrayList<>();

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls, int position) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        // Copied into an ArrayList because the extra only accepts that type.
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(imgUrls));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_pager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mImgUrls = getIntent().getStringArrayListExtra("imgurls");
        int position = getIntent().getIntExtra("position", 0);
        // Dots are 8 dp square; on a density of 2.0 that is 16 px, with 8 px margins on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // The size check makes the loop add no dots when only one URL is passed.
        for (int i = 0; i < mImgUrls.size() && mImgUrls.size() > 1; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            guideGroup.addView(dot, params);
            mDots.add(dot);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImagePagerActivity.this);
                Glide.with(BigImagePagerActivity.this).load(mImgUrls.get(position)).fitCenter().into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view the pager lets go of keeps only the pages near the current one
                // in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Called directly because setting the item that is already current, such as index 0,
        // brings no onPageSelected call.
        selectDot(position);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            // The dot at the selected index turns main_color and the others white; an index past
            // the last dot leaves all white.
            mDots.get(i).setBackgroundColor(getResources().getColor(i == position ? R.color.main_color : R.color.white));
        }
    }
}
