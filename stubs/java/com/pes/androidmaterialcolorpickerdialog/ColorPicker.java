// Stand-in for com.pes.androidmaterialcolorpickerdialog.ColorPicker, a colour picker dialog that no
// registry serves. It holds only what the app calls: a dialog with three sliders (red, green, blue)
// that start at the given values, an OK button with id okColorButton, and getColor().
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.SeekBar;

public class ColorPicker extends Dialog {

    private final SeekBar red, green, blue;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        setContentView(R.layout.color_picker);
        this.red = findViewById(R.id.redSeekBar);
        this.green = findViewById(R.id.greenSeekBar);
        this.blue = findViewById(R.id.blueSeekBar);
        this.red.setProgress(red);
        this.green.setProgress(green);
        this.blue.setProgress(blue);
    }

    /**
     * The colour that the three sliders make.
     */
    public int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }
}
