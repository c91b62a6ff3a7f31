/*
 * Supplies a RecyclerView with one row per ImageModel in the given array, inflating each row from
 * the image adapter layout and caching its image, progress bar and top container views in a
 * ViewHolder. Binding sets no data, so every row shows the layout as inflated.
 */
package com.veldara.photo.editor.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldara.photo.editor.Models.ImageModel;
import com.veldara.photo.editor.R;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder>{

    private ImageModel[] listdata;

    public MyListAdapter(ImageModel[] listdata) {
        this.listdata = listdata;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        View listItem= layoutInflater.inflate(R.layout.imageadapterlayout, parent, false);
        return new ViewHolder(listItem);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
    }
    @Override
    public int getItemCount() {

        // The count is the array length, and a null array passed to the constructor throws here.
        return listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView ;
        public ProgressBar progressBar;
        public RelativeLayout relativeLayout;
        /**
         * Looks up the three child views once per inflated row, so binding need not search the
         * view tree again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageViewImageAdapter);
            progressBar = itemView.findViewById(R.id.progressBarImageAdapter);
            relativeLayout = itemView.findViewById(R.id.relativeLayoutTop);
        }
    }
}
