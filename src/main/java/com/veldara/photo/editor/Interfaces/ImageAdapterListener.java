package com.veldara.photo.editor.Interfaces;

import com.veldara.photo.editor.Models.ImageModel;

/**
 * Told by ImageAdapter which tile was tapped.
 */
public interface ImageAdapterListener {

    void imageAdapterClick(ImageModel imageModel);
}
