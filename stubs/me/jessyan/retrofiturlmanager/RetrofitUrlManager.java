// Stand-in for RetrofitUrlManager (not served): per-request base URL chosen by a "Domain-Name" header.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Domains are named base URLs. A request carrying the header {@code Domain-Name: X} is sent to
 * the base URL put under X: its scheme, host and port replace the request's, and the base URL's
 * path goes before the request's path. The header itself is not sent.
 */
public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";

    private static volatile RetrofitUrlManager instance;

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (instance == null) {
                    instance = new RetrofitUrlManager();
                }
            }
        }
        return instance;
    }

    /** Adds the domain interceptor to the builder and returns the same builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * Puts (or replaces) the base URL of a domain.
     *
     * @throws InvalidUrlException if the url is not an http or https URL
     */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) {
            throw new NullPointerException("domainName cannot be null");
        }
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new InvalidUrlException(domainUrl);
        }
        domains.put(domainName, url);
    }

    private Request processRequest(Request request) throws IOException {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        HttpUrl base = domains.get(domainName);
        if (base == null) {
            throw new IOException("No url put for the domain " + domainName);
        }
        HttpUrl old = request.url();
        HttpUrl.Builder url = old.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port());
        List<String> basePath = base.pathSegments();
        int baseCount = basePath.size();
        if (baseCount > 0 && basePath.get(baseCount - 1).isEmpty()) {
            baseCount--;
        }
        if (baseCount > 0) {
            url.encodedPath("/");
            for (int i = 0; i < baseCount; i++) {
                url.addEncodedPathSegment(base.encodedPathSegments().get(i));
            }
            for (String segment : old.encodedPathSegments()) {
                url.addEncodedPathSegment(segment);
            }
        }
        return request.newBuilder()
                .removeHeader(DOMAIN_NAME)
                .url(url.build())
                .build();
    }
}
