/*
 * Builds the Retrofit clients for the back-end services, each on OkHttp with 30-second connect and
 * read timeouts, full body logging and Gson JSON conversion. getClient, getToken and getTokenNew
 * share one cached instance, keyed by base URL. getClientWithAuth and getClientWithAuth2 build a
 * fresh client on every call and add a bearer token from shared preferences. Every builder adds
 * TO_SERVER first, so onServer's host override applies before logging and sending. The
 * getApiService methods turn the cached clients into ServiceInterface proxies.
 */
package com.solderex.needlyadmin.Api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * Retrofit resolves relative ServiceInterface paths against these and rejects a base URL whose
     * path does not end in '/'. getClient uses BASE_URL, getToken and getClientWithAuth use
     * BASE_URL1, getClientWithAuth2 uses BASE_URL2, and getTokenNew uses BASE_URL3.
     */
    private static final String BASE_URL = "https://portal.example/web_Services/PortalService.svc/";
    private static final String BASE_URL1 = "https://api.example/api/Api/";
    private static final String BASE_URL2 = "https://api.example/api/";
    private static final String BASE_URL3 = "https://api.example/";

    // Shared instance, rebuilt whenever a different base URL is requested
    private static Retrofit retrofit = null;

    /**
     * The Java system property app.server (e.g. http://127.0.0.1:8089/) points the app at another
     * server: where set, the URL keeps its path and query but takes app.server's scheme, host and
     * port; where unset, the URL is returned unchanged. TO_SERVER applies it to every request of the
     * clients below when it is sent (absolute URLs of ServiceInterface included), so the base URLs
     * and the cache comparisons stay as they are; the URLHelpers' BASE_URL1 (Volley's downloads)
     * and MediaListActivity's host take it once, when their class loads.
     */
    public static String onServer(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return url;
        int host = server.indexOf('/', server.indexOf("//") + 2), path = url.indexOf('/', url.indexOf("//") + 2);
        return (host < 0 ? server : server.substring(0, host)) + (path < 0 ? "" : url.substring(path));
    }

    /**
     * OkHttp runs application interceptors in the order they were added. Because this one comes
     * first, the logging and token interceptors see the rewritten URL.
     */
    private static final Interceptor TO_SERVER =
            chain -> chain.proceed(chain.request().newBuilder().url(onServer(chain.request().url().toString())).build());

    public static Retrofit getClient() {
        // The check compares the base URL text only. If callers alternate between getClient and
        // getToken or getTokenNew, each call builds a new OkHttpClient and Retrofit. Proxies made
        // earlier keep the instance they were created from.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(TO_SERVER)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getToken() {
        // Same cache check as getClient, against BASE_URL1.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL1)) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(TO_SERVER)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getTokenNew() {
        // Same cache check, against BASE_URL3. Its path is just '/', so relative paths starting
        // with api/ resolve directly below the host root.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL3)) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(TO_SERVER)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL3)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Each call creates a new proxy over whatever getClient currently returns. That proxy keeps
     * its base URL even if the shared field is replaced later.
     */
    public static ServiceInterface getApiService() {

        return getClient().create(ServiceInterface.class);
    }

    public static ServiceInterface getApiService1() {
        return getToken().create(ServiceInterface.class);
    }

    public static ServiceInterface getApiService2() {

        return getTokenNew().create(ServiceInterface.class);
    }

    public static Retrofit getClientWithAuth(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The token is read once, when the client is built, so a token saved afterwards reaches
        // only clients from later calls. If there is no token, the interceptor is left out and
        // requests go without Authorization.
        String token = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getString("token", null);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(TO_SERVER)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        if (token != null) {
            // header() replaces any Authorization value already on the request; the method and
            // body are carried over. Added after the logging interceptor, this interceptor runs
            // inside it, so logged requests do not show this header.
            clientBuilder.addInterceptor(chain -> {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            });
        }

        return new Retrofit.Builder()
                .baseUrl(BASE_URL1)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getClientWithAuth2(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Same token lookup and header handling as getClientWithAuth, with BASE_URL2 instead. A
        // new client is built on every call here too.
        String token = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getString("token", null);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(TO_SERVER)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        if (token != null) {
            clientBuilder.addInterceptor(chain -> {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(BASE_URL2)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
