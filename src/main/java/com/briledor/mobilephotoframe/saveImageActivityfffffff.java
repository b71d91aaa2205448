/*
 * Shows the photo just saved from the editing screen, a banner ad and, when a network connection
 * exists, a grid of other apps fetched as JSON from a remote endpoint. onCreate wires everything
 * in one pass: it loads the ad, draws the saved image, checks connectivity and only then starts
 * the request. The response fills the shared moreApps list and hands it to a grid adapter, while
 * the grid's click handler reads that same list by position to open each app's link. A failed
 * request or no connection hides the grid section, and onDestroy stops the request queue.
 */
package com.briledor.mobilephotoframe;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class saveImageActivityfffffff extends AppCompatActivity {
    ImageView saveImageButton;
    ImageView backButton;
    ImageView homeButton;
    GridView moreAppsGrid;
    LinearLayout moreAppsLayout;
    private AdView adView;
    /**
     * The response is expected to hold a "DATA" array whose entries carry app_name, app_logo_link
     * and app_link strings.
     */
    String photographyUrl = "https://www.photoapps.example/appAdmin/api/MoreApp/get_photography.php";
    /**
     * Filled only by the response callback and read by the click handler; grid positions index
     * straight into it, so its order must match what the adapter was given.
     */
    List<AppInfo> moreApps = new ArrayList<AppInfo>();
    /**
     * Created only when connected, so it stays null offline; onDestroy checks for that.
     */
    RequestQueue requestQueue;


    /**
     * The system back key starts the main screen as a new activity instead of popping this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(saveImageActivityfffffff.this, MainActivityfffff.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        getSupportActionBar().hide();

        // The ads SDK is initialised before the banner request is built and loaded.
        MobileAds.initialize(this, getString(R.string.app_id));
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        saveImageButton = (ImageView) findViewById(R.id.get_save_image);
        backButton = (ImageView) findViewById(R.id.back_activity);

        homeButton = (ImageView) findViewById(R.id.home);

        // Shows the bitmap held in a static field of the edit screen, so that screen must have set
        // it before this one starts.
        Glide.with(this).load(EditPhotoActivityfffff.savedBitmap).into(saveImageButton);

        moreAppsLayout = (LinearLayout) findViewById(R.id.grid_lay);
        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                // The position maps directly to a list entry: tapping the third tile opens
                // moreApps.get(2).link as a VIEW intent, and the system picks what handles it.
                Uri marketUri = Uri.parse(moreApps.get(position).link);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        marketUri);
                startActivity(marketIntent);
            }
        });
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test comes
        // first; offline, the section is hidden and no request is made.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {

            moreAppsLayout.setVisibility(View.VISIBLE);
            final String finalUrl = photographyUrl;
            (requestQueue = Volley.newRequestQueue(saveImageActivityfffffff.this)).add(new JsonObjectRequest(finalUrl, new Response.Listener<JSONObject>() {

                @Override
                public final void onResponse(JSONObject object) {

                    try {


                        // getJSONArray throws if "DATA" is missing, which skips the loop and
                        // leaves the list empty.
                        JSONArray array = object.getJSONArray("DATA");
                        for (int count = 0; count < array.length(); count++) {

                            JSONObject jsonObject = array.getJSONObject(count);

                            // A missing key throws and ends the loop early: if the third entry
                            // lacks "app_link", the first two apps stay in the list and the rest
                            // are dropped.
                            String appName = jsonObject.getString("app_name");
                            String appLogoLink = jsonObject.getString("app_logo_link");
                            String appLink = jsonObject.getString("app_link");

                            AppInfo moreAppApp = new AppInfo();

                            moreAppApp.name = appName;
                            moreAppApp.logoUrl = appLogoLink;
                            moreAppApp.link = appLink;
                            moreApps.add(moreAppApp);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Runs even after a parse failure, so the grid shows whatever entries were
                    // added, possibly none.
                    final MoreAppsAdapter mAdapter = new MoreAppsAdapter(saveImageActivityfffffff.this, moreApps);
                    moreAppsGrid.setAdapter(mAdapter);

                }
            }, new MoreAppsErrorListener(saveImageActivityfffffff.this)));


        } else {
            moreAppsLayout.setVisibility(View.GONE);
        }

        // Setting the listener again replaces the one registered above; both open the tapped app's
        // link.
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                Uri marketUri = Uri.parse(moreApps.get(position).link);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        marketUri);
                startActivity(marketIntent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow finishes this screen, unlike the system back key, which
                // starts the main screen.
                finish();

            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main screen on top of the stack without finishing this one.
                Intent getHomeButton = new Intent(saveImageActivityfffffff.this, MainActivityfffff.class);
                startActivity(getHomeButton);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The queue's worker threads end with the screen that started them.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * A static nested class holding an explicit activity reference; it reaches the activity's
     * layout field directly to hide the section.
     */
    static final class MoreAppsErrorListener implements Response.ErrorListener {
        final saveImageActivityfffffff activity;

        MoreAppsErrorListener(saveImageActivityfffffff activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A failed request removes the more-apps section.
            this.activity.moreAppsLayout.setVisibility(View.GONE);
        }
    }
}
