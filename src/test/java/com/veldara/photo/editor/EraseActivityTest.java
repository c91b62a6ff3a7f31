/*
 * Drives EraseActivity under Robolectric. open builds the activity with a Drive download link in
 * the "path" extra, and the progress dialog closing serves as the sign that loading ended. Raw
 * touch events and the Next button then do the work. One test checks that a horizontal drag clears
 * the picture's centre but keeps its top edge; the other checks that Next before any picture has
 * loaded starts nothing.
 */
package com.veldara.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EraseActivityTest extends AppTest {

    private static EraseActivity open(String driveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraseActivity.class)
                .putExtra("path", "https://drive.google.com/uc?export=download&id=" + driveId);
        return Robolectric.buildActivity(EraseActivity.class, intent).setup().get();
    }

    /**
     * Down time and event time are equal and metaState is 0; erase reads only the action and the
     * coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragErasesAlongItsPathAndNextHandsTheErasedPictureOn() throws InterruptedException {
        EraseActivity activity = open("ART_IMAGE_ID_01");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SweetAlertDialog);
        // Once the dialog has closed, the download callback has run, and the view should hold the
        // drawable that erasableBitmap copies.
        waitFor(() -> !progress.isShowing());

        View picture = activity.findViewById(R.id.imageViewErase);
        float y = picture.getHeight() / 2f;
        // The finger goes down at a quarter of the width and moves to three quarters, both at mid
        // height. erase starts its line at the down point and draws to the move point, so the
        // picture's centre lies on the cleared stroke.
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() * 0.25f, y);
        touch(picture, MotionEvent.ACTION_MOVE, picture.getWidth() * 0.75f, y);
        touch(picture, MotionEvent.ACTION_UP, picture.getWidth() * 0.75f, y);
        activity.findViewById(R.id.buttonNext).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextStickerActivity.class.getName(), next.getComponent().getClassName());
        Bitmap erased = BitmapFactory.decodeFile(next.getStringExtra("imageName"));
        // The centre pixel must now be fully transparent. The pixel two rows from the top is
        // expected to lie beyond the brush's reach from the mid-height stroke, so it keeps the
        // picture's colour.
        assertEquals(Color.TRANSPARENT, erased.getPixel(erased.getWidth() / 2, erased.getHeight() / 2));
        assertEquals(Color.rgb(194, 24, 91), erased.getPixel(erased.getWidth() / 2, 2));
    }

    @Test
    public void nextBeforeThePictureHasLoadedOpensNothing() {
        // With this id the dialog is still showing right after setup, so no picture has reached
        // the view, and next returns at its null check.
        EraseActivity activity = open("NOT_ON_DRIVE");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.buttonNext).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
