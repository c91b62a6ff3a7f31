/*
 * Loads a remote image into an ImageView with Glide and dismisses a loading indicator once it
 * arrives; the two methods differ only in the indicator, where a ProgressBar is hidden or a
 * SweetAlertDialog is cancelled. Each request first shows a half-resolution thumbnail, cross-fades
 * to the full image and caches both original and transformed data on disk.
 */
package com.veldara.photo.editor;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class Util {

    public static void DownloadImage(Context context, ImageView imageView, String url, ProgressBar progressBar)
    {
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves error handling to Glide; the progress bar stays
                        // visible when the load fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.e("-tag", "download");
                        System.out.println("REady");
                        progressBar.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide still place the drawable into imageView;
                        // returning true would mean the listener had handled it.
                        return false;
                    }
                }).into(imageView);
    }

    public static void DownloadImageEraseActivity(Context context, ImageView imageView, String url, SweetAlertDialog progressBar)
    {
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.e("-tag", "download");
                        System.out.println("REady");
                        // Cancelling the dialog is the only sign of completion; on failure the
                        // dialog stays open.
                        progressBar.cancel();
                        return false;
                    }
                }).into(imageView);
    }



}
