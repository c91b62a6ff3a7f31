/*
 * Lets the user decorate an image loaded from a file path with one text sticker and one image
 * sticker, then writes the composed frame as a JPEG and returns to the main menu. onCreate wires
 * the toolbar buttons, fills the horizontal sticker strip from two parallel arrays and draws the
 * source image; a sticker tap fetches a bitmap over the network and places it on the frame layout.
 * Saving hides the sticker handles and toolbars, then goes through showAdMob, which either saves
 * at once or after an interstitial closes; the save paths end in saveImage followed by a dialog
 * whose confirm button calls callActivity.
 */
package com.veldara.photo.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldara.photo.editor.Adapters.StickerAdapter;
import com.veldara.photo.editor.Interfaces.RecyclerStickerViewClickListener;
import com.veldara.photo.editor.Models.StickerModel;
import com.veldara.photo.editor.Sticker.StickerImageView;
import com.veldara.photo.editor.Sticker.StickerTextView;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so taps on the sticker strip arrive in
 * onStickerClickListener.
 */
public class TextStickerActivity extends AppCompatActivity implements RecyclerStickerViewClickListener {

    ImageView imageViewTextSticker;
    RecyclerView recyclerViewStickers;
    StickerAdapter stickerAdapter;
    FrameLayout canvas;
    Canvas canvasDesign;
    /**
     * A single text sticker is reused for every text entry; because it is added to the canvas only
     * once, later entries only change its text and colour.
     */
    StickerTextView stickerTextView;
    /**
     * A single image sticker; choosing another sticker replaces its bitmap rather than adding a
     * second view.
     */
    StickerImageView stickerImageView;

    /**
     * Set from Fb_InterstitalAds in showAdMob and read again in show_ad after the delay.
     */
    MaxInterstitialAd interstitialAd;



    String TAG = TextStickerActivity.class.getSimpleName();

    /**
     * Backing list shared with stickerAdapter; it is filled in setStickerData after the adapter is
     * created, hence the notifyDataSetChanged there.
     */
    List<StickerModel> stickerModels = new ArrayList<>();

    /**
     * Holds the full path of the latest save attempt, set by saveImage even when writing then
     * fails.
     */
    String fname = "";

    /**
     * Path of the source image, read from the launching intent's "imageName" extra.
     */
    String fileName;

    /**
     * Display names paired by index with stickerImageURL; onStickerClickListener maps the name
     * "NS" to index N-1, so the order matters.
     */
    String[] stickerimageName = {
            "1S", "2S", "3S", "4S", "5S",
            "6S", "7S", "8S", "9S", "10S",
            "11S", "12S", "13S", "14S", "15S",
            "16S", "17S", "18S", "19S",
    };

    /**
     * Ids appended to the download URL in downloadStickerImage; this array must be at least as
     * long as stickerimageName because setStickerData indexes both with the same counter.
     */
    String[] stickerImageURL = {
            "18tYEeM2uWWMBqHZXUeGedDoCbpMl-PZ5", "1c0rEDt7fMCKstubMuDhem4Hm9yoop0-3", "1O82589utikNpqSm31ZZP9u_6EcEDhqoO", "1VOL6lIazmZzwsECFLgW5ieKgliqX9JhZ", "1G_zlhiXOM6PW7fs8nYPoseEtMYZueaZM",
            "1eJ6ZGLC8CdzYnldGHekNaY49fbTtlbbT", "1caPtflrMnZUw4mSqcKDjSIslOOO1EvIU", "1dAbux4N0tKSaZfd5WtZbtSOLRZWUDfTO", "1CFhmPUh3BoVDoTxXoD6LZuU6r9TzCXQW", "1BmlYO-ILlDW2YbIYQwXjPNdq0TRotgTL",
            "1ZqoPNj9X3Qm_s2oaQZMG7cLVmoR3CxH-", "1KDPFTODDhcbYekUEhF_6ApZaUjgV1TEY", "1PYWoD3XUjwtypNJw7AvbF7jT6Y6I6Cha", "1enced71kUAxLN5CTDb68O3Nq83EkJWTI", "1dzcJTeMQ8dVWbuz2NUiMfr0TBhUiislf",
            "1LV4aVjPSoVLdXrE0OE-YBZXPtnZIrcGI", "1t1cO0R5T669QVHH6_6DJFKpCtccvQlVo", "1nT7Bp8g_nxGzPGuxYbeXLl-X0BWbqhNN", "1crCAIH0lr4FDtoZgTk1S9aRerDvsY6yd"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsticker);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Requires the intent to carry extras; if getExtras() returned null this line would throw
        // before any view is set up.
        fileName = getIntent().getExtras().getString("imageName");

        canvas = findViewById(R.id.frameLayoutCanvas);
        // The drawing cache is enabled up front, and loadBitmapFromView toggles it again around
        // each capture.
        canvas.setDrawingCacheEnabled(true);
        stickerTextView = new StickerTextView(this);
        stickerImageView = new StickerImageView(this);
        imageViewTextSticker = findViewById(R.id.imageViewTextSticker);
        recyclerViewStickers = findViewById(R.id.recyclerViewStickers);
        // The adapter keeps a reference to stickerModels, which is still empty here;
        // setStickerData fills it at the end of onCreate.
        stickerAdapter = new StickerAdapter(this, stickerModels, this);
        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(TextStickerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewStickers.setLayoutManager(layoutManager);
        recyclerViewStickers.setItemAnimator(new DefaultItemAnimator());
        recyclerViewStickers.setAdapter(stickerAdapter);


        // Save Image
        findViewById(R.id.imageViewSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles and toolbars are hidden before capture so they do not appear in the
                // saved JPEG; they are restored only if saveImage fails.
                stickerTextView.setControlItemsHidden(true);
                stickerTextView.setEnabled(false);

                stickerImageView.setControlItemsHidden(true);
                stickerImageView.setEnabled(false);

                findViewById(R.id.linearLayoutTop).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearLayoutRecyclerView).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearLayoutBelow).setVisibility(View.INVISIBLE);

                // The capture is not immediate, since showAdMob may put it off until an ad closes.
                saveFullImage();
            }
        });

        // Sticker
        findViewById(R.id.imageViewSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.recyclerViewStickers).setVisibility(View.VISIBLE);
            }
        });


        // Text
        findViewById(R.id.imageViewText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show text or color picker dialog
                showTextSelectionDialog();
            }
        });


        // The strip starts hidden and the sticker button reveals it; this is the only place that
        // sets it invisible.
        findViewById(R.id.recyclerViewStickers).setVisibility(View.INVISIBLE);

        // A missing file leaves the image view empty; a file BitmapFactory cannot decode gives
        // null, which also leaves it blank.
        showImage(fileName);

        setStickerData();
    }

    /**
     * Saving always goes through the ad decision in showAdMob.
     */
    private void saveFullImage() {

        showAdMob();

    }

    /**
     * An interstitial is shown only if the installer check passes, the ad is ready and show_ad is
     * set. Every other path saves immediately and shows the success dialog once the file is
     * written. toggle_ad_check runs first, before show_ad is read.
     */
    public void showAdMob()
    {

        Fb_InterstitalAds.toggle_ad_check();
        if (AdsUtils.verifyInstallerId(this))
        {
            interstitialAd = Fb_InterstitalAds.get_interstitial();
            try{
                if (interstitialAd.isReady() && Fb_InterstitalAds.show_ad) {
                    // The loading overlay covers the 800 ms before show_ad runs; show_ad hides it
                    // again.
                    findViewById(R.id.loading_adlayout).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            show_ad();
                        }
                    }, 800);
                }
                else
                {
                    // When the ad is not ready or show_ad is off, the image is saved now; the
                    // success dialog appears only when saveImage returns true, otherwise saveImage
                    // has already shown its own error.
                    if (saveImage(loadBitmapFromView(canvas))) new SweetAlertDialog(TextStickerActivity.this)
                                    .setTitleText("Image Saved!")
                                    .setContentText("Image Saved Successfully")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.cancel();
                                            callActivity();
                                        }
                                    })
                                    .show();
                }
            }catch (Exception ex)
            {
                // Any exception thrown while checking the ad falls back to saving immediately,
                // then requests a fresh interstitial load.
                if (saveImage(loadBitmapFromView(canvas))) new SweetAlertDialog(TextStickerActivity.this)
                        .setTitleText("Image Saved!")
                        .setContentText("Image Saved Successfully")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                callActivity();
                            }
                        })
                        .show();
                Fb_InterstitalAds.getInstance().LoadFacebookInterstitial(this);
            }
        }
        else
        {
            // If the installer check fails, no ad is involved and the image is saved immediately.
            if (saveImage(loadBitmapFromView(canvas))) new SweetAlertDialog(TextStickerActivity.this)
                    .setTitleText("Image Saved!")
                    .setContentText("Image Saved Successfully")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            callActivity();
                        }
                    })
                    .show();
        }
    }

    /**
     * Hides the loading layout, then shows the ad or, if it is no longer ready, saves at once. On
     * the ad path the save happens only once the ad is closed or fails to show.
     */
    public void show_ad()
    {
        Log.e("auc","show_ads");
        findViewById(R.id.loading_adlayout).setVisibility(View.GONE);
        // Readiness is checked again because it may have changed during the 800 ms delay.
        if (interstitialAd.isReady())
        {
            interstitialAd.showAd();
        }
        else
        {
            {
                if (saveImage(loadBitmapFromView(canvas))) new SweetAlertDialog(TextStickerActivity.this)
                        .setTitleText("Image Saved!")
                        .setContentText("Image Saved Successfully")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                callActivity();
                            }
                        })
                        .show();
            }
        }
        // The listener is attached on every call to show_ad; only onAdHidden and onAdDisplayFailed
        // act, and both lead to the save.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                {
                    // Requests the next interstitial before saving, so one may be ready for a
                    // later save.
                    interstitialAd.loadAd();
                    if (saveImage(loadBitmapFromView(canvas))) new SweetAlertDialog(TextStickerActivity.this)
                            .setTitleText("Image Saved!")
                            .setContentText("Image Saved Successfully")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    callActivity();
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // The save still happens, as after a closed ad.
                onAdHidden(ad);
            }
        });
        interstitialAd.loadAd();

    }

    /**
     * Opens the main menu and finishes this activity, so going back does not return to the edited
     * screen.
     */
    public void callActivity()
    {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Captures what the view currently draws, including its child stickers, into a bitmap via
     * createBitmap, then switches caching off.
     */
    public Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    // Function to save Image. On failure it says so and brings back the editing controls, so the
    // edit can be saved again; it returns whether the file was written.
    private boolean saveImage(Bitmap finalBitmap) {

        // The same folder that getFilename computes; mkdirs returns false without error when it
        // already exists.
        String root = Environment.getExternalStorageDirectory().getPath() + "/PhotoEditor";
        File myDir = new File(root);
        myDir.mkdirs();
        // Each save writes a new file named by the current time in milliseconds, as
        // PhotoEditor/<millis>.jpg, so earlier saves are not overwritten.
        fname = getFilename();
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(fname)) {
            // JPEG at quality 90, so any transparency in the capture is lost.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Undoes the hiding done by the save button so the user can keep editing and save
            // again.
            stickerTextView.setControlItemsHidden(false);
            stickerTextView.setEnabled(true);
            stickerImageView.setControlItemsHidden(false);
            stickerImageView.setEnabled(true);
            findViewById(R.id.linearLayoutTop).setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayoutRecyclerView).setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayoutBelow).setVisibility(View.VISIBLE);
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Image not saved")
                    .setContentText(e.getMessage())
                    .show();
            return false;
        }
        return true;
    }

    private String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "PhotoEditor");
        if (!file.exists()) {
            file.mkdirs();
        }
        // If the folder cannot be created, opening the stream in saveImage fails and takes its
        // error path.
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";

    }

    /**
     * A two-way choice: the cancel button opens text entry and the confirm button opens the colour
     * picker.
     */
    void showTextSelectionDialog() {
        // Show text or color picker dialog
        SweetAlertDialog dialog = new SweetAlertDialog(TextStickerActivity.this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("Please Select")
                .setCancelText("Text")
                .setConfirmText("Color Picker")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // The chooser is closed first so only the text dialog is on screen.
                        sweetAlertDialog.cancel();
                        showTextDialog();

                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // Color Picker
                        final ColorPicker cp = new ColorPicker(TextStickerActivity.this, 255,255,255);
                        // Starts at white (255,255,255); the OK button is looked up after show()
                        // so the dialog's content exists.
                        cp.show();

                        /* On Click listener for the dialog, when the user select the color */
                        Button okColor = cp.findViewById(R.id.okColorButton);
                        okColor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "Selected Color is " + cp.getColor());
                                // The colour applies to the shared text sticker whether or not it
                                // is already on the canvas.
                                stickerTextView.setTextColor(cp.getColor());
                                cp.dismiss();
                            }
                        });
                    }
                })
                .show();
    }


    // This function will show text dialog and rest code will render text
    private void showTextDialog() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(TextStickerActivity.this);
        // Inflated with a null parent because AlertDialog attaches it through setView.
        View mView = getLayoutInflater().inflate(R.layout.textlayout, null);
        mBuilder.setView(mView);
        final EditText edt = mView.findViewById(R.id.edit1);

        mBuilder.setTitle("Text dialog");
        mBuilder.setMessage("Enter Text below");

        mBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input is accepted and sets empty text.
                stickerTextView.setText(edt.getText().toString());
                try {
                    // The second and later additions throw because the view already has a parent;
                    // swallowing that makes repeated entries only update the existing text
                    // sticker.
                    canvas.addView(stickerTextView);
                } catch (Exception e) {

                }
            }
        });

        // Cancel only dismisses the dialog and leaves the sticker unchanged.
        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        mBuilder.create().show();
    }

    private void setStickerData() {

        // Set Sticker Data
        for (int i = 0; i < stickerimageName.length; i++) {
            // Name i pairs with URL i; the name is what the adapter passes back when a sticker is
            // tapped.
            StickerModel stickerModel = new StickerModel(stickerImageURL[i], stickerimageName[i]);
            try {
                stickerModels.add(stickerModel);
            } catch (Exception e) {

            }
        }

        // One refresh after the whole list is filled.
        stickerAdapter.notifyDataSetChanged();
    }

    private void showImage(String fileName) {

        File imgFile = new File(fileName);

        if (imgFile.exists()) {

            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imageViewTextSticker.setImageBitmap(myBitmap);

        }
    }

    @Override
    public void onStickerClickListener(String name) {
        Log.d("-999", "onStickerClickListener " + name);
        // matches needs the whole string to match, so "11S" does not select "1S"; for example "7S"
        // loads stickerImageURL[6], and an unrecognised name does nothing.
        if (name.matches("1S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[0]);
        } else if (name.matches("2S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[1]);
        } else if (name.matches("3S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[2]);
        } else if (name.matches("4S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[3]);
        } else if (name.matches("5S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[4]);
        } else if (name.matches("6S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[5]);
        } else if (name.matches("7S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[6]);
        } else if (name.matches("8S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[7]);
        } else if (name.matches("9S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[8]);
        } else if (name.matches("10S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[9]);
        } else if (name.matches("11S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[10]);
        } else if (name.matches("12S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[11]);
        } else if (name.matches("13S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[12]);
        } else if (name.matches("14S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[13]);
        } else if (name.matches("15S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[14]);
        } else if (name.matches("16S")) {

            downloadStickerImage(stickerImageView, stickerImageURL[15]);
        } else if (name.matches("17S")) {
            downloadStickerImage(stickerImageView, stickerImageURL[16]);
        } else if (name.matches("18S")) {
            downloadStickerImage(stickerImageView, stickerImageURL[17]);
        } else if (name.matches("19S")) {
            downloadStickerImage(stickerImageView, stickerImageURL[18]);
        } else if (name.matches("20S")) {
            downloadStickerImage(stickerImageView, stickerImageURL[19]);
        }

    }

    /**
     * Loads asynchronously, so the sticker appears only after the download finishes; a failed load
     * only logs.
     */
    private void downloadStickerImage(StickerImageView stickerImageView, String id) {
        Log.e("-haha", "gg:" + id);
        Glide.with(this).
                load("https://drive.google.com/uc?export=download&id=" + id)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Log.e("-eror", "readu:");
                        // The parameter is the shared stickerImageView field, so a new pick
                        // replaces the previous bitmap.
                        stickerImageView.setImageBitmap(resource);
                        try {
                            // As with the text sticker, adding again throws once the view is
                            // attached, so later picks only swap the bitmap.
                            canvas.addView(stickerImageView);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Nothing is added to the canvas when the load fails.
                        Log.e("-eror", "gg:" + e.getMessage());
                        super.onLoadFailed(e, errorDrawable);
                    }
                });

    }
}
