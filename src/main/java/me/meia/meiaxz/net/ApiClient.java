package me.meia.meiaxz.net;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Makes the service interfaces of net.api. The server's base URL is the system property
 * "meiaxz.server" (default http://localhost:8080/); the one Retrofit is rebuilt only when that
 * setting has changed since it was built.
 */
public class ApiClient {

    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    private static Retrofit retrofit;
    private static String retrofitServer;

    /**
     * Synchronized so that retrofit and retrofitServer always change together.
     */
    public static synchronized <T> T create(Class<T> service) {
        String server = System.getProperty("meiaxz.server", DEFAULT_SERVER);
        // Services created earlier keep the old server; only calls made after a change use the new
        // one.
        if (retrofit == null || !server.equals(retrofitServer)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitServer = server;
        }
        return retrofit.create(service);
    }
}
