/*
 * Attaches a WebFragment made by newInstance and checks that its root WebView loads the given URL
 * with JavaScript and built-in zoom controls turned on.
 */
package com.dalvirio.surya.android.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Test
    public void newInstance_showsUrlWithJavaScriptAndZoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment fragment = WebFragment.newInstance("http://localhost/help.html");
        // commitNow runs the transaction at once, so onCreateView has run and getView returns the
        // WebView before the assertions.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The cast holds only because the fragment's root view is the WebView itself.
        WebView webView = (WebView) fragment.getView();
        assertEquals("http://localhost/help.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
    }
}
