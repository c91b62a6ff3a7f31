/*
 * Shows each StickerModel as a row with its name and an image fetched by Glide, and reports taps
 * on the image back to the TextStickerActivity passed in. The list is held by reference, so the
 * row count and click lookups follow whatever the caller's list holds at that moment. Each row's
 * spinner stays visible until its image arrives.
 */
package com.veldara.photo.editor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.veldara.photo.editor.Models.StickerModel;
import com.veldara.photo.editor.R;
import com.veldara.photo.editor.TextStickerActivity;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {
    private String TAG = StickerAdapter.class.getSimpleName();
    private List<StickerModel> stickerModels;
    private Context context;
    /**
     * Receives the tapped sticker's name through onStickerClickListener.
     */
    private TextStickerActivity textStickerActivityContext;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageViewBGAdapter;
        TextView textViewBGAdapter;
        ProgressBar progressBarBG;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewBGAdapter = itemView.findViewById(R.id.imageViewBGAdapter);
            progressBarBG = itemView.findViewById(R.id.progressBarBG);
            textViewBGAdapter = itemView.findViewById(R.id.textViewBGAdapter);
            // Only the image takes clicks; the name label and spinner do not.
            imageViewBGAdapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition gives the row's current place in the data, so a tap maps to the
            // right model even if rows have moved since binding.
            Log.d("-qqq", "Position is " + stickerModels.get(getAdapterPosition()).getName());
            textStickerActivityContext.onStickerClickListener(stickerModels.get(getAdapterPosition()).getName());

        }
    }

    public StickerAdapter(Context context, List<StickerModel> stickerModels, TextStickerActivity textStickerActivityContext) {
        this.context = context;
        this.stickerModels = stickerModels;
        this.textStickerActivityContext = textStickerActivityContext;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickeradapterlayout, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Sets the name first, so the label shows while the image is still loading.
        final StickerModel stickerModel = stickerModels.get(position);
        holder.textViewBGAdapter.setText(stickerModel.getName());

        Log.e("-stick"," url "+stickerModel.getImageURL());

        // The model's image URL field is appended as the id of a Google Drive download link, so it
        // must hold a bare file id, not a full URL.
        Glide.with(context)
                .load("https://drive.google.com/uc?export=download&id="+stickerModel.getImageURL())
                .asBitmap()
                .into(new BitmapImageViewTarget(holder.imageViewBGAdapter) {
                    // The bitmap is set and the spinner hidden only when the load succeeds; on
                    // failure the progress bar stays visible. Tied to the row's ImageView, so
                    // binding a reused row cancels the load it was bound to before.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.imageViewBGAdapter.setImageBitmap(resource);
                        holder.progressBarBG.setVisibility(View.GONE);

                    }
                });
    }

    @Override
    public int getItemCount() {

        // The size is read from the shared list on each call, so items added to it appear once the
        // adapter is notified.
        return stickerModels.size();
    }
}
