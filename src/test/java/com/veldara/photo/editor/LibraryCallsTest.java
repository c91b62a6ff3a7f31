/*
 * Tests two library-backed pieces directly, without an activity: MyListAdapter inside a
 * RecyclerView that is measured and laid out by hand, and Util.DownloadImage loading into a bare
 * ImageView and ProgressBar.
 */
package com.veldara.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldara.photo.editor.Adapters.MyListAdapter;
import com.veldara.photo.editor.Models.ImageModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LibraryCallsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myListAdapterMakesOneRowPerModelWithItsViews() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new MyListAdapter(new ImageModel[]{
                new ImageModel("a"), new ImageModel("b"), new ImageModel("c")}));
        // Without a measure and layout pass, the LinearLayoutManager creates no rows. At 320 by
        // 1000 px, the test expects all three models to fit, giving one child row each.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each row's holder must have found its ImageView, ProgressBar and RelativeLayout.
            MyListAdapter.ViewHolder row = (MyListAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            assertNotNull(row.imageView);
            assertNotNull(row.progressBar);
            assertNotNull(row.relativeLayout);
        }
    }

    @Test
    public void downloadImageShowsThePictureAndHidesTheProgressBar() throws InterruptedException {
        ImageView imageView = new ImageView(app);
        // Giving the ImageView a size up front lets Glide resolve a target size without waiting
        // for a layout pass.
        imageView.layout(0, 0, 96, 96);
        ProgressBar progressBar = new ProgressBar(app);
        Util.DownloadImage(app, imageView, "https://drive.google.com/uc?export=download&id=ART_IMAGE_ID_02", progressBar);

        // The progress bar turning INVISIBLE is the sign that DownloadImage's completion ran. The
        // drawable is checked only after that.
        waitFor(() -> progressBar.getVisibility() == View.INVISIBLE);
        assertNotNull(imageView.getDrawable());
    }
}
