/*
 * Tests APIClient against a local HTTP server, a hand-built response and bad base URLs. The base
 * URL is read from the "pdfeditor.api.baseUrl" system property, which clearBaseUrl removes after
 * each test.
 */
package com.vallero.pdfeditorfree.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.vallero.pdfeditorfree.appserver.AppListServer;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;

public class APIClientTest {
    private static final String BASE_URL = "pdfeditor.api.baseUrl";

    @After
    public void clearBaseUrl() {
        System.clearProperty(BASE_URL);
    }

    @Test
    public void getsAtMostCountAppsFromTheServerStandIn() throws Exception {
        // Port 0 lets the system pick a free port, and the test reads the real port back from the
        // server's address. The server answers from the given JSON file.
        HttpServer server = AppListServer.start(0, "stubs/com/vallero/pdfeditorfree/appserver/apps.json");
        try {
            System.setProperty(BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // Asking for "2" must give exactly the first two apps, in the file's order.
            AppList appList = APIClient.getClient().create(APIInterface.class).doGetAppList("2").execute().body();
            assertEquals(2, appList.getDATA().size());
            assertEquals("Note Keeper", appList.getDATA().get(0).getName());
            assertEquals("Photo Scanner", appList.getDATA().get(1).getName());
        } finally {
            // In finally, so a failed assertion still stops the server at once.
            server.stop(0);
        }
    }

    @Test
    public void decodesBodyInItsContentTypeCharset() {
        // The body bytes are c, a, f and 0xE9. Read with the ISO-8859-1 charset from the content
        // type, 0xE9 is é; read as UTF-8, that lone byte would not be valid.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/plain; charset=ISO-8859-1"), new byte[] {'c', 'a', 'f', (byte) 0xE9}))
                .build();
        assertEquals("caf\u00e9", APIClient.getResponseString(response));
    }

    @Test
    public void rejectsUnparsableOrUnslashedBaseUrl() {
        // Each case pairs a base URL with the exact IllegalArgumentException message getClient
        // must throw: one for a URL that cannot be parsed, one for a URL not ending in a slash.
        String[][] cases = {{"not a url", "Illegal URL: not a url"},
                {"http://127.0.0.1/api", "baseUrl must end in /: http://127.0.0.1/api"}};
        for (String[] urlAndMessage : cases) {
            System.setProperty(BASE_URL, urlAndMessage[0]);
            try {
                APIClient.getClient();
                // The URL is passed as the failure message, so a case that wrongly builds a client
                // is named in the report.
                fail(urlAndMessage[0]);
            } catch (IllegalArgumentException e) {
                assertEquals(urlAndMessage[1], e.getMessage());
            }
        }
    }
}
