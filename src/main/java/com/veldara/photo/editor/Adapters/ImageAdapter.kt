package com.veldara.photo.editor.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.veldara.photo.editor.Constants.Constants
import com.veldara.photo.editor.Interfaces.ImageAdapterListener
import com.veldara.photo.editor.Models.ImageModel
import com.veldara.photo.editor.R
import java.util.ArrayList

/**
 * Shows one tile per ImageModel, loading its picture from the Drive share link; tapping a tile
 * puts a copy of the drawn bitmap in Constants.bitmapArrayList, then notifies the listener.
 */
class ImageAdapter(
    val items: ArrayList<ImageModel>,
    val context: Context,
    val imageAdapterListener: ImageAdapterListener
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    val TAG = ImageAdapter::class.java.simpleName
    val imageModels = ArrayList<ImageModel>()
    var bitmap: Bitmap? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.imageadapterlayout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val urlParts = items[position].imageURL.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }
        // The Drive file id is the sixth segment of the share link
        val fileId = urlParts[5]
        // Glide is given the direct-download form of the file id, not the share link.
        val url = "https://drive.google.com/uc?export=download&id=" + fileId
        // Delivered as a Bitmap through a target, so this code sets the image itself. The progress
        // bar is hidden only on success, so it stays visible after a failure. The target is tied to
        // the row's ImageView, so binding a reused row cancels the load it was bound to before.
        Glide.with(context).load(url).asBitmap().into(object : BitmapImageViewTarget(holder.imageViewImageAdapter) {
            override fun onResourceReady(
                resource: Bitmap,
                glideAnimation: GlideAnimation<in Bitmap>
            ) {

                // This field is shared by all rows and keeps whichever bitmap arrived last, not
                // this row's.
                bitmap = resource
                holder.progressBarImageAdapter.visibility = View.INVISIBLE
                holder.imageViewImageAdapter.setImageBitmap(resource)
            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                super.onLoadFailed(e, errorDrawable)
                Log.e("error", "eee: $e")
            }
        })


        holder.relativeLayoutTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Copies what the ImageView is currently showing, as the view reuses and recycles
                // its cache. Before the load finishes, this may be null; then nothing is added, but
                // the listener is still called.
                holder.imageViewImageAdapter.buildDrawingCache()
                val bitmap = holder.imageViewImageAdapter.drawingCache?.let { Bitmap.createBitmap(it) }

                if (bitmap != null) {
                    // The list holds the last tapped tile's bitmap only.
                    if (Constants.bitmapArrayList == null) {
                        Constants.bitmapArrayList = ArrayList()
                        Constants.bitmapArrayList.add(bitmap)

                    } else {
                        Constants.bitmapArrayList.clear()
                        Constants.bitmapArrayList.add(bitmap)
                    }
                }

                imageAdapterListener.imageAdapterClick(items[position])
            }

        })
    }


    override fun getItemCount(): Int {
        return items.size
    }

    private fun DownloadImage(imageView: ImageView?, imageURL: String?, progressBar: ProgressBar) {


        // Shows a half-size thumbnail first and caches both the source and the resized result on
        // disk.
        Glide.with(context).load(imageURL).thumbnail(0.5f).crossFade().diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
            .listener(object : RequestListener<String, GlideDrawable?> {
                override fun onException(
                    e: Exception,
                    model: String,
                    target: Target<GlideDrawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    println("Failed")
                    // Returning false leaves Glide to handle the failure on the target as usual.
                    return false
                }

                override fun onResourceReady(
                    resource: GlideDrawable?,
                    model: String,
                    target: Target<GlideDrawable?>,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {
                    println("REady")
                    progressBar.visibility = View.INVISIBLE
                    // Returning false lets Glide still put the image into imageView.
                    return false
                }
            }).into(imageView)
    }


    /**
     * Looks up the row's views once per inflated layout, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val relativeLayoutTop = view.findViewById<RelativeLayout>(R.id.relativeLayoutTop)
        val imageViewImageAdapter = view.findViewById<ImageView>(R.id.imageViewImageAdapter)
        val progressBarImageAdapter = view.findViewById<ProgressBar>(R.id.progressBarImageAdapter)

    }

}
