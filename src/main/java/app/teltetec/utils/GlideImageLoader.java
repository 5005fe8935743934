/*
 * Adapts the banner library's image loader to Glide, so each banner page loads its path into the
 * given ImageView.
 */
package app.teltetec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import app.teltetec.R;

/**
 * Loads the banner images with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path goes straight to Glide's load; a loading mipmap shows until the image arrives,
        // and an empty-picture mipmap replaces it on failure.
        Glide.with(context).load(path).placeholder(R.mipmap.ic_image_loading).error(R.mipmap.ic_empty_picture).into(imageView);
    }
}
