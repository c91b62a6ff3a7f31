package com.veldara.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuActivityTest extends AppTest {

    private final MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

    private RecyclerView showCategory(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.frameLayoutCategory)).getChildAt(0);
    }

    /**
     * Taps the category's first tile once its picture is there, and returns the dialog it opens.
     */
    private AlertDialog tapFirstTile(int buttonId) throws InterruptedException {
        RecyclerView grid = showCategory(buttonId);
        View tile = grid.getChildAt(0);
        waitFor(() -> tile.findViewById(R.id.progressBarImageAdapter).getVisibility() == View.INVISIBLE);
        tile.findViewById(R.id.relativeLayoutTop).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pagerShowsTheFourPicturesAndEachControlItsCategory() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.imageViewTop)).getDrawable());

        assertEquals(40, showCategory(R.id.buttonArt).getAdapter().getItemCount());
        assertEquals(40, showCategory(R.id.buttonBackground).getAdapter().getItemCount());
        assertEquals(39, showCategory(R.id.buttonPattern).getAdapter().getItemCount());
        assertEquals(19, showCategory(R.id.buttonStickers).getAdapter().getItemCount());
    }

    @Test
    public void tileDialogNamesItsCategoryAndOkOpensEraseWithTheDownloadLink() throws InterruptedException {
        int[] buttons = {R.id.buttonArt, R.id.buttonBackground, R.id.buttonPattern, R.id.buttonStickers};
        String[] categories = {"Art", "Background", "Pattern", "Stickers"};
        String[] ids = {"ART_IMAGE_ID_01", "BACKGROUND_IMAGE_ID_01", "PATTERN_IMAGE_ID_01", "STICKER_IMAGE_ID_01"};
        for (int i = 0; i < buttons.length; i++) {
            AlertDialog dialog = tapFirstTile(buttons[i]);
            assertEquals("selected design from " + categories[i],
                    ((TextView) dialog.findViewById(R.id.heading_id)).getText().toString());
            dialog.findViewById(R.id.okButon).performClick();

            Intent erase = shadowOf(activity).getNextStartedActivity();
            assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
            assertEquals("https://drive.google.com/uc?export=download&id=" + ids[i], erase.getStringExtra("path"));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void cancelClosesTheDialogAndOpensNothing() throws InterruptedException {
        AlertDialog dialog = tapFirstTile(R.id.buttonArt);
        dialog.findViewById(R.id.cancelButon).performClick();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
