/*
 * Exercises the blocking ApacheHttpClientUtil and the reactive HttpClientUtils against a JDK
 * HttpServer bound to a free loopback port, started once for all tests and stopped at the end.
 * Because the echoed line and body come back as the reply, each assertion checks exactly what a
 * helper sent. Failure paths use the 500 path, a port with nothing listening, or an error reply,
 * and one test uses a raw socket to see that login closes its connection.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltevex.ulm2.base.common.utils.bo.HttpClientUtilsBO;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StreamUtils;

/**
 * Both HTTP helpers against a server on a loopback port that echoes "METHOD URI CONTENT-TYPE" and the
 * body; /fail answers 500 "boom", /login sets a cookie, /image answers bytes.
 */
class HttpClientTest {

    /**
     * Fixed bytes served at /image and compared byte for byte after getForImage copies them into
     * the servlet response.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
    private static HttpServer server;
    private static String url;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port; url is built from the bound address once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            // The echo is built first and then replaced for /fail and /image; /login keeps the
            // echo and only adds the cookie header.
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body).getBytes(StandardCharsets.UTF_8);
            if (path.equals("/fail")) {
                reply = "boom".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/image")) {
                reply = IMAGE;
            } else if (path.equals("/login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc123; Path=/");
            }
            // A fixed length sends Content-Length, so the client reads an exact body; only /fail
            // gets status 500.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /**
     * Uses the body as the failure message, so an unexpected reply shows up in the test output.
     */
    private static void assertReply(String expected, HttpClientUtilsBO reply) {
        assertTrue(reply.getSuccess(), reply.getBody());
        assertEquals(expected, reply.getBody());
    }

    @Test
    void blockingCallsSendTheirBodiesAndReportFailures() throws Exception {
        // more failed replies than the client's pool holds connections per host, then calls that succeed
        assertFalse(ApacheHttpClientUtil.postJsonForString(url + "/fail", "{}", null, null).getSuccess());
        assertFalse(ApacheHttpClientUtil.putJsonForString(url + "/fail", "{}", null, null).getSuccess());
        assertFalse(ApacheHttpClientUtil.getForString(url + "/fail", null).getSuccess());
        // A port with nothing listening must give a failed result, not an exception.
        assertFalse(ApacheHttpClientUtil.getForString("http://127.0.0.1:1/devices", null).getSuccess());

        Map<String, String> header = Collections.singletonMap("X-Token", "t1");
        // GET sends no body, so the echoed Content-Type is null; the X-Token header is sent but
        // not echoed.
        assertReply("GET /devices?page=1 null\n", ApacheHttpClientUtil.getForString(url + "/devices?page=1", header));
        assertReply("POST /devices application/json\n{\"id\":1}", ApacheHttpClientUtil.postJsonForString(url + "/devices", "{\"id\":1}", header, null));
        // The server decodes the body as UTF-8, so the 灯 in the expected text proves the JSON was
        // sent as UTF-8.
        assertReply("PUT /devices/1 application/json\n{\"name\":\"灯\"}", ApacheHttpClientUtil.putJsonForString(url + "/devices/1", "{\"name\":\"灯\"}", null, 5000));
        // The form map is URL-encoded with UTF-8 percent escapes.
        assertReply("POST /form application/x-www-form-urlencoded\nname=%E7%81%AF", ApacheHttpClientUtil.postMapForString(url + "/form", Collections.singletonMap("name", "灯"), 5000));
    }

    @Test
    void blockingUploadLoginAndImageReachTheServletResponse() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", 7);
        // The MockMultipartFile's own part name is not used; the field name comes from the third
        // argument and the file name from the original file name.
        HttpClientUtilsBO upload = ApacheHttpClientUtil.uploadMultipartFile(url + "/upload",
                Collections.singletonList(new MockMultipartFile("ignored", "lamps.txt", "text/plain", "lamp-1".getBytes())), "file", params);
        assertTrue(upload.getSuccess());
        assertTrue(upload.getBody().startsWith("POST /upload multipart/form-data; boundary="), upload.getBody());
        assertTrue(upload.getBody().contains("name=\"file\"; filename=\"lamps.txt\""), upload.getBody());
        assertTrue(upload.getBody().contains("lamp-1") && upload.getBody().contains("name=\"projectId\""), upload.getBody());
        for (int i = 0; i < 2; i++) { // as many failed uploads as the pool holds connections per host, then the image calls
            assertFalse(ApacheHttpClientUtil.uploadMultipartFile(url + "/fail", Collections.emptyList(), "file", params).getSuccess());
        }

        MockHttpServletResponse loginResponse = new MockHttpServletResponse();
        assertTrue(ApacheHttpClientUtil.login(url + "/login", "/home", Collections.singletonMap("user", "u"),
                null, loginResponse).getSuccess());
        // login copies the upstream Set-Cookie into the servlet response as an HttpOnly cookie and
        // redirects to the given page.
        assertEquals("/home", loginResponse.getRedirectedUrl());
        assertEquals("abc123", loginResponse.getCookie("SESSION").getValue());
        assertTrue(loginResponse.getCookie("SESSION").isHttpOnly());
        // A 500 from the login address reports failure.
        assertFalse(ApacheHttpClientUtil.login(url + "/fail", "/home", Collections.singletonMap("user", "u"),
                null, new MockHttpServletResponse()).getSuccess());

        MockHttpServletResponse imageResponse = new MockHttpServletResponse();
        // getForImage returns a plain boolean and writes the bytes straight into the response.
        assertTrue(ApacheHttpClientUtil.getForImage(url + "/image", imageResponse, null, 5000));
        assertArrayEquals(IMAGE, imageResponse.getContentAsByteArray());
        assertFalse(ApacheHttpClientUtil.getForImage(url + "/fail", new MockHttpServletResponse(), null, 5000));
    }

    @Test
    void loginClosesTheConnectionOfItsOwnClient() throws Exception {
        // A ServerSocket with a backlog of one answers a bare 200 with no body, then reads until
        // end of stream. The future is true only if the client closes its side within the 3-second
        // read timeout, and false on a timeout or any other IO error.
        try (ServerSocket loginServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Boolean> closedByClient = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = loginServer.accept()) {
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    socket.setSoTimeout(3000);
                    while (socket.getInputStream().read() != -1) {
                        // the request, then the end of the stream once the client closes the connection
                    }
                    return true;
                } catch (IOException e) {
                    return false;
                }
            });
            assertTrue(ApacheHttpClientUtil.login("http://127.0.0.1:" + loginServer.getLocalPort() + "/login", "/home",
                    Collections.singletonMap("user", "u"), null, new MockHttpServletResponse()).getSuccess());
            // Waits up to 10 seconds; true means the client side closed the connection.
            assertTrue(closedByClient.get(10, TimeUnit.SECONDS));
        }
    }

    @Test
    void reactiveCallsSendTheirBodiesAndReturnTheErrorBody() {
        // This helper adds ;charset=UTF-8 to the JSON Content-Type, unlike the blocking one.
        assertReply("POST /devices application/json;charset=UTF-8\n{\"id\":1}", HttpClientUtils.PostJson(Collections.singletonMap("id", 1), url + "/devices"));
        assertReply("GET /devices null\n", HttpClientUtils.get(url + "/devices"));
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("name", "lamp 1");
        // Here the space is encoded as + in the form body.
        assertReply("POST /form application/x-www-form-urlencoded;charset=UTF-8\nname=lamp+1", HttpClientUtils.postMapForString(url + "/form", form));

        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name by default; overriding getFilename makes the part go
        // out as a file named lamps.txt.
        parts.add("file", new ByteArrayResource("lamp-1".getBytes()) {
            @Override
            public String getFilename() {
                return "lamps.txt";
            }
        });
        parts.add("projectId", "7");
        HttpClientUtilsBO upload = HttpClientUtils.uploadFile(url + "/upload", parts);
        assertTrue(upload.getSuccess());
        assertTrue(upload.getBody().contains("name=\"file\"; filename=\"lamps.txt\"") && upload.getBody().contains("lamp-1"), upload.getBody());

        HttpClientUtilsBO failed = HttpClientUtils.get(url + "/fail");
        assertFalse(failed.getSuccess());
        // On failure the reactive get still returns the error reply's body along with success
        // false.
        assertEquals("boom", failed.getBody());
        assertFalse(HttpClientUtils.PostJson(Collections.emptyMap(), url + "/fail").getSuccess());
    }
}
