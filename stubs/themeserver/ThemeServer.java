// Stand-in for the call-theme catalogue server, which cannot be had here. It answers the JSON POST
// that ServiceCallFunction sends to AppManage.app_colorCallApi with the catalogue of a folder, and
// serves that folder's files to DownloadFunction and the gallery's image loads:
//   <folder>/videos/<category>/<name>.mp4, its thumbnail <folder>/videos/<category>/thum/<name>.jpg
//   <folder>/images/<n>.jpg (n = 1, 2, ...), its thumbnail <folder>/images/thum/<n>.jpg
// It is not part of the app. Start it by hand (the app's default setting points at this port):
//   java stubs/themeserver/ThemeServer.java [port, default 8765] [folder, default stubs/themeserver/themes]
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ThemeServer {
    public final HttpServer server;
    public final File folder;

    ThemeServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Listens on 127.0.0.1 (port 0 takes a free one) and answers from the folder. */
    public static ThemeServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemeServer themes = new ThemeServer(server, folder.getCanonicalFile());
        server.createContext("/", themes::handle);
        server.start();
        return themes;
    }

    /** The value for app_colorCallApi. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/colorcall";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/colorcall")) {
                if (!exchange.getRequestMethod().equals("POST")) {
                    send(exchange, 405, "text/plain", new byte[0]);
                    return;
                }
                exchange.getRequestBody().readAllBytes();
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                send(exchange, 200, "application/json", catalogue(base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(folder, path).getCanonicalFile();
            if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String type = file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /**
     * success, cache (the catalogue's version: its newest file time in seconds), url and list (each
     * category with the thumbnail names of its videos), imgUrl and imgCnt (the numbered pictures).
     */
    String catalogue(String base) {
        StringBuilder list = new StringBuilder("{");
        for (File category : sorted(new File(folder, "videos"))) {
            if (list.length() > 1) list.append(',');
            list.append(quote(category.getName())).append(":[");
            File[] thumbs = sorted(new File(category, "thum"));
            for (int i = 0; i < thumbs.length; i++) {
                list.append(i > 0 ? "," : "").append(quote(thumbs[i].getName()));
            }
            list.append(']');
        }
        list.append('}');
        int imgCnt = 0;
        while (new File(folder, "images/" + (imgCnt + 1) + ".jpg").isFile()) imgCnt++;
        return "{\"success\":1,\"cache\":" + (newest(folder) / 1000) + ",\"url\":" + quote(base + "/videos")
                + ",\"list\":" + list + ",\"imgUrl\":" + quote(base + "/images") + ",\"imgCnt\":" + imgCnt + "}";
    }

    static File[] sorted(File dir) {
        File[] files = dir.listFiles(f -> !f.getName().startsWith("."));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    static long newest(File file) {
        long time = file.lastModified();
        for (File child : sorted(file)) time = Math.max(time, newest(child));
        return time;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        ThemeServer themes = start(port, new File(args.length > 1 ? args[1] : "stubs/themeserver/themes"));
        System.out.println("Theme catalogue at " + themes.apiUrl() + " from " + themes.folder);
    }
}
