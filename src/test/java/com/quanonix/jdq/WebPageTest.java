/*
 * Starts the in-app web page with a URL, title and browse id, then checks the title and the loaded
 * URL. It then hands the page's download listener a file URL served by a local HTTP server. The
 * app saves the file into its cache, opens it through the file provider with a VIEW intent, closes
 * its progress dialog and reports the download to the backend with the browse id.
 */
package com.quanonix.jdq;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanonix.jdq.activity.X5WebViewActivity;
import com.quanonix.jdq.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the web page and a download from it. */
public class WebPageTest extends AppTestBase {

    @Test
    public void showsThePageAndOpensADownloadedFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class);
        intent.putExtra("url", "http://loan104.example/apply.html");
        intent.putExtra("title", "小额通");
        intent.putExtra("browse_id", "wp-7");
        X5WebViewActivity a = start(X5WebViewActivity.class, intent);
        assertEquals("小额通", ((TextView) a.findViewById(R.id.title)).getText().toString());
        WebView web = a.findViewById(R.id.web_view);
        // The web view's shadow records the last URL loaded into it.
        assertEquals("http://loan104.example/apply.html", shadowOf(web).getLastLoadedUrl());

        // the page links to a file; a small server in the test serves it with its length
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            // Only the length of 20000 matters here; the byte values repeat every 256.
            apk[i] = (byte) i;
        }
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            // Passing the length sets a fixed Content-Length, so the response announces 20000
            // bytes.
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/loan104.apk";
            // Calling the listener the activity registered acts as a tap on a download link in the
            // page, with the package-archive MIME type and the content length.
            shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/vnd.android.package-archive", apk.length);
            Intent[] open = new Intent[1];
            assertTrue(waitFor(() -> (open[0] = nextStarted()) != null));
            File file = new File(FileUtils.initCacheFile(a), "loan104.apk");
            // The cached file must hold all 20000 bytes.
            assertEquals(apk.length, file.length());
            assertEquals(Intent.ACTION_VIEW, open[0].getAction());
            // The data string is also the failure message, so a wrong URI shows up in the report.
            assertTrue(open[0].getDataString(), open[0].getDataString().startsWith("content://com.quanonix.jdq.fileprovider/"));
            assertTrue(open[0].getDataString().endsWith("/loan104.apk"));
            // the progress dialog came up and is closed
            assertNotNull(dialog().findViewById(R.id.progress_bar));
            assertFalse(dialog().isShowing());
        } finally {
            // The file server is stopped with no delay, even if an assert failed.
            files.stop(0);
        }
        // the download is reported with the browse id
        assertTrue(waitFor(() -> server.received("dzkj/browse/dowload").stream().anyMatch(r -> "wp-7".equals(r.get("id")))));
    }
}
