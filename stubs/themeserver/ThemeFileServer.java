/*
 * Stand-in for the theme file server (the real storage host named in the app is not reachable).
 * A small HTTP file server on 127.0.0.1 that serves the plain placeholder files of
 * stubs/themeserver/files by GET, each at its own path (a theme's folder holds its thumbnail and
 * animation in its own colour; the shared sound and font; the battery alarm's sound), and 404 for
 * anything else.
 * start() publishes its address in the system property "theme.server", the setting by which the
 * app's fetches of its storage and media hosts (download.ThemeRepository) come here.
 */
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ThemeFileServer {

    public static final String SETTING = "theme.server";

    private final HttpServer server;
    private final File root;

    private ThemeFileServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Serves root on a free port of 127.0.0.1 and points the setting at it. */
    public static ThemeFileServer start(File root) throws IOException {
        ThemeFileServer fileServer = new ThemeFileServer(root, 0);
        System.setProperty(SETTING, fileServer.address());
        return fileServer;
    }

    /** The placeholder files beside this source, from the project's root. */
    public static ThemeFileServer start() throws IOException {
        return start(new File("stubs/themeserver/files"));
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(SETTING);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getPath().startsWith(root.getPath() + File.separator);
        if (!found) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java themeserver.ThemeFileServer [port] [folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File root = new File(args.length > 1 ? args[1] : "stubs/themeserver/files");
        System.out.println("theme files served at " + new ThemeFileServer(root, port).address());
    }
}
