package com.tormevex.maidassist.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Stores string lists in the default SharedPreferences. Each list is saved as a JSON array, so
 * the order and every item are kept, including items with commas, empty strings and nulls.
 */
public class TinyDB {

    SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Saves the list under the key, replacing any list saved there before.
     */
    public void putListString(String key, ArrayList<String> list) {
        JSONArray array = new JSONArray();
        for (String item : list) {
            array.put(item);
        }
        preferences.edit().putString(key, array.toString()).commit();
    }

    /**
     * The list saved under the key, or an empty list when none is.
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String saved = preferences.getString(key, null);
        if (saved == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
