/*
 * Glide wrappers that load an image as a bitmap into an ImageView. They differ only in their
 * cache, placeholder, error and transform options. User avatars fall back to bundled male or
 * female drawables chosen by a gender code. loadUserAvatar first runs its path through getUrlPath
 * to build a full address. Glide.with ties each request to the Context passed in.
 */
package com.lansaza.active.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.StringUtils;

public class ImageLoaderUtil {
    /**
     * Turns off both the memory cache and the disk cache, so each call fetches and decodes the
     * source again.
     */
    public static void loadImageSkipCache(Context context, Object o, ImageView imageView) {
        RequestOptions mRequestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context).asBitmap()
                .load(o)
                .apply(mRequestOptions)
                .load(o)
                .into(imageView);
    }


    public static void loadUserAvatarFromLocal(Context context, String path, final AppCompatImageView imageView, int gender) {
        // A blank or whitespace-only path shows a default drawable: gender 0 gives the male one
        // and any other value the female one.
        if (StringUtils.isTrimEmpty(path)) {
            if (gender == 0) {
                imageView.setImageResource(R.drawable.user_male);
            } else {
                imageView.setImageResource(R.drawable.user_female);
            }
        } else {
            // The path is loaded unchanged and cropped to a circle. A gray image shows while it
            // loads and if it fails. The decoded result may stay in memory but is not written to
            // disk.
            RequestOptions mRequestOptions = RequestOptions
                    .circleCropTransform()
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.gray_default_user_bg)
                    .error(R.drawable.gray_default_user_bg)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).asBitmap()
                    .apply(mRequestOptions)
                    .load(path)
                    .into(imageView);
        }
    }

    public static void loadUserAvatar(Context context, String path, final AppCompatImageView imageView, int gender) {
        if (StringUtils.isTrimEmpty(path)) {
            if (gender == 0) {
                imageView.setImageResource(R.drawable.user_male);
            } else {
                imageView.setImageResource(R.drawable.user_female);
            }
        } else {
            // Using the view's current drawable as the placeholder, with no animation, keeps the
            // previous avatar visible until the new one is ready. On failure, gender 1 gives the
            // female drawable and any other value the male one. RESOURCE caches the cropped image
            // on disk.
            RequestOptions mRequestOptions = RequestOptions
                    .circleCropTransform()
                    .placeholder(imageView.getDrawable())
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .error(gender == 1 ? R.drawable.user_female : R.drawable.user_male)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asBitmap()
                    .apply(mRequestOptions)
                    .load(getUrlPath(path))
                    .into(imageView);
        }
    }

    public static String getUrlPath(String url) {
        // Any string that contains "http" anywhere is returned as is. Everything else, including
        // an empty string, gets the fixed base address in front, so "a.png" becomes the base
        // followed by "a.png".
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            return url;
        } else {
            return "https://image-host.example/#url_ignore" + url;
        }
    }

    /**
     * Keeps Glide's memory cache but writes nothing to disk.
     */
    public static void loadImageNoneDiskCache(Context context, Object url, final ImageView iv) {
        RequestOptions mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).asBitmap()
                .load(url)
                .apply(mRequestOptions)
                .into(iv);
    }

    /**
     * Same as the three-argument overload, except that placeholderRes is shown when loading fails.
     */
    public static void loadImageNoneDiskCache(Context context, Object url, final ImageView iv, int placeholderRes) {
        RequestOptions mRequestOptions = new RequestOptions().error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).asBitmap()
                .load(url)
                .apply(mRequestOptions)
                .into(iv);
    }

    /**
     * Uses no disk cache and no fade-in, while the memory cache stays on.
     */
    public static void loadLocalImage(Context context, Object url, final ImageView iv) {
        RequestOptions mRequestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).asBitmap()
                .load(url)
                .apply(mRequestOptions)
                .load(url)
                .into(iv);
    }

    /**
     * Uses the same options as loadLocalImage, and also shows errorId when loading fails.
     */
    public static void loadImageWithError(Context context, Object url, final ImageView iv, int errorId) {
        RequestOptions mRequestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap()
                .load(url)
                .apply(mRequestOptions)
                .load(url)
                .error(errorId);
        bitmapRequestBuilder.into(iv);
    }

    /**
     * The decoded result is cached on disk, so repeat loads of the same source can skip decoding.
     */
    public static void loadImage(Context context, Object url, final ImageView iv) {
        RequestOptions mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asBitmap()
                .load(url)
                .apply(mRequestOptions)
                .into(iv);
    }
}
