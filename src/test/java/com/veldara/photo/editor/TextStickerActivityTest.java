/*
 * Runs TextStickerActivity on the art picture file from stubs/drive. It checks adding and
 * colouring text stickers, downloading a tapped sticker onto the canvas, moving and resizing
 * stickers, and saving. addText steps through the chooser and text dialogs in order. drag sends a
 * down, a move and an up, then idles the looper. The save tests read external storage and the
 * SweetAlert result dialog.
 */
package com.veldara.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldara.photo.editor.Sticker.StickerImageView;
import com.veldara.photo.editor.Sticker.StickerTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

public class TextStickerActivityTest extends AppTest {

    /**
     * The imageName extra points straight at a file, the same kind of path EraseActivity's Next
     * passes for its PNG.
     */
    private final TextStickerActivity activity = Robolectric.buildActivity(TextStickerActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), TextStickerActivity.class)
                    .putExtra("imageName", new File(DRIVE, "ART_IMAGE_ID_01.png").getAbsolutePath()))
            .setup().get();
    private final ViewGroup canvas = activity.findViewById(R.id.frameLayoutCanvas);

    /**
     * Text control, then "Text" in the chooser, then Done in the text dialog.
     */
    private StickerTextView addText(String text) {
        activity.findViewById(R.id.imageViewText).performClick();
        // In the SweetAlert chooser, the cancel button leads to text entry. The confirm button,
        // used in the colour test, opens the colour picker instead.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        AlertDialog textDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) textDialog.findViewById(R.id.edit1)).setText(text);
        // The text dialog's positive button adds the sticker. Idling lets posted work finish
        // before the canvas's newest child is read as that sticker.
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // All three events sit at 10,10 plus the offset. StickerView.drag works from raw
        // coordinates, so the down only records the start point and the move carries the whole dx,
        // dy.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textGoesOnTheCanvasAndTheColorPickerColoursIt() {
        // A drawable on the background ImageView shows the imageName file was loaded.
        assertNotNull(((ImageView) activity.findViewById(R.id.imageViewTextSticker)).getDrawable());
        addText("Hello");
        // Child 0 of a sticker is its main view, here the TextView. StickerView adds its children
        // in this order: main view, border, handle.
        TextView text = (TextView) addText("Hello again").getChildAt(0);
        assertEquals("Hello again", text.getText().toString());
        assertEquals(2, canvas.getChildCount());

        activity.findViewById(R.id.imageViewText).performClick();
        // Confirm in the chooser opens the colour dialog. Moving red to 0 and pressing its OK
        // button colours the text.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.redSeekBar)).setProgress(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.okColorButton).performClick();

        // The expected colour implies green and blue start at 255 and only red changed. The
        // sticker added last, "Hello again", takes the colour, and the colour dialog closes.
        assertEquals(Color.rgb(0, 255, 255), text.getCurrentTextColor());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappedStickerIsDownloadedOntoTheCanvas() throws InterruptedException {
        activity.findViewById(R.id.imageViewSticker).performClick();
        RecyclerView strip = activity.findViewById(R.id.recyclerViewStickers);
        // The sticker control shows the strip, with 19 stickers, the first named 1S.
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(19, strip.getAdapter().getItemCount());
        assertEquals("1S", ((TextView) strip.getChildAt(0).findViewById(R.id.textViewBGAdapter)).getText().toString());

        strip.getChildAt(0).findViewById(R.id.imageViewBGAdapter).performClick();
        // Tapping a strip tile starts a download. The wait ends once the canvas's newest child is
        // a StickerImageView.
        waitFor(() -> canvas.getChildAt(canvas.getChildCount() - 1) instanceof StickerImageView);

        // Child 0 of the sticker frame is its ImageView. Its bitmap's centre pixel is compared
        // with the colour the sticker file is expected to have there.
        ImageView sticker = (ImageView) ((ViewGroup) canvas.getChildAt(1)).getChildAt(0);
        Bitmap picture = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        assertEquals(Color.rgb(211, 47, 47), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void stickersMoveAndResizeAndTheirControlsHideForTheSave() {
        StickerTextView sticker = addText("Move me");
        float x = sticker.getX(), y = sticker.getY();
        int width = sticker.getWidth();
        drag(sticker, 30, 40);
        // A 30, 40 drag moves x and y by those same amounts, within half a pixel to allow for
        // float rounding.
        assertEquals(x + 30, sticker.getX(), 0.5f);
        assertEquals(y + 40, sticker.getY(), 0.5f);

        // Child 2 is the handle.
        View handle = sticker.getChildAt(2);
        drag(handle, 20, 20);
        // drag on the handle sets the width to the old width plus dx. A 20 px growth from SIZE_DP
        // keeps it above MIN_SIZE_DP, so Math.max does not clamp it. The height grows too, but
        // only the width is checked.
        assertEquals(width + 20, sticker.getWidth());

        activity.findViewById(R.id.imageViewSave).performClick();
        // Save hides the handle and the border (child 1), and on this successful path they stay
        // hidden.
        assertEquals(View.INVISIBLE, handle.getVisibility());
        assertEquals(View.INVISIBLE, sticker.getChildAt(1).getVisibility());
    }

    @Test
    public void saveWritesTheCanvasAsJpegAndOkReturnsToTheMenu() {
        addText("Saved");
        activity.findViewById(R.id.imageViewSave).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "PhotoEditor").listFiles();
        // The save writes into a PhotoEditor folder in external storage. Exactly one .jpg is
        // expected, with the same pixel size as the canvas.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(canvas.getWidth(), jpeg.getWidth());
        assertEquals(canvas.getHeight(), jpeg.getHeight());

        // Confirm on the result dialog starts MainMenuActivity and finishes this activity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndKeepsTheEdit() throws IOException {
        // A file stands where the PhotoEditor folder goes, so the JPEG can't be written.
        Environment.getExternalStorageDirectory().mkdirs();
        // createNewFile returning true confirms that a plain file holds the folder's name before
        // the save runs.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoEditor").createNewFile());
        StickerTextView sticker = addText("Kept");
        activity.findViewById(R.id.imageViewSave).performClick();

        // On failure, the title reads "Image not saved" and the activity stays open. The
        // linearLayoutBelow controls are visible, and the sticker's handle shows again, so editing
        // can go on.
        assertEquals("Image not saved", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutBelow).getVisibility());
        assertEquals(View.VISIBLE, sticker.getChildAt(2).getVisibility());
    }

    @Test
    public void noInstallerIsNotThePlayStore() {
        // Under Robolectric, no installer is recorded for the app, so getInstallerPackageName
        // gives no Play Store name and verifyInstallerId returns false.
        assertFalse(AdsUtils.verifyInstallerId(activity));
    }
}
