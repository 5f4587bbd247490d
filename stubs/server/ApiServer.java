// Stand-in for the travel API server (on okhttp's mockwebserver). For each request it answers the
// file at the request's path (or that path plus ".json") under the data folder it was started on,
// 404 when there is none, and keeps the requests it got. start() points the one network setting,
// the system property BASE_URL_PROPERTY, at it on 127.0.0.1; every network stand-in sends there.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiServer {

    /** The base URL that requests go to instead of the hosts written in the code. */
    public static final String BASE_URL_PROPERTY = "travel.api.baseUrl";

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final File dataDir;

    private ApiServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts serving the data folder (none: every request is answered 404) and sets the base URL. */
    public static ApiServer start(File dataDir) throws IOException {
        ApiServer api = new ApiServer(dataDir);
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                api.requests.add(request);
                return api.answer(request);
            }
        });
        api.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(BASE_URL_PROPERTY, api.baseUrl());
        return api;
    }

    /**
     * The URL a network stand-in sends to for the URL the code built: with BASE_URL_PROPERTY set,
     * its scheme, host and port (and any path before the code's path) replace the code's; the path
     * and query stay. Without the setting, or for a URL that is not http(s), the URL is unchanged.
     */
    public static String route(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty() || url == null) return url;
        okhttp3.HttpUrl target = okhttp3.HttpUrl.parse(base);
        okhttp3.HttpUrl given = okhttp3.HttpUrl.parse(url);
        if (target == null || given == null) return url;
        String prefix = target.encodedPath();
        if (prefix.endsWith("/")) prefix = prefix.substring(0, prefix.length() - 1);
        return given.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath(prefix + given.encodedPath()).build().toString();
    }

    public String baseUrl() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** The requests received so far, oldest first. */
    public List<RecordedRequest> requests() {
        return requests;
    }

    public void shutdown() throws IOException {
        System.clearProperty(BASE_URL_PROPERTY);
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (dataDir != null) {
            for (File file : new File[]{new File(dataDir, path), new File(dataDir, path + ".json")}) {
                if (file.isFile()) {
                    try {
                        return new MockResponse().setResponseCode(200)
                                .setHeader("Content-Type", "application/json; charset=utf-8")
                                .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                    }
                }
            }
        }
        return new MockResponse().setResponseCode(404);
    }
}
