package com.tormevex.maidassist.translation;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.MainApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Translation calls used from the screens' background tasks. Both block until the service at
 * the translate_url setting answers, so they must run off the main thread.
 */
public class AsyncTaskForTranslate {

    /**
     * Translates text from srcCode to dstCode with the Google-style protocol and returns the
     * joined segments. On any failure the text comes back unchanged.
     */
    public static String translationGoogleApi(String srcCode, String dstCode, String text) {
        try {
            String url = baseUrl() + "translate_a/single?client=gtx&sl=" + URLEncoder.encode(srcCode, "UTF-8")
                    + "&tl=" + URLEncoder.encode(dstCode, "UTF-8")
                    + "&dt=t&q=" + URLEncoder.encode(text, "UTF-8");
            // The answer looks like [[["translated","source",...], ...], null, "src"]: the first
            // element of each segment is one piece of the translation.
            JSONArray segments = new JSONArray(get(url)).getJSONArray(0);
            StringBuilder translated = new StringBuilder();
            for (int i = 0; i < segments.length(); i++) {
                translated.append(segments.getJSONArray(i).getString(0));
            }
            return translated.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * Translates text from srcCode to dstCode with the MyMemory protocol and returns
     * responseData.translatedText, which also carries the service's error texts. On any failure
     * the text comes back unchanged.
     */
    public static String translationSimple(String srcCode, String dstCode, String text) {
        try {
            String url = baseUrl() + "api/get?q=" + URLEncoder.encode(text, "UTF-8")
                    + "&langpair=" + URLEncoder.encode(srcCode + "|" + dstCode, "UTF-8");
            JSONObject json = new JSONObject(get(url));
            return json.getJSONObject("responseData").getString("translatedText");
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    static String baseUrl() {
        return MainApplication.getContext().getString(R.string.translate_url);
    }

    /**
     * Body of a GET answered with 200, read as UTF-8; any other status throws.
     */
    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
