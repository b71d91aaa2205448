package com.briledor.mobilephotoframe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the more-apps request, holding the screen it hides the grid on.
 */
final class saveImageActivityfffffff$6 implements Response.ErrorListener {
    final saveImageActivityfffffff activity;

    saveImageActivityfffffff$6(saveImageActivityfffffff activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // 8 is View.GONE, so a failed request removes the more-apps section.
        this.activity.moreAppsLayout.setVisibility(8);
    }
}
