/*
 * Serves the app's HTTP APIs on loopback from the JSON files of a data folder. One root handler
 * wraps each request in a Call and offers it to each Handler in list order until one answers; if
 * none does it replies 404, and a runtime failure gives a bare 500. The same handlers run over
 * plain HTTP and over TLS with the key of tls.p12, and both servers share one pool of daemon
 * threads. startForApp starts on free ports, then installs a default ProxySelector that sends the
 * fixed app address to the plain port, and the TLS port's address through a local CONNECT relay,
 * and makes this JVM's https connections trust that key. stop closes both servers and the relay
 * socket.
 */
package com.telmebex.stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Backend stand-in: a small working server for the app's Retrofit APIs (the airline's backend and its
 * PingFederate-style sign-in server can't be had here). JDK HTTP server, one handler per API interface,
 * answers computed from the request and the editable JSON files in stubs/backend/data.
 *
 * The app's base-URL settings (string resources) name {@link #APP_ADDRESS}. Run alone, the server listens
 * there; tests and the start command start it on a free port and route that address to it ({@link #startForApp()}).
 */
public final class BackendServer {
    /** The address that the app's base-URL settings name (127.0.0.1:8089). */
    public static final String APP_HOST = "127.0.0.1";
    public static final int APP_PORT = 8089;
    public static final String APP_ADDRESS = "http://" + APP_HOST + ":" + APP_PORT + "/";
    /**
     * The older login's sign-in server (https://127.0.0.1:8443/auth/): AppAuth, which it goes through, only opens
     * https connections. Same handlers, over TLS with the self-signed key of stubs/backend/tls.p12.
     */
    public static final int APP_TLS_PORT = 8443;

    private final HttpServer server;
    private final HttpsServer tls;
    private final ExecutorService executor;
    private ServerSocket tunnel;
    private final List<Handler> handlers;
    private final Store store;

    private BackendServer(HttpServer server, HttpsServer tls, Store store) {
        this.server = server;
        this.tls = tls;
        this.store = store;
        this.handlers = List.of(
                new ReservationApiHandler(store),
                new TripServiceHandler(store),
                new SeatMapApiHandler(store),
                new AncillaryOffersServiceHandler(store),
                new BaggageEventsApiHandler(store),
                new MishandledBaggageApiHandler(store),
                new FlightReadinessServiceHandler(store),
                new NotificationApiHandler(store),
                new MetadataApiHandler(store),
                new SpecialsFeedApiHandler(store),
                new StaffTravelApiHandler(store),
                new MarketingApiHandler(store),
                new LiteLoyaltyApiHandler(store),
                new LoyaltyApiHandler(store),
                new PromotionsApiHandler(store),
                new OfferApiHandler(store),
                new FareWireApiHandler(store),
                new AirportServiceHandler(store),
                new AuthApiHandler(store),
                new ContentHandler(store),
                new PageHandler(store));
        HttpHandler root = exchange -> {
            try {
                Call call = new Call(exchange);
                for (Handler handler : handlers) {
                    handler.serve(call);
                    if (call.answered()) return;
                }
                call.error(404, "NOT_FOUND", "No endpoint " + call.method + " " + call.path);
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        };
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", root);
        server.setExecutor(executor);
        tls.createContext("/", root);
        tls.setExecutor(executor);
    }

    /** The stand-in's TLS key (stubs/backend/tls.p12, for 127.0.0.1), which is also the only one its clients trust. */
    static SSLContext tlsContext() throws IOException {
        char[] pass = "backend".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get("stubs/backend/tls.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, pass);
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts the server on 127.0.0.1 and the port (0: a free one) with the data of dataDir. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? 0 : APP_TLS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        BackendServer backend = new BackendServer(http, https, new Store(dataDir));
        http.start();
        https.start();
        return backend;
    }

    /** The data folder: system property backend.data, else stubs/backend/data of the working directory. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    /**
     * Starts the server on a free port and routes the address that the app's settings name
     * ({@link #APP_ADDRESS}) to it, for this JVM's HTTP clients; https to {@link #APP_TLS_PORT} goes through a
     * tunnel to its TLS port, and this JVM's https connections trust its key.
     */
    public static BackendServer startForApp() throws IOException {
        BackendServer backend = start(0, dataDir());
        ProxySelector fallback = ProxySelector.getDefault();
        InetSocketAddress own = new InetSocketAddress(APP_HOST, backend.port());
        InetSocketAddress tunnel = new InetSocketAddress(APP_HOST, backend.openTunnel());
        SSLContext tls = tlsContext();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // the JDK's TLS sets itself up once, on the JDK's EC parameters: not on those of a provider that a test sandbox
        // puts first (Robolectric's Conscrypt, which lacks some of the curves that the JDK lists)
        Provider sandbox = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            tls.createSSLEngine();
        } finally {
            if (sandbox != null) Security.insertProviderAt(sandbox, 1);
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (APP_HOST.equals(uri.getHost()) && uri.getPort() == APP_PORT) {
                    return List.of(new Proxy(Proxy.Type.HTTP, own));
                }
                if (APP_HOST.equals(uri.getHost()) && uri.getPort() == APP_TLS_PORT) {
                    return List.of(new Proxy(Proxy.Type.HTTP, tunnel));
                }
                return fallback != null ? fallback.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                if (fallback != null) fallback.connectFailed(uri, sa, e);
            }
        });
        return backend;
    }

    /** An HTTP CONNECT proxy that relays each connection to the TLS port; answers its port. */
    private int openTunnel() throws IOException {
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    executor.execute(() -> relay(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return tunnel.getLocalPort();
    }

    private void relay(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), tls.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // the CONNECT request, up to its blank line
            for (int seen = 0, b; seen < 4; seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0) {
                if ((b = in.read()) < 0) return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            executor.execute(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed
                }
            });
            target.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    /** What the stand-in has kept of the app's requests of this kind (sign-ups, registrations, subscriptions...). */
    public List<JsonObject> kept(String kind) {
        return store.kept(kind);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's own address, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://" + APP_HOST + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        try {
            if (tunnel != null) tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Runs the server alone: [port (default 8089)] [data folder (default stubs/backend/data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : APP_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : dataDir();
        BackendServer backend = start(port, data);
        System.out.println("Backend stand-in on " + backend.url() + " with the data of " + data.toAbsolutePath());
    }
}
