/*
 * STAND-IN for the Last.fm web service (http://ws.audioscrobbler.com/2.0/) and for the internet probe
 * (http://clients3.google.com/generate_204). Not part of the app.
 *
 * A small HTTP server on 127.0.0.1 that start() sets as the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so
 * the app's code and the lastfm-java client stay unchanged: every plain-http request reaches it as a proxy
 * request with an absolute URI, and it answers by host:
 *   clients3.google.com/generate_204  204, empty body (Content-Length: 0)
 *   ws.audioscrobbler.com/2.0/         Last.fm XML: album.getInfo (artist, album, api_key) and artist.getInfo
 *                                      (artist, api_key), read from the query string or a form-encoded POST body
 *   lastfm.stub/images/<file name>    the image files of the folder given to the constructor
 *   anything else                      404
 * Images: the folder holds "<artist>.<ext>" for artists and "<artist> - <album>.<ext>" for albums, ext being
 * jpg, jpeg or png; names are matched ignoring case. A found image is returned at every size (small, medium,
 * large, extralarge, mega) as http://lastfm.stub/images/<file name>. An unknown artist or album gets Last.fm's
 * failure (status="failed", error 6), a call without api_key error 10, another method error 3.
 *
 * Use from a test:  LastFmServer lastFm = new LastFmServer(imageDir); lastFm.start(); ... lastFm.stop();
 */
package com.wellelin.beater.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class LastFmServer {

    private static final String IMAGE_HOST = "lastfm.stub";
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png"};
    private static final String[] SIZES = {"small", "medium", "large", "extralarge", "mega"};

    private final File imageDir;
    private HttpServer server;

    public LastFmServer(File imageDir) {
        this.imageDir = imageDir;
    }

    /** Starts on a free port of 127.0.0.1 and makes it the JVM's HTTP proxy; returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
        return port;
    }

    /** Stops the server and clears the proxy properties. */
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getRawPath();
        if ("clients3.google.com".equals(host) && "/generate_204".equals(path)) {
            exchange.getResponseHeaders().set("Content-Length", "0");
            exchange.sendResponseHeaders(204, -1);
        } else if ("ws.audioscrobbler.com".equals(host) && "/2.0/".equals(path)) {
            Map<String, String> params = parse(uri.getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            answerApi(exchange, params);
        } else if (IMAGE_HOST.equals(host) && path.startsWith("/images/")) {
            File image = new File(imageDir, URLDecoder.decode(path.substring("/images/".length()), "UTF-8"));
            if (image.isFile() && image.getParentFile().equals(imageDir)) {
                byte[] body = Files.readAllBytes(image.toPath());
                exchange.getResponseHeaders().set("Content-Type", image.getName().endsWith("png") ? "image/png" : "image/jpeg");
                send(exchange, 200, body);
            } else {
                send(exchange, 404, new byte[0]);
            }
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private void answerApi(HttpExchange exchange, Map<String, String> p) throws IOException {
        String method = p.getOrDefault("method", "").toLowerCase();
        String artist = p.get("artist");
        String album = p.get("album");
        String xml;
        if (p.get("api_key") == null || p.get("api_key").isEmpty()) {
            xml = failure(10, "Invalid API key - You must be granted a valid key by last.fm");
        } else if ("album.getinfo".equals(method)) {
            File image = artist == null || album == null ? null : findImage(artist + " - " + album);
            xml = image == null ? failure(6, "Album not found")
                : ok("<album><name>" + esc(album) + "</name><artist>" + esc(artist) + "</artist>"
                    + "<url>http://www.last.fm/music/" + enc(artist) + "/" + enc(album) + "</url>"
                    + images(image) + "<listeners>0</listeners><playcount>0</playcount></album>");
        } else if ("artist.getinfo".equals(method)) {
            File image = artist == null ? null : findImage(artist);
            xml = image == null ? failure(6, "The artist you supplied could not be found")
                : ok("<artist><name>" + esc(artist) + "</name><url>http://www.last.fm/music/" + enc(artist) + "</url>"
                    + images(image) + "<streamable>0</streamable><stats><listeners>0</listeners>"
                    + "<playcount>0</playcount></stats></artist>");
        } else {
            xml = failure(3, "Invalid Method - No method with that name in this package");
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        send(exchange, xml.contains("status=\"ok\"") ? 200 : 400, xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The image file whose name without extension equals the given name, ignoring case; null if none. */
    private File findImage(String name) {
        File[] files = imageDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            for (String ext : IMAGE_EXTENSIONS) {
                if (f.isFile() && f.getName().equalsIgnoreCase(name + "." + ext)) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String images(File image) throws UnsupportedEncodingException {
        String url = "http://" + IMAGE_HOST + "/images/" + enc(image.getName());
        StringBuilder xml = new StringBuilder();
        for (String size : SIZES) {
            xml.append("<image size=\"").append(size).append("\">").append(esc(url)).append("</image>");
        }
        return xml.toString();
    }

    private static String ok(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<lfm status=\"ok\">" + content + "</lfm>\n";
    }

    private static String failure(int code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<lfm status=\"failed\"><error code=\"" + code + "\">"
            + esc(message) + "</error></lfm>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
