package com.veldara.photo.editor.Models;

/**
 * One sticker of the strip: its Drive file id and its name ("1S".."19S").
 */
public class StickerModel {

    private String imageURL;
    private String name;

    public StickerModel(String imageURL, String name) {
        this.imageURL = imageURL;
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getName() {
        return name;
    }
}
