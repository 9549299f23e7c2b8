/*
 * Parses decoded text as a JSON object for the object callback, and parse errors go to onFailure.
 * Both callbacks default to doing nothing, so subclasses override only what they need.
 */
package com.selvavio.core.http.impl;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectResponseHandler extends TextResponseHandler {

    @Override
    public void onSuccess(String response) {
        try {
            onSuccess(new JSONObject(response));
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
