/*
 * Loads images into ImageViews through Glide and builds full image or video addresses from stored
 * file names. The display methods share one chain of full disk caching, center crop, a loading
 * placeholder, an error image and a cross-fade, differing only in source type or error image,
 * while displayDefault drops the cache setting and both images. stringtoBitmap decodes a Base64
 * string into a Bitmap.
 */
package app.teltetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import app.teltetec.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * @ 文件名: ImageLoaderUtil
 * @ 功能：image加载工具
 */

public class ImageLoaderUtil {

    /**
     * 加载网络图像
     *
     * @param imageUri 网络地址
     * @param imageView 显示组件
     */
    public static void display(Context context, ImageView imageView, String imageUri) {
        // A null view is rejected with IllegalArgumentException before Glide is touched; each
        // display method opens with the same check.
        if (null == imageView) {
            throw new IllegalArgumentException("argument error");
        }

        Glide.with(context).load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存图片
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)// 正在加载的图片
                .error(R.mipmap.ic_empty_picture)//错误显示的图片
                .crossFade()//显示的时候使用渐渐显示动画
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void display(Context context, ImageView imageView, int id) {
        if (null == imageView) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context).load(id)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存图片
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)// 正在加载的图片
                .error(R.mipmap.ic_empty_picture)//错误显示的图片
                .crossFade()//显示的时候使用渐渐显示动画
                .into(imageView);
    }

    /**
     * 加载头像
     */
    public static void displayAvator(Context context, ImageView imageView, String imageUri) {
        if (null == imageView) {
            throw new IllegalArgumentException("argument error");
        }
        // Avatars fall back to the launcher icon on error instead of the empty-picture image.
        Glide.with(context).load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存图片
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)// 正在加载的图片
                .error(R.mipmap.ic_launcher)//错误显示的图片
                .crossFade()//显示的时候使用渐渐显示动画
                .into(imageView);
    }

    /**
     * Returns "" for a null or empty name; with isFullPath set or an http/https prefix the name
     * comes back as is, otherwise it is appended to a fixed image host, so "a.jpg" becomes that
     * host followed by "a.jpg".
     */
    public static String getPath(String fileName, boolean isFullPath) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        if (isFullPath) {
            return fileName;
        }
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            return fileName;
        }
        return "http://image.app.example/" + fileName;
    }

    /**
     * Same rule as getPath without the isFullPath switch, but relative names are appended to a
     * separate video host.
     */
    public static String getVideoPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            return fileName;
        }
        return "http://video.app.example/" + fileName;
    }

    public static String getPath(String fileName) {
        return getPath(fileName, false);
    }

    public static Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Returns null if the text is not valid Base64, since the decode exception is caught,
            // or if BitmapFactory cannot decode the bytes as an image.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 仅显示图片，不指定缓存策略和占位图
     */
    public static void displayDefault(Context context, ImageView imageView, String imageUri) {
        if (null == imageView) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context).load(imageUri)
                .centerCrop()
                .crossFade()//显示的时候使用渐渐显示动画
                .into(imageView);
    }
}
