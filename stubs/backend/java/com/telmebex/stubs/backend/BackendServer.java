package com.telmebex.stubs.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;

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

    private final HttpServer server;
    private final List<Handler> handlers;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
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
                new ContentHandler(store));
        server.createContext("/", exchange -> {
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
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1 and the port (0: a free one) with the data of dataDir. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, new Store(dataDir));
        http.start();
        return backend;
    }

    /** The data folder: system property backend.data, else stubs/backend/data of the working directory. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    /**
     * Starts the server on a free port and routes the address that the app's settings name
     * ({@link #APP_ADDRESS}) to it, for this JVM's HTTP clients.
     */
    public static BackendServer startForApp() throws IOException {
        BackendServer backend = start(0, dataDir());
        ProxySelector fallback = ProxySelector.getDefault();
        InetSocketAddress own = new InetSocketAddress(APP_HOST, backend.port());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (APP_HOST.equals(uri.getHost()) && uri.getPort() == APP_PORT) {
                    return List.of(new Proxy(Proxy.Type.HTTP, own));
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

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's own address, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://" + APP_HOST + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server alone: [port (default 8089)] [data folder (default stubs/backend/data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : APP_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : dataDir();
        BackendServer backend = start(port, data);
        System.out.println("Backend stand-in on " + backend.url() + " with the data of " + data.toAbsolutePath());
    }
}
