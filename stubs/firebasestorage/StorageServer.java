// Stand-in for Firebase Storage's download endpoint, a server that can't be had here: an HTTPS
// server on 127.0.0.1:443 that answers GET /v0/b/<bucket>/o/<url-encoded object path> with the
// file at <folder>/<decoded object path> and its Content-Length, or 404 when there is none.
// The build points firebasestorage.googleapis.com at this machine (a hosts file) and makes the
// self-signed certificate; the key store comes from javax.net.ssl.keyStore.
package firebasestorage;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StorageServer {
    private static final Pattern OBJECT = Pattern.compile("/v0/b/[^/]+/o/(.+)");

    public static HttpsServer start(File folder) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // getPath() decodes the escapes, %2F included, so the object path comes out whole.
            Matcher object = OBJECT.matcher(exchange.getRequestURI().getPath());
            File file = object.matches() ? new File(folder, object.group(1)) : null;
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                // Always PDF here, unlike Firebase Storage, which sends each object's stored
                // content type.
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
