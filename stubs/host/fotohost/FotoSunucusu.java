/*
 * Stand-in for the photo host that res/raw/cor.json names: a small static file server on 127.0.0.1
 * serving the files in stubs/photos by file name. baslat() points the JVM's http proxy setting at
 * it, so the app's http requests for any host reach it unchanged.
 */
package fotohost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FotoSunucusu {

    public static synchronized void baslat() throws IOException {
        if (System.getProperty("http.proxyHost") != null) {
            return;
        }
        Path klasor = Paths.get("stubs/photos").toAbsolutePath();
        HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sunucu.createContext("/", istek -> {
            Path dosya = klasor.resolve(Paths.get(istek.getRequestURI().getPath()).getFileName().toString());
            if (!dosya.startsWith(klasor) || !Files.isRegularFile(dosya)) {
                istek.sendResponseHeaders(404, -1);
            } else {
                byte[] veri = Files.readAllBytes(dosya);
                // No image type: the JVM would hand URL.getContent() an ImageProducer where Android
                // gives the stream.
                istek.getResponseHeaders().set("Content-Type", "application/octet-stream");
                istek.sendResponseHeaders(200, veri.length);
                try (OutputStream out = istek.getResponseBody()) {
                    out.write(veri);
                }
            }
            istek.close();
        });
        sunucu.setExecutor(null);
        sunucu.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sunucu.getAddress().getPort()));
    }
}
