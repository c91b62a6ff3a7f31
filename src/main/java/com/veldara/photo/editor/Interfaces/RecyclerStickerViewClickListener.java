package com.veldara.photo.editor.Interfaces;

/**
 * Told the name of the sticker tapped in the strip.
 */
public interface RecyclerStickerViewClickListener {

    void onStickerClickListener(String name);
}
