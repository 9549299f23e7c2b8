/*
 * Parses the decoded text response as a JSON array and passes it to the abstract array callback,
 * while malformed JSON goes straight to onFailure.
 */
package com.selvavio.core.http.impl;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayResponseHandler extends TextResponseHandler {

    @Override
    public void onSuccess(String response) {
        try {
            onSuccess(new JSONArray(response));
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    public abstract void onSuccess(JSONArray response);
}
