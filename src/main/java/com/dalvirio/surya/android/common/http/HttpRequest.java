/*
 * Sends one HTTP request per call over HttpURLConnection and returns the response body as a single
 * string. The instance carries state between calls. The Set-Cookie value of each response is sent
 * as the Cookie header of the next request, and responseCode keeps the last status read.
 */
package com.dalvirio.surya.android.common.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class HttpRequest {

    private String cookie;
    private String scheme;
    private int port;
    private int securePort;
    private int timeoutSeconds;
    /**
     * Stays -1 until a status is read; request resets it, so it remains -1 when the connection
     * fails before a status arrives.
     */
    private int responseCode = -1;

    public HttpRequest() {
        this("http");
    }

    private HttpRequest(String scheme) {
        this.scheme = scheme;
        this.port = 80;
        this.securePort = 443;
        this.timeoutSeconds = 5;
    }

    /**
     * Encode parameters.
     *
     * @return Encoded String
     */
    private static String encodeParams() {
        StringBuffer result = new StringBuffer();
        Iterator i = Collections.emptyMap().entrySet().iterator();
        Map.Entry entry;

        while (i.hasNext()) {
            entry = (Map.Entry) i.next();
            result.append((String) entry.getKey()).append("=").append((String) entry.getValue());
            result.append("&");
        }
        return result.toString();
    }

    /**
     * Read InputStream and get a response in String.
     *
     * @param stream InputStream
     * @return String
     */
    private static String readStream(InputStream stream) throws IOException {
        // Uses the platform default charset, and readLine drops line terminators, so a body "a\nb"
        // comes back as "ab".
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer response = new StringBuffer();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } finally {
            reader.close();
        }
        return response.toString();
    }

    public final String request(String url, String method) throws IOException {

        URL urlObject = new URL(url);

        String result;
        HttpURLConnection urlConnection = null;

        responseCode = -1;
        try {
            urlConnection = (HttpURLConnection) urlObject.openConnection();
            urlConnection.setAllowUserInteraction(false);
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setRequestMethod(method);
            urlConnection.setUseCaches(false);

            // Converts seconds to milliseconds, so the default of 5 gives 5000 ms for both
            // connecting and reading.
            urlConnection.setReadTimeout(timeoutSeconds * 1000);
            urlConnection.setConnectTimeout(timeoutSeconds * 1000);

            // This is a JVM-wide system property, so it affects every later connection in the
            // process, not just this one.
            System.setProperty("http.keepAlive", "false");

            if (cookie != null) {
                urlConnection.setRequestProperty("Cookie", cookie);
            }
            if (method.equals("POST")) {
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
            }

            urlConnection.connect();
            // doOutput is true only after the case-sensitive "POST" branch, so other methods send
            // no body.
            if (urlConnection.getDoOutput() && urlConnection.getDoInput()) {
                DataOutputStream out = new DataOutputStream(urlConnection.getOutputStream());

                out.writeBytes(encodeParams());
                out.flush();
                out.close();
            }

            responseCode = urlConnection.getResponseCode();
            // For error statuses getInputStream throws IOException, but responseCode already holds
            // the status.
            InputStream in = urlConnection.getInputStream();

            result = readStream(in);
            // Replaces the stored cookie. A response without Set-Cookie clears it, and when there
            // are several only the last value is kept.
            cookie = urlConnection.getHeaderField("Set-Cookie");
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }
}
