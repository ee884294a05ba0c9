/*
 * Runs a JDK HttpServer on a loopback port and sends HttpRequest calls to it. The handler routes
 * by path: /login sets a session cookie and returns two lines, /echo reports the method, the
 * request body length and the Cookie header it received, /moved answers 302, and anything else
 * gets 404. Reusing one HttpRequest object across calls shows what it carries from one response
 * into the next request.
 */
package com.dalvirio.surya.android.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Requests against a small HTTP server on this machine.
 */
public class HttpRequestTest {

    private HttpServer server;
    private String base;

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the actual port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "session=42");
                respond(exchange, 200, "line1\nline2\n");
            } else if (path.equals("/echo")) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                respond(exchange, 200, exchange.getRequestMethod() + " " + body.length + " "
                        + exchange.getRequestHeaders().getFirst("Cookie"));
            } else if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "/login");
                respond(exchange, 302, "moved");
            } else {
                respond(exchange, 404, "missing");
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops without delay, so each test's server releases its port.
        server.stop(0);
    }

    @Test
    public void get_joinsLinesAndCarriesCookie() throws IOException {
        HttpRequest request = new HttpRequest();
        assertEquals("line1line2", request.request(base + "/login", "GET"));
        assertEquals("GET 0 session=42", request.request(base + "/echo", "GET"));
        // The cookie goes only with the call right after the response that set it: /echo sets
        // none, so the third call sends none and getFirst yields null.
        assertEquals("GET 0 null", request.request(base + "/echo", "GET"));
    }

    @Test
    public void post_sendsEmptyFormAndReturnsResponse() throws IOException {
        assertEquals("POST 0 null", new HttpRequest().request(base + "/echo", "POST"));
    }

    @Test
    public void errorAndRedirect_throwOrReturnAsIs() throws IOException {
        HttpRequest request = new HttpRequest();
        assertThrows(IOException.class, () -> request.request(base + "/nothing", "GET"));
        // The 302 comes back as its own body, whereas following Location would have returned
        // "line1line2"; the 404 above raises IOException instead.
        assertEquals("moved", request.request(base + "/moved", "GET"));
    }
}
