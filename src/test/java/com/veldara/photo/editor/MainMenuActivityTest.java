/*
 * Runs MainMenuActivity and checks the pager, the four category grids, the tile dialog and its two
 * buttons, and the grids after a fragment's view is rebuilt. It also checks that a tapped picture
 * is stored once, and that a reused row ends on the picture of its last bind. showCategory clicks
 * a control and idles the main looper so the scheduled replace lands before the grid is read.
 * tapFirstTile also waits for the first tile's picture, so tiles are tapped only after they have
 * loaded.
 */
package com.veldara.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veldara.photo.editor.Adapters.ImageAdapter;
import com.veldara.photo.editor.Constants.Constants;
import com.veldara.photo.editor.Models.ImageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MainMenuActivityTest extends AppTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private final MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

    private RecyclerView showCategory(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category fragment's view is taken to be the RecyclerView itself, found as the first
        // child of frameLayoutCategory.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.frameLayoutCategory)).getChildAt(0);
    }

    /**
     * Taps the category's first tile once its picture is there, and returns the dialog it opens.
     */
    private AlertDialog tapFirstTile(int buttonId) throws InterruptedException {
        RecyclerView grid = showCategory(buttonId);
        View tile = grid.getChildAt(0);
        // Waits until the tile's progress bar is INVISIBLE, the state these tests treat as the
        // picture having loaded.
        waitFor(() -> tile.findViewById(R.id.progressBarImageAdapter).getVisibility() == View.INVISIBLE);
        tile.findViewById(R.id.relativeLayoutTop).performClick();
        // Returns the latest AlertDialog shown. If this click opened none, a dialog from an
        // earlier tap would come back instead.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pagerShowsTheFourPicturesAndEachControlItsCategory() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // There are four pages. Only one imageViewTop is checked for a drawable, because
        // findViewById returns the first match.
        assertEquals(4, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.imageViewTop)).getDrawable());

        // The expected tile counts are 40, 40, 39 and 19. Each showCategory call replaces the
        // previous fragment, so each count comes from the grid just shown.
        assertEquals(40, showCategory(R.id.buttonArt).getAdapter().getItemCount());
        assertEquals(40, showCategory(R.id.buttonBackground).getAdapter().getItemCount());
        assertEquals(39, showCategory(R.id.buttonPattern).getAdapter().getItemCount());
        assertEquals(19, showCategory(R.id.buttonStickers).getAdapter().getItemCount());
    }

    @Test
    public void tileDialogNamesItsCategoryAndOkOpensEraseWithTheDownloadLink() throws InterruptedException {
        // The three arrays line up by index: the control, the category word the dialog heading
        // must end with, and the Drive id expected in the download link.
        int[] buttons = {R.id.buttonArt, R.id.buttonBackground, R.id.buttonPattern, R.id.buttonStickers};
        String[] categories = {"Art", "Background", "Pattern", "Stickers"};
        String[] ids = {"ART_IMAGE_ID_01", "BACKGROUND_IMAGE_ID_01", "PATTERN_IMAGE_ID_01", "STICKER_IMAGE_ID_01"};
        for (int i = 0; i < buttons.length; i++) {
            AlertDialog dialog = tapFirstTile(buttons[i]);
            assertEquals("selected design from " + categories[i],
                    ((TextView) dialog.findViewById(R.id.heading_id)).getText().toString());
            // OK must start EraseActivity with the download form of the tile's Drive link,
            // carrying the same id, and must also dismiss the dialog.
            dialog.findViewById(R.id.okButon).performClick();

            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own OK.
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
        // Null here means Cancel queued no activity start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryGridsKeepOneTilePerPictureWhenTheirViewIsRebuilt() {
        FragmentManager manager = activity.getSupportFragmentManager();
        for (int button : new int[]{R.id.buttonArt, R.id.buttonBackground, R.id.buttonPattern, R.id.buttonStickers}) {
            int tiles = showCategory(button).getAdapter().getItemCount();
            Fragment category = manager.findFragmentById(R.id.frameLayoutCategory);
            // The same fragment gets a new view, as on coming back from the back stack.
            manager.beginTransaction().detach(category).commitNow();
            // commitNow runs the detach and the attach at once, so the fragment's view is
            // destroyed and created again before the count is read. The count must stay the same,
            // not grow, when the view is rebuilt.
            manager.beginTransaction().attach(category).commitNow();
            assertEquals(tiles, ((RecyclerView) category.getView()).getAdapter().getItemCount());
        }
    }

    @Test
    public void tappedTileKeepsOneCopyOfItsPicture() throws InterruptedException {
        tapFirstTile(R.id.buttonArt).dismiss();
        // The tile is read back from the grid and tapped a second time.
        View tile = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.frameLayoutCategory)).getChildAt(0)).getChildAt(0);
        tile.findViewById(R.id.relativeLayoutTop).performClick();
        // Destroying the tile's drawing cache must not recycle the bitmap kept in
        // Constants.bitmapArrayList, which AppTest resets to null before each test. The two taps
        // must leave exactly one entry.
        tile.findViewById(R.id.imageViewImageAdapter).destroyDrawingCache();

        assertEquals(1, Constants.bitmapArrayList.size());
        assertFalse(Constants.bitmapArrayList.get(0).isRecycled());
    }

    @Test
    public void reboundTileShowsOnlyItsNewPicture() throws InterruptedException {
        // A bare adapter over two Drive file links, with a listener that does nothing. No
        // RecyclerView is involved, so binds happen exactly when the test calls them.
        ImageAdapter adapter = new ImageAdapter(new ArrayList<>(Arrays.asList(
                new ImageModel("https://drive.google.com/file/d/ART_IMAGE_ID_01/view"),
                new ImageModel("https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_01/view"))),
                activity.getBaseContext(), imageModel -> { });
        // Both rows come from onCreateViewHolder and are laid out at 100 by 100 px, so Glide has a
        // size to load at.
        ImageAdapter.ViewHolder reused = laidOutRow(adapter), other = laidOutRow(adapter);
        adapter.onBindViewHolder(reused, 0);
        waitFor(() -> picture(reused) != null);
        adapter.onBindViewHolder(reused, 1);
        // Back to the art picture, already loaded, while the background one is still on its way.
        adapter.onBindViewHolder(reused, 0);
        // Loading the same background picture into the other row and waiting for it gives the
        // request from the reused row's second bind time to finish, if it still can.
        adapter.onBindViewHolder(other, 1);
        waitFor(() -> picture(other) != null);

        Bitmap art = BitmapFactory.decodeFile(new File(DRIVE, "ART_IMAGE_ID_01.png").getPath());
        // The top-left pixel must match the art file decoded from stubs/drive. That shows the
        // reused row ended on its last bind, the art picture, and not on the background.
        assertEquals(art.getPixel(0, 0), picture(reused).getPixel(0, 0));
    }

    private ImageAdapter.ViewHolder laidOutRow(ImageAdapter adapter) {
        ImageAdapter.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.frameLayoutCategory), 0);
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.itemView.layout(0, 0, 100, 100);
        return row;
    }

    /**
     * Null while the row shows no drawable, which is what the waits poll for.
     */
    private static Bitmap picture(ImageAdapter.ViewHolder row) {
        BitmapDrawable drawable = (BitmapDrawable) row.getImageViewImageAdapter().getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }
}
