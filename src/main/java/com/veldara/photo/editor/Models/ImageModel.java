package com.veldara.photo.editor.Models;

/**
 * One tile of a design category: the Drive share link of its picture.
 */
public class ImageModel {

    private String imageURL;

    public ImageModel(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }
}
