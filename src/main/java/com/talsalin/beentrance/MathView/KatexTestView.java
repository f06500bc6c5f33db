/*
 * Shows a text or formula as HTML inside a WebView, styled with the KaTeX stylesheets bundled in
 * the app's assets. The constructor reads colour, size, text, clickability and alignment from XML
 * attributes and passes each one to a setter. Every setter stores its value and calls
 * renderFormula, which rebuilds the whole page from the current fields and reloads it, but only
 * once displayText is non-null. Because of that guard, the first page load happens when the text
 * is set, and later setters reload the page with the new style.
 */
package com.talsalin.beentrance.MathView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.listeners.ThemeAttributes;

public class KatexTestView extends WebView {

    /**
     * Markup inserted into the page body as it is; while it is null, renderFormula loads nothing.
     */
    public String displayText;
    public int textColor;
    public int textSize;
    public String textPosition = "left";

    /**
     * setClickable always sets these two together, with one the inverse of the other.
     */
    public boolean clickable = false;
    public boolean notClickable = false;

    public KatexTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings are applied before any content is loaded, so JavaScript and file access are
        // already in effect for the first page.
        configureWebView();

        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                ThemeAttributes.themeAttributes,
                0, 0);

        try {
            // Indices into ThemeAttributes.themeAttributes, as read here: 0 clickable, 1 text, 2
            // colour, 3 alignment, 4 size, 5 background. Without a background attribute the view
            // is transparent.
            int backgraundColor = array.getInteger(5, ContextCompat.getColor(context, android.R.color.transparent));
            setBackgroundColor(backgraundColor);
            int defaultColor = ContextCompat.getColor(context, android.R.color.black);
            int textColor = array.getColor(2, defaultColor);
            setTextColor(textColor);

            // The default size of 18 is used as is; any other dimension is scaled down.
            float textSize = array.getDimension(4, 18);
            // A 32px dimension becomes 32 / 1.6 = 20, and 25px becomes 15.625, which is truncated
            // to 15.
            if (textSize != 18.0f) textSize = (int) (textSize / 1.6);
            setTextSize((int) textSize);
            // Text is set after colour and size, so the first rendered page already uses them.
            // Alignment is set afterwards and causes a second reload.
            setDisplayText(array.getString(1));
            setClickable(array.getBoolean(0, false));
            setTextPosition(array.getString(3));

        } catch (Exception e) {
            // An exception from any attribute read is logged, and the setters after it in the
            // block are skipped, leaving their fields at their defaults.
            Log.d("KatexView", new StringBuilder("Exception:").append(e.toString()).toString());
        }
    }

    private String getOfflineKatexConfig() {
        // Masks off the alpha byte and prints the RGB part as six hex digits, so 0xFF112233 gives
        // #112233.
        String hexColor = String.format("#%06X", (0xFFFFFF & this.textColor));
        Log.d("KatexView", "Hex Color:" + hexColor);
        // Builds the page by concatenation, putting the alignment, the textSize field in px and
        // the colour into an inline body style. It then replaces the {formula} placeholder with
        // displayText unescaped; renderFormula only calls this when displayText is non-null.
        return ("<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title>Auto-render test</title>\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1, maximum-scale=1\"/>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +
                "<style type='text/css'>body {text-align: " + this.textPosition + ";margin: 0px;padding: 0px;" + "font-size:" + textSize + "px;" + "color:" + hexColor + ";} " + "</style>" +
                "    </head>\n" +
                "    <body>\n" +
                "    {formula}\n" +
                "    </body>\n" +
                "</html>").replace("{formula}", displayText);
    }


    private void setDefaultTextColor(Context context) {
        textColor = ContextCompat.getColor(context, android.R.color.black);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void configureWebView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }


    public final void renderFormula() {
        if (displayText != null) {
            // The HTML is passed in directly rather than fetched, with about:blank as the history
            // entry.
            loadDataWithBaseURL("null", getOfflineKatexConfig(), "text/html", "UTF-8", "about:blank");
        }
    }

    public String getDisplayText() {
        return this.displayText;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouchEvent(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN. A clickable view fires its click listener on the
        // press and returns false, so the WebView's own touch handling does not run for that
        // event.
        if (this.clickable && ev.getAction() == 0) {
            callOnClick();
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Overrides View.setClickable without calling super. The view is always enabled, and the
        // web settings are reapplied on every call.
        setEnabled(true);
        this.clickable = clickable;
        this.notClickable = !clickable;
        configureWebView();
        invalidate();
    }

    public void setDisplayText(String text) {
        this.displayText = text;
        renderFormula();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        renderFormula();
    }

    public void setTextPosition(String textPosition) {
        this.textPosition = textPosition;
        renderFormula();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        renderFormula();
    }

    public void setViewBackgroundColor(int color) {
        setBackgroundColor(color);
        invalidate();
    }
}
