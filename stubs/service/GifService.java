package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the GIF service: a loopback HTTP server over a folder of .gif files. A GET of "/"
 * answers {"sources":[{"source":{"value":"<gif address>"}}, ...]}; a GET of "/<name>.gif" serves
 * that file.
 */
public class GifService implements HttpHandler {
    private final File folder;
    private HttpServer server;

    public GifService(File folder) {
        this.folder = folder;
    }

    /**
     * Starts on a free loopback port and returns the address to put in Constants.baseUrl.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (name.isEmpty()) {
            StringBuilder json = new StringBuilder("{\"sources\":[");
            File[] files = folder.listFiles((dir, file) -> file.endsWith(".gif"));
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                json.append(i == 0 ? "" : ",").append("{\"source\":{\"value\":\"http://localhost:")
                        .append(server.getAddress().getPort()).append('/').append(files[i].getName()).append("\"}}");
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (new File(folder, name).isFile() && !name.contains("/")) {
            body = Files.readAllBytes(new File(folder, name).toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/gif");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
