/*
 * Home screen that lets the user take or pick a photo, crops it with UCrop and opens the editor.
 * It also offers share, store and saved-work buttons and a grid of other apps fetched over the
 * network. onCreate loads a banner and an interstitial ad, then runs initViews only once storage
 * and camera permissions are granted, so no button responds before that. The start dialog hands
 * off to PhotoSourceListener. onActivityResult routes the result through cropImage, stores the
 * crop in public statics, and reaches the editor directly or through the ad's close callback.
 */
package com.briledor.mobilephotoframe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;
import com.briledor.mobilephotoframe.MyCreation.MyCreationActivityfffffff;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityfffff extends AppCompatActivity {

    /**
     * Set from the crop result before the editor starts; it is held in a public static field
     * rather than put into the Intent that opens the editor.
     */
    public static Bitmap croppedBitmap;
    /**
     * URI of the cropped file in the cache directory, set together with croppedBitmap.
     */
    public static Uri photoUri;
    ImageView startButton, shareButton, moreButton, workButton;
    LinearLayout gridLayout;
    GridView moreAppsGrid;
    ImageView logoView;

    /**
     * Endpoint for the app list; the response must be a JSON object holding a DATA array.
     */
    String moreAppsUrl = "http://apps.example/appAdmin/api/MoreApp/get_photography.php";
    /**
     * Filled by loadMoreApps and handed by reference to the grid's adapter, so grid positions
     * index into this list.
     */
    List<AppInfo> appList = new ArrayList<>();

    /**
     * Camera thumbnail, kept only until it is inserted into the MediaStore.
     */
    Bitmap photoBitmap;

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Initialized before either ad is loaded.
        MobileAds.initialize(this, getString(R.string.app_id));

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Prepare the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial2));
        // Loading starts now so the ad can be ready by the time a crop finishes, when isLoaded is
        // checked.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // reload the ad and continue to the editor
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // When a crop ends with the ad shown, the editor is launched only from here.
                Intent intent = new Intent(MainActivityfffff.this, EditPhotoActivityfffff.class);
                startActivity(intent);
            }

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
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        //-----------------------------------------------------------------------------------------
        // for android 6.0 and above
        // ----------------------------------------------------------------------------------------
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions must already be granted to skip the prompt; the request code
            // 100 is the one onRequestPermissionsResult matches.
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
                initViews();
            else {
                // Until the user answers, initViews has not run and the buttons have no listeners.
                requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA},
                        100);
            }
        } else {
            //-----------------------------------------------------------------------------------------
            // for below android 6.0
            // ----------------------------------------------------------------------------------------
            initViews();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 100: {

                // An interrupted request delivers empty results, which counts as not granted.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    initViews();
                } else {
                    // A denial prompts again with the same code, so this repeats until all three
                    // permissions are granted.
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA},
                            100);
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Binds the views and wires every click listener; it runs only once the permissions are in
     * place.
     */
    private void initViews() {

        gridLayout = findViewById(R.id.grid_lay);
        logoView = findViewById(R.id.logo);
        moreAppsGrid = findViewById(R.id.grid_More_Apps);
        startButton = findViewById(R.id.btn_start);
        shareButton = findViewById(R.id.btn_share);
        moreButton = findViewById(R.id.btn_more);
        workButton = findViewById(R.id.btn_work);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only CAMERA is checked here; on Android 6.0 and above, initViews could not
                    // have run without the storage grants as well.
                    int result = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
                    if (result == PackageManager.PERMISSION_GRANTED) {

                        // These labels must match the strings PhotoSourceListener compares
                        // against, or a choice does nothing.
                        final CharSequence[] options = {"Choose From Gallery", "Take Photo", "Cancel"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityfffff.this);
                        builder.setTitle("Select Option");
                        // The listener starts the gallery or the camera with request code 123 or
                        // 12, which onActivityResult handles.
                        builder.setItems(options, new PhotoSourceListener(MainActivityfffff.this, options));
                        builder.show();
                    } else Toast.makeText(MainActivityfffff.this, "Camera Permission error", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any failure here, including one from the dialog, shows the same permission
                    // toast.
                    Toast.makeText(MainActivityfffff.this, "Camera Permission error", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        // share the app
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any exception is ignored, so a share that cannot start simply does nothing.
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.package_name));
                    String shareMessage = "\nLet me recommend you this application\n";
                    // The store link is built from the package_name string resource, which also
                    // fills the subject.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getString(R.string.package_name) + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        // open the developer's page in the store
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens the store's developer page named by the consol_name string; unlike share,
                // this call is not wrapped in a try.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.consol_name))));
            }
        });

        // open the saved creations
        workButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent1 = new Intent(MainActivityfffff.this, MyCreationActivityfffffff.class);
                startActivity(intent1);
            }
        });


        // open the link of the selected app
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with appList because the adapter renders this same list.
                String url = appList.get(position).link;
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        // With no connection, the logo is shown instead and the app list is never requested.
        if (isNetworkAvailable()) {
            logoView.setVisibility(View.GONE);
            gridLayout.setVisibility(View.VISIBLE);
            loadMoreApps();
        } else {
            logoView.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call fetches the list and appends to appList, so calling it twice would duplicate
     * entries.
     */
    private void loadMoreApps() {

        // Volley delivers the response on the main thread, so the grid can be updated directly
        // here.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObj) {


                try {

                    // getJSONArray and getString throw JSONException on a missing key; the loop
                    // then stops, but the entries added so far are kept.
                    JSONArray jArray = jsonObj.getJSONArray("DATA");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject = jArray.getJSONObject(i);

                        String app_name = jObject.getString("app_name");
                        String app_logo_link = jObject.getString("app_logo_link");
                        String app_link = jObject.getString("app_link");

                        AppInfo appInfo = new AppInfo();
                        appInfo.name = app_name;
                        appInfo.logoUrl = app_logo_link;
                        appInfo.link = app_link;

                        appList.add(appInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is set even after a parse error, possibly with an empty list.
                MoreAppsAdapter apAdapter = new MoreAppsAdapter(MainActivityfffff.this, appList);
                moreAppsGrid.setAdapter(apAdapter);

            }
        };
        // Network errors are ignored, and the grid stays empty.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error1) {
            }
        };

        // With no request body, this constructor sends a GET.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(moreAppsUrl, listener, errorListener);

        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(jsObjRequest);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Requests 12 and 123 are matched before resultCode is read; only the crop branch requires
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12) {
            try {
                // The camera intent carries no output URI, so the result is a small thumbnail
                // under the "data" extra.
                photoBitmap = (Bitmap) data.getExtras().get("data");
                // insertImage saves the thumbnail to the device's image store and returns its URI
                // as a string, which becomes UCrop's input.
                Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photoBitmap, "Title", null));
                cropImage(tempUri);
            } catch (Exception e) {
                // If data or its extras are null, the exception lands here and nothing else
                // happens.
                e.printStackTrace();
            }
        } else if (requestCode == 123) {
            try {
                // The gallery picker returns the chosen image's content URI in data.
                Uri targetUri = data.getData();
                cropImage(targetUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop reports the URI of the written file, which is the cache file named in
            // cropImage.
            photoUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            try {
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't load the cropped image", Toast.LENGTH_SHORT).show();
                // Returning here stops the editor from opening without an image.
                return;
            }
            // If the ad is shown, its onAdClosed callback starts the editor instead.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(this, EditPhotoActivityfffff.class));
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Any request code that comes back with UCrop's error result shows the error's text.
            Toast.makeText(this, String.valueOf(data.getSerializableExtra(UCrop.EXTRA_ERROR)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * UCrop starts with request code UCrop.REQUEST_CROP, so its result comes back to
     * onActivityResult.
     */
    private void cropImage(Uri uri) {
        // The output file name is fixed, so each crop overwrites the previous one in the cache
        // directory.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage")))
                .start(this);
    }

}
