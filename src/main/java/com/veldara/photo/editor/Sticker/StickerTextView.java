/*
 * Wraps a TextView as the sticker's main view, centred in the frame at 28sp. setText and
 * setTextColor pass straight through, and resizing the frame leaves the text size unchanged.
 */
package com.veldara.photo.editor.Sticker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A sticker showing a line of text.
 */
public class StickerTextView extends StickerView<TextView> {

    public StickerTextView(Context context) {
        super(context, new TextView(context));
        mainView.setGravity(Gravity.CENTER);
        mainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
    }

    public void setText(String text) {
        mainView.setText(text);
    }

    public void setTextColor(int color) {
        mainView.setTextColor(color);
    }
}
