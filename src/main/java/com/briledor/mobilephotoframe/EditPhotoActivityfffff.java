/*
 * Lets the user edit one photo: onCreate shows the image from MainActivityfffff.photoUri, loads
 * full-size and thumbnail bitmap lists from asset folders, and sets up horizontal thumbnail lists.
 * The bottom buttons choose which list is visible, flip or rotate the photo, or open the text and
 * filter screens. Saving draws the R.id.fmbitmap layout into a PNG in a public Pictures folder,
 * then opens the save screen with that file, after an interstitial ad if one is loaded. Static
 * fields expose the views and the selected sticker to other classes, such as
 * StickerOperationListener.
 */
package com.briledor.mobilephotoframe;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.briledor.mobilephotoframe.FilterPhoto.FilterImageActivityffffff;
import com.briledor.mobilephotoframe.TextSticker.TextActivityffff;
import com.briledor.mobilephotoframe.adapter.ActionThumbAdapter1;
import com.briledor.mobilephotoframe.adapter.ActionThumbAdapter2;
import com.briledor.mobilephotoframe.adapter.ActionThumbAdapter3;
import com.briledor.mobilephotoframe.adapter.BackgroundThumbAdapter;
import com.briledor.mobilephotoframe.adapter.PhotoThumbAdapter;
import com.briledor.mobilephotoframe.adapter.ThreeDAdapter;
import com.briledor.mobilephotoframe.touch.ImageTouchListener;
import com.briledor.mobilephotoframe.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EditPhotoActivityfffff
        extends AppCompatActivity
        implements View.OnClickListener {

    private AdView adView;
    /**
     * Shown after a successful save; its onAdClosed callback opens the save screen in place of the
     * button handler.
     */
    private InterstitialAd interstitialAd;

    //top buttons
    ImageView backButton, saveButton;

    //bottom options buttons
    ImageView frameButton, effectButton, abcButton, stickerButton, textButton, filterButton, flipButton, rotateButton, sparkleButton;

    //recyclers to show frames, effects etc
    RecyclerView framesList, effectsList, textList, stickerList, filterList;

    //drawings
    public List<Bitmap> frames = new ArrayList<>();
    /**
     * Each full-size list is read from one asset folder and its thumbnail list from the matching
     * thumb_ folder. addStickerToCanvas uses a thumbnail position as an index into the full-size
     * list, so both folders must list their files in the same order.
     */
    List<Bitmap> thumbFrames = new ArrayList<>(), stickers = new ArrayList<>(), thumbStickers = new ArrayList<>();
    public List<Bitmap> texts = new ArrayList<>();
    List<Bitmap> thumbTexts = new ArrayList<>(), rainbows = new ArrayList<>(), thumbRainbows = new ArrayList<>(), sparkles = new ArrayList<>(), thumbSparkles = new ArrayList<>();

    //image views
    ImageView effectImage;
    /**
     * These are static so other classes can reach them, and each onCreate overwrites them with the
     * newest activity's views.
     */
    public static ImageView photoImage;
    public static ImageView frameImage;


    //controlling image position
    int rotation = 0;
    /**
     * Tracks whether the photo is mirrored, so each btn_flip press switches scaleX between -1 and
     * 1.
     */
    boolean flipped = false;

    /**
     * Sets the frame's opacity: progress i becomes alpha i * 25 on the 0–255 scale, so progress 4
     * gives 100.
     */
    SeekBar opacityBar;
    public static FrameLayout canvasLayout;

    /**
     * Holds the bitmap from the most recent save and is replaced on each save.
     */
    public static Bitmap savedBitmap;
    /**
     * The one image sticker in edit mode; setSelectedSticker and the canvas touch listener keep
     * that rule.
     */
    public static StickerView selectedSticker;
    public static com.briledor.mobilephotoframe.TextSticker.StickerView selectedTextSticker;
    // The text-art stickers on the canvas, in drawing order (PhotoThumbAdapter keeps it).
    public static List<StickerView> stickerView = new ArrayList<>();


    ActionThumbAdapter1 stickerAdapter;
    ActionThumbAdapter2 rainbowAdapter;
    /**
     * The sticker and sparkle buttons swap these adapters into the one stickerList.
     */
    ActionThumbAdapter3 sparkleAdapter;
    /**
     * Set by btn_save and read later by onAdClosed, so the ad path sends the file from the latest
     * save.
     */
    File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_photo);

        getSupportActionBar().hide();
        // Ad SDK set up before the banner and interstitial below load.
        MobileAds.initialize(this, getString(R.string.app_id));


        adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial3));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Loads the next ad at once, so a later save can show one again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent in = new Intent(EditPhotoActivityfffff.this, saveImageActivityfffffff.class);
                in.putExtra("image", savedFile);
                startActivity(in);

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });


        photoImage = (ImageView) findViewById(R.id.imageview);
        // The photo chosen on the main screen fills the movable image view.
        photoImage.setImageURI(MainActivityfffff.photoUri);
        saveButton = (ImageView) findViewById(R.id.btn_save);
        backButton = (ImageView) findViewById(R.id.btn_back);
        frameButton = (ImageView) findViewById(R.id.btn_frame);
        effectButton = (ImageView) findViewById(R.id.btn_effect);
        abcButton = (ImageView) findViewById(R.id.btn_abc);
        stickerButton = (ImageView) findViewById(R.id.btn_sticker);
        textButton = (ImageView) findViewById(R.id.btn_text);
        filterButton = (ImageView) findViewById(R.id.btn_filter);
        flipButton = (ImageView) findViewById(R.id.btn_flip);
        rotateButton = (ImageView) findViewById(R.id.btn_rotate);
        sparkleButton = (ImageView) findViewById(R.id.btn_sticker_sparkle);

        opacityBar = (SeekBar) findViewById(R.id.sk_opicity);

        framesList = (RecyclerView) findViewById(R.id.rv_frames);
        effectsList = (RecyclerView) findViewById(R.id.rv_effects);
        textList = (RecyclerView) findViewById(R.id.rv_abc);
        stickerList = (RecyclerView) findViewById(R.id.rv_stickers);
        filterList = (RecyclerView) findViewById(R.id.rv_filter);

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        abcButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        sparkleButton.setOnClickListener(this);

        frameImage = (ImageView) findViewById(R.id.iv_frame);
        effectImage = (ImageView) findViewById(R.id.iv_effect);
        canvasLayout = (FrameLayout) findViewById(R.id.fl_canvas);

        //make photo image moveable
        photoImage.setOnTouchListener(new ImageTouchListener());

        //load bitmaps

        frames = loadAssetBitmaps("frame");
        // Each call decodes every file in one asset folder into a bitmap list.
        thumbFrames = loadAssetBitmaps("thumb_frame");
        stickers = loadAssetBitmaps("sticker");
        thumbStickers = loadAssetBitmaps("thumb_sticker");
        texts = loadAssetBitmaps("text");
        thumbTexts = loadAssetBitmaps("thumb_text");
        rainbows = loadAssetBitmaps("rainbow");
        thumbRainbows = loadAssetBitmaps("thumb_rainbow");
        sparkles = loadAssetBitmaps("sparkles");
        thumbSparkles = loadAssetBitmaps("thumb_sparkles");

        // Shows the fifth frame by default, which needs at least five files in the frame folder,
        // or get(4) throws.
        Glide.with(this)
                .load(frames.get(4))
                .into(frameImage);


        //set frames list
        LinearLayoutManager framesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        BackgroundThumbAdapter thumbFramesAdapter = new BackgroundThumbAdapter(this, thumbFrames);

        framesList.setLayoutManager(framesLayoutManager);
        framesList.setAdapter(thumbFramesAdapter);

        LinearLayoutManager textLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        PhotoThumbAdapter textThumbAdapter = new PhotoThumbAdapter(this, thumbTexts);

        textList.setLayoutManager(textLayoutManager);
        textList.setAdapter(textThumbAdapter);

        //set stickers adapter
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        stickerAdapter = new ActionThumbAdapter1(this, thumbStickers);
        rainbowAdapter = new ActionThumbAdapter2(this, thumbRainbows);
        sparkleAdapter = new ActionThumbAdapter3(this, thumbSparkles);
        // The list gets no adapter here; btn_sticker or btn_sticker_sparkle sets it when pressed.
        stickerList.setLayoutManager(stickerLayoutManager);

        //filters
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ThreeDAdapter filterAdapter = new ThreeDAdapter(this);
        filterList.setLayoutManager(filterLayoutManager);
        filterList.setAdapter(filterAdapter);


        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                frameImage.setAlpha(i * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //touching the canvas deselects the stickers
        canvasLayout.setOnTouchListener(new View.OnTouchListener() {
            // Taking every sticker out of edit mode on a canvas touch hides their edit state.
            // Returning false does not consume the event.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                if (selectedTextSticker != null) {
                    selectedTextSticker.setInEdit(false);
                }
                return false;
            }
        });

    }

    //save final image
    private File saveLayoutAsImage(EditPhotoActivityfffff activity, FrameLayout layout) {

        // Returns null if the folder can't be made or the PNG can't be written; btn_save then
        // shows "Not saved".
        File ImageFile = null;

        //make folder if not exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getString(R.string.save_folder_name));
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }

        // The name is the current time in milliseconds plus ".png", so each save writes a new
        // file.
        String filePath = folder.getPath() + File.separator + System.currentTimeMillis() + ".png";
        ImageFile = new File(filePath);
        //create a bitmap of the view

        Bitmap returnedBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // An ARGB_8888 bitmap starts fully transparent, so the background, or white when there is
        // none, fills it before the children are drawn.
        Drawable bgDrawable = layout.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Draws the layout and all its child views onto the bitmap.
        layout.draw(canvas);

        savedBitmap = returnedBitmap;
        //write the bitmap to the file
        try {
            ImageFile.createNewFile();
            FileOutputStream ostream = new FileOutputStream(ImageFile);
            // PNG is lossless, so the quality value 100 has no effect.
            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            ostream.flush();
            ostream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }

        // scan the image so it show up in the gallery
        String scannedFleUrl = ImageFile.getAbsolutePath();

        try {
            // Asks the media scanner to index the file so it shows up in the gallery; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(activity, new String[]{scannedFleUrl}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }

        return ImageFile;

    }

    /**
     * Decodes files in the order AssetManager.list returns them. A file that can't be opened or
     * decoded still adds an entry, so indices stay in step with the file list. A listing failure
     * returns what was loaded so far.
     */
    private List<Bitmap> loadAssetBitmaps(String path) {
        List<Bitmap> frameBitmaps = new ArrayList<>();
        AssetManager manager = getAssets();
        try {
            String[] files = manager.list(path);

            for (int i = 0; i < files.length; i++) {
                InputStream inputStream = null;
                try {
                    inputStream = manager.open(path + "/" + files[i]);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                frameBitmaps.add(bitmap);
                if (inputStream != null) {
                    inputStream.close();
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return frameBitmaps;
    }


    /**
     * view must not be null, since it is dereferenced right after being stored.
     */
    public static void setSelectedSticker(StickerView view) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = view;
        selectedSticker.setInEdit(true);
    }

    /**
     * number picks the source list: 1 is stickers, 2 is rainbows and 3 is sparkles. Any other
     * value adds a sticker with no bitmap. position indexes the full-size list.
     */
    public final void addStickerToCanvas(int position, int number) {

        final StickerView sticker = new StickerView(this);


        if (number == 1) {
            sticker.setBitmap(stickers.get(position));
        } else if (number == 2) {
            sticker.setBitmap(rainbows.get(position));
        } else if (number == 3) {
            sticker.setBitmap(sparkles.get(position));
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The new sticker goes on top of the canvas and takes edit mode from any earlier one.
        canvasLayout.addView(sticker, params);
        setSelectedSticker(sticker);
        // Tapping a sticker moves edit mode to it. Its delete control removes only this sticker's
        // view.
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onEdit(StickerView view) {
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                selectedSticker.setInEdit(true);
            }

            @Override
            public void onDeleteClick() {
                canvasLayout.removeView(sticker);
            }
        });
    }


    @Override
    public void onClick(View view) {

        // Dispatches every button registered in onCreate.
        switch (view.getId()) {
            case R.id.btn_save:
                // Both kinds of sticker leave edit mode before the layout is drawn into the saved
                // image.
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }

                if (selectedTextSticker != null) {
                    selectedTextSticker.setInEdit(false);
                }

                // This local shadows the static canvasLayout and saves R.id.fmbitmap rather than
                // R.id.fl_canvas.
                FrameLayout canvasLayout = (FrameLayout) findViewById(R.id.fmbitmap);
                savedFile = saveLayoutAsImage(this, canvasLayout);
                // No file means the folder or the image could not be written.
                if (savedFile == null) {
                    Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
                    break;
                }

                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                // Either way, the save screen is opened with savedFile. When the first branch is
                // taken, it opens from the listener's onAdClosed() instead of from here.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent in = new Intent(this, saveImageActivityfffffff.class);
                    in.putExtra("image", savedFile);
                    startActivity(in);

                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_frame:
                // Each panel button hides the other panels and shows one. None of them shows
                // opacityBar; they only hide it.
                opacityBar.setVisibility(View.GONE);
                textList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                framesList.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_effect:
                opacityBar.setVisibility(View.GONE);
                framesList.setVisibility(View.GONE);
                textList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                filterList.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_abc:
                framesList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                textList.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sticker:
                framesList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                textList.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.VISIBLE);
                stickerList.setAdapter(stickerAdapter);
                break;
            case R.id.btn_text:
                Intent textIntent = new Intent(this, TextActivityffff.class);
                startActivity(textIntent);
                break;
            case R.id.btn_filter:
                Intent intent = new Intent(this, FilterImageActivityffffff.class);
                startActivity(intent);
                break;
            case R.id.btn_flip:
                if (!flipped) {
                    // A scaleX of -1 mirrors the photo left to right around its pivot.
                    photoImage.setScaleX(-1);
                    flipped = true;
                } else {
                    photoImage.setScaleX(1);
                    flipped = false;
                }
                break;
            case R.id.btn_rotate:
                // The angle keeps growing without wrapping: four presses give 360, which looks the
                // same as 0.
                photoImage.setRotation(rotation + 90);
                rotation += 90;
                break;

            case R.id.btn_sticker_sparkle:
                framesList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                textList.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.VISIBLE);
                // Shares stickerList with btn_sticker by swapping in the sparkle adapter.
                stickerList.setAdapter(sparkleAdapter);
                break;
        }

    }


}
