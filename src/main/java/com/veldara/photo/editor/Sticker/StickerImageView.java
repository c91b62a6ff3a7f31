/*
 * Wraps an ImageView as the sticker's main view. FIT_CENTER keeps the whole bitmap visible at its
 * own aspect ratio however far the handle resizes the frame.
 */
package com.veldara.photo.editor.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker showing a picture, fitted inside its frame.
 */
public class StickerImageView extends StickerView<ImageView> {

    public StickerImageView(Context context) {
        super(context, new ImageView(context));
        mainView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mainView.setImageBitmap(bitmap);
    }
}
