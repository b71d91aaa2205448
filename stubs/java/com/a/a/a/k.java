/*
 * Shim for Volley's JsonObjectRequest under its obfuscated name k, handing on to the real one.
 */
package com.a.a.a;

import com.a.a.p;
import com.a.a.u;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class k extends JsonObjectRequest {
    public k(String url, final p.b listener, final p.a_2 errorListener) {
        super(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new u(error));
            }
        });
    }
}
