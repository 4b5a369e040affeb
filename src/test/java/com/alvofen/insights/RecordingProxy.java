/*
 * Runs a MockWebServer whose dispatcher reads each form-encoded request body and logs its Endpoint
 * and FilterData fields to reads. It then either returns the canned body in answers for that
 * endpoint, or forwards the POST to the server on standInPort and relays that server's status and
 * body. start must run before the app makes requests, and shutdown runs after. Tests may read,
 * clear or fill the two collections while server threads use them, which is why both are
 * thread-safe. last gives the FilterData of the most recent call to one endpoint.
 */
package com.alvofen.insights;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sits between the app and the stand-in: keeps each read call as "Endpoint FilterData", and answers
 * an endpoint itself where a test gives the answer.
 */
class RecordingProxy {
    /**
     * Each entry is the endpoint, one space, then the decoded FilterData. A request that lacks
     * either field still gets logged, with an empty string in that place.
     */
    final List<String> reads = Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> answers = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();

    void start(int port, int standInPort) throws Exception {
        OkHttpClient client = new OkHttpClient();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once into a string and reused for both the field parsing and
                // the forwarded request.
                String body = request.getBody().readUtf8();
                String endpoint = field(body, "Endpoint");
                reads.add(endpoint + " " + field(body, "FilterData"));
                // A canned answer goes back with the default 200 status, and the server on
                // standInPort never sees that call.
                if (answers.containsKey(endpoint)) {
                    return new MockResponse().setBody(answers.get(endpoint));
                }
                // The path, including any query, is kept. String.valueOf turns a missing
                // Authorization header into the text "null" rather than passing null to the
                // builder.
                Request forward = new Request.Builder().url("http://127.0.0.1:" + standInPort + request.getPath())
                        .header("Authorization", String.valueOf(request.getHeader("Authorization")))
                        .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"))).build();
                // Try-with-resources closes the upstream response. Any failure reaching or reading
                // that server becomes a bare 500 instead of an exception inside the dispatcher.
                try (Response answer = client.newCall(forward).execute()) {
                    return new MockResponse().setResponseCode(answer.code()).setBody(answer.body().string());
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(port);
    }

    void shutdown() throws Exception {
        server.shutdown();
    }

    /** The FilterData of the last read of this endpoint. */
    String last(String endpoint) {
        String last = null;
        // The scan runs over a copy, so adds from server threads cannot break the iteration. Later
        // matches overwrite earlier ones: with reads "getSalesByHour A" then "getSalesByHour B",
        // the result is "B", and it is null when nothing matches.
        for (String read : new ArrayList<>(reads)) {
            // The trailing space in the prefix keeps "getSales" from matching "getSalesByHour"
            // entries.
            if (read.startsWith(endpoint + " ")) last = read.substring(endpoint.length() + 1);
        }
        return last;
    }

    private static String field(String form, String name) {
        // The first pair whose key equals name exactly is URL-decoded, so "Date=a%20b" yields "a
        // b". A key with no "=" never matches, and an absent field gives "".
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
