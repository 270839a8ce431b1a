/*
 * The test chooses the server's answers by folder: the stubs/www folder serves the homepage with
 * 200, while an empty folder answers 404 to every path.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the web server that Exchange asks (www.transit-info.example), which can't be had
 * here. Serves the files under a folder: GET and HEAD answer 200 with the file, or 404 when there
 * is no such file. stubs/hosts points the host name at this machine.
 */
public final class TransitInfoServer {

	public static HttpServer start(final Path root, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
				boolean found = Files.isRegularFile(file);
				byte[] body = found ? Files.readAllBytes(file) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				boolean head = "HEAD".equals(exchange.getRequestMethod());
				exchange.sendResponseHeaders(found ? 200 : 404, head || !found ? -1 : body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					if (!head) {
						out.write(body);
					}
				}
			}
		});
		server.start();
		return server;
	}
}
