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
import android.support.v7.app.c;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.a.a.a.n;
import com.a.a.p;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.briledor.mobilephotoframe.MyCreation.MyCreationActivityfffffff;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityfffff extends c {

    public static Bitmap croppedBitmap;
    public static Uri photoUri;
    ImageView startButton, shareButton, moreButton, workButton;
    LinearLayout gridLayout;
    GridView moreAppsGrid;
    ImageView logoView;

    String moreAppsUrl = "http://apps.example/appAdmin/api/MoreApp/get_photography.php";
    List<AppInfo> appList = new ArrayList<>();

    Bitmap photoBitmap;

    private AdView adView;
    private h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        Window window = getWindow();
        window.setFlags(1024, 1024);
        setContentView(R.layout.activity_main);
        f().a().c();
        i.a(this, getString(R.string.app_id));

        adView = findViewById(R.id.adView);

        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);

        // Prepare the interstitial ad
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.interstitial2));
        interstitialAd.a(new d_2.a_2().a());
        interstitialAd.a(new com.google.android.gms.ads.b_2() {
            @Override
            public void c() {
                // reload the ad and continue to the editor
                interstitialAd.a(new d_2.a_2().a());
                Intent intent = new Intent(MainActivityfffff.this, EditPhotoActivityfffff.class);
                startActivity(intent);
            }

            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void b() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });

        //-----------------------------------------------------------------------------------------
        // for android 6.0 and above
        // ----------------------------------------------------------------------------------------
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
                initViews();
            else {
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
                    android.support.v4.app.a_2.a(this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA});
                }

                break;
            }
            default:
                break;
        }
    }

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
                    int result = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
                    if (result == PackageManager.PERMISSION_GRANTED) {

                        final CharSequence[] options = {"Choose From Gallery", "Take Photo", "Cancel"};
                        android.support.v7.app.b.a_2 builder = new android.support.v7.app.b.a_2(MainActivityfffff.this);
                        builder.a("Select Option");
                        // list items and their click listener go straight into the builder's parameters
                        builder.a.v = options;
                        builder.a.x = new PhotoSourceListener(MainActivityfffff.this, options);
                        builder.b();
                    } else Toast.makeText(MainActivityfffff.this, "Camera Permission error", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(MainActivityfffff.this, "Camera Permission error", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        // share the app
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.package_name));
                    String shareMessage = "\nLet me recommend you this application\n";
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
                String url = appList.get(position).link;
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        if (isNetworkAvailable()) {
            logoView.setVisibility(View.GONE);
            gridLayout.setVisibility(View.VISIBLE);
            loadMoreApps();
        } else {
            logoView.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.GONE);
        }
    }

    private void loadMoreApps() {

        p.b listener = new p.b() {
            @Override
            public void a(Object jObj) {

                JSONObject jsonObj = (JSONObject) jObj;

                try {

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
                MoreAppsAdapter apAdapter = new MoreAppsAdapter(MainActivityfffff.this, appList);
                moreAppsGrid.setAdapter(apAdapter);

            }
        };
        p.a_2 errorListener = new p.a_2() {
            @Override
            public void a(com.a.a.u error1) {
            }
        };

        com.a.a.a.k jsObjRequest = new com.a.a.a.k(moreAppsUrl, listener, errorListener);

        n.a(this).a(jsObjRequest);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12) {
            try {
                photoBitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photoBitmap, "Title", null));
                cropImage(tempUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 123) {
            try {
                Uri targetUri = data.getData();
                cropImage(targetUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            photoUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            try {
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't load the cropped image", Toast.LENGTH_SHORT).show();
                return;
            }
            if (interstitialAd.a.a()) {
                interstitialAd.a.c();
            } else {
                startActivity(new Intent(this, EditPhotoActivityfffff.class));
            }
        } else if (resultCode == 96) {
            Toast.makeText(this, String.valueOf(data.getSerializableExtra("com.yalantis.ucrop.Error")), Toast.LENGTH_SHORT).show();
        }
    }

    private void cropImage(Uri uri) {
        com.yalantis.ucrop.b_2.a(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage")))
                .a(this);
    }

}
