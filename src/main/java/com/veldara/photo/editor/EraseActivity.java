package com.veldara.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads the design chosen in a category (the "path" extra, a download link), lets the finger erase
 * parts of it, and hands the result as a PNG file to TextStickerActivity (the "imageName" extra).
 */
public class EraseActivity extends AppCompatActivity {

    /**
     * Radius of the round brush on the screen, in dp.
     */
    private static final float BRUSH_RADIUS = 16f;

    String TAG = EraseActivity.class.getSimpleName();

    ImageView imageViewErase;
    Paint eraserPaint;

    /**
     * Mutable copy of the loaded picture, made at the first touch or Next; null until then.
     */
    Bitmap erasedBitmap;
    Canvas erasedCanvas;
    float[] lastPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);

        imageViewErase = findViewById(R.id.imageViewErase);

        SweetAlertDialog progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Util.DownloadImageEraseActivity(this, imageViewErase, getIntent().getStringExtra("path"), progressDialog);

        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);

        imageViewErase.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                erase(event);
                return true;
            }
        });

        findViewById(R.id.buttonNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Clears the picture along the finger's way since its last point, mapped from the view to the
     * picture's own pixels.
     */
    private void erase(MotionEvent event) {
        if (erasableBitmap() == null) {
            return;
        }
        Matrix toBitmap = new Matrix();
        imageViewErase.getImageMatrix().invert(toBitmap);
        float[] point = {event.getX() - imageViewErase.getPaddingLeft(), event.getY() - imageViewErase.getPaddingTop()};
        toBitmap.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || lastPoint == null) {
            lastPoint = point;
        }
        eraserPaint.setStrokeWidth(2 * toBitmap.mapRadius(BRUSH_RADIUS * getResources().getDisplayMetrics().density));
        erasedCanvas.drawLine(lastPoint[0], lastPoint[1], point[0], point[1], eraserPaint);
        lastPoint = point;
        imageViewErase.invalidate();
    }

    /**
     * The picture being erased, copied from what the view shows at first use; null while nothing
     * has loaded.
     */
    private Bitmap erasableBitmap() {
        if (erasedBitmap == null) {
            Drawable shown = imageViewErase.getDrawable();
            // A cross-fade from the thumbnail shows the picture as its last layer.
            if (shown instanceof LayerDrawable) {
                LayerDrawable fade = (LayerDrawable) shown;
                shown = fade.getDrawable(fade.getNumberOfLayers() - 1);
            }
            if (shown == null || shown.getIntrinsicWidth() <= 0 || shown.getIntrinsicHeight() <= 0) {
                return null;
            }
            erasedBitmap = Bitmap.createBitmap(shown.getIntrinsicWidth(), shown.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            erasedCanvas = new Canvas(erasedBitmap);
            shown.setBounds(0, 0, erasedBitmap.getWidth(), erasedBitmap.getHeight());
            shown.draw(erasedCanvas);
            imageViewErase.setImageBitmap(erasedBitmap);
        }
        return erasedBitmap;
    }

    /**
     * Writes the picture to the app's own storage and opens the text and sticker screen on it.
     * Does nothing before the picture has loaded.
     */
    private void next() {
        Bitmap picture = erasableBitmap();
        if (picture == null) {
            return;
        }
        File file = new File(getFilesDir(), "erased.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file, e);
            return;
        }
        Intent intent = new Intent(this, TextStickerActivity.class);
        intent.putExtra("imageName", file.getAbsolutePath());
        startActivity(intent);
    }
}
