// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here: a channel to one subscribed
// service that sends each request over HTTP with the JDK's HttpClient.
package com.palantir.dialogue;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.palantir.conjure.java.api.config.service.ServiceConfiguration;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public final class HttpChannel implements Channel {
    private final HttpClient client = HttpClient.newHttpClient();
    private final URI uri;

    private HttpChannel(URI uri) {
        this.uri = uri;
    }

    /** A channel to the service's first URI. */
    public static HttpChannel of(ServiceConfiguration config) {
        return new HttpChannel(URI.create(config.uris().get(0)));
    }

    @Override
    public ListenableFuture<Response> execute(Endpoint endpoint, Request request) {
        UrlBuilder url = new UrlBuilder(uri);
        endpoint.renderPath(ImmutableListMultimap.of(), url);
        HttpRequest.Builder httpRequest = HttpRequest.newBuilder(url.build());
        HttpRequest.BodyPublisher body = request.body().map(requestBody -> {
            httpRequest.header("Content-Type", requestBody.contentType());
            return HttpRequest.BodyPublishers.ofByteArray(requestBody.content());
        }).orElseGet(HttpRequest.BodyPublishers::noBody);
        SettableFuture<Response> response = SettableFuture.create();
        // Discards the response body and keeps only the status code, whereas a dialogue Response
        // also exposes the body and headers.
        client.sendAsync(httpRequest.method(endpoint.httpMethod().name(), body).build(),
                        HttpResponse.BodyHandlers.discarding())
                .whenComplete((httpResponse, error) -> {
                    if (error != null) {
                        response.setException(error);
                    } else {
                        response.set(httpResponse::statusCode);
                    }
                });
        return response;
    }
}
