/*
 * Lets a web page open a tapped image in BigImagePagerActivity. openImage, exposed to JavaScript
 * by its annotation, splits the page's comma-separated image list, finds the tapped image and
 * starts the pager at its position.
 */
package app.teltetec.utils;

import android.app.Activity;

import app.teltetec.main.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：JavascriptInterface
 * 描  述：JavaScript与java交互的监听类
 */

public class JavascriptInterface {
    Activity mActivity;
    private List<String> mImageList = new ArrayList<>();

    public JavascriptInterface(Activity context) {
        this.mActivity = context;
    }

    @android.webkit.JavascriptInterface
    public void openImage(String images,String currentImage) {
        String[] imageList = images.split(",");
        mImageList.clear();
        for (int i = 0; i < imageList.length; i++) {
            mImageList.add(imageList[i]);
        }
        int index = 0;
        // The first exact match wins, and if currentImage is absent the pager opens at 0; for
        // "a,b,c" and "b" the index is 1.
        for (int i = 0; i < imageList.length; i++) {
            if(imageList[i].equals(currentImage)){
                index = i;
                break;
            }
        }
        BigImagePagerActivity.startImagePagerActivity(mActivity, mImageList, index);
    }
}
