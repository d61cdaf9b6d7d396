/*
 * Stand-in for the com.mobiliteam networkrepo library, which is not served: several OData requests
 * sent as one multipart/mixed $batch request (OData 4 batch format), and the reading of the
 * batch answer back into one NetworkResponse per request.
 */
package com.mobiliteam.networkrepo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;

public class ODataBatchRequest {

    private static final String CRLF = "\r\n";

    private static final class Part {
        final NetworkRepository.NetworkHttpMethod method;
        final String url;
        final String body;

        Part(NetworkRepository.NetworkHttpMethod method, String url, String body) {
            this.method = method;
            this.url = url;
            this.body = body;
        }
    }

    public static class Builder {
        private final List<Part> parts = new ArrayList<>();

        public Builder addRequest(NetworkRepository.NetworkHttpMethod method, String url) {
            return addRequest(method, url, null);
        }

        public Builder addRequest(NetworkRepository.NetworkHttpMethod method, String url, String body) {
            parts.add(new Part(method, url, body));
            return this;
        }

        public ODataBatchRequest build() {
            return new ODataBatchRequest(new ArrayList<>(parts));
        }
    }

    private final List<Part> parts;
    private final String boundary = "batch_" + UUID.randomUUID();

    private ODataBatchRequest(List<Part> parts) {
        this.parts = parts;
    }

    String contentType() {
        return "multipart/mixed; boundary=" + boundary;
    }

    /**
     * Each request is one part, in the order added; a request that changes data goes in a
     * change set of its own. Request lines carry the URL's path and query only, so the batch
     * does not name a host.
     */
    String body() {
        StringBuilder out = new StringBuilder();
        int contentId = 1;
        for (Part part : parts) {
            out.append("--").append(boundary).append(CRLF);
            boolean change = part.method != NetworkRepository.NetworkHttpMethod.GET;
            String changeSet = "changeset_" + UUID.randomUUID();
            if (change) {
                out.append("Content-Type: multipart/mixed; boundary=").append(changeSet).append(CRLF).append(CRLF);
                out.append("--").append(changeSet).append(CRLF);
            }
            out.append("Content-Type: application/http").append(CRLF);
            out.append("Content-Transfer-Encoding: binary").append(CRLF);
            if (change) {
                out.append("Content-ID: ").append(contentId++).append(CRLF);
            }
            out.append(CRLF);
            HttpUrl url = HttpUrl.get(part.url);
            String target = url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : "");
            out.append(part.method.name()).append(' ').append(target).append(" HTTP/1.1").append(CRLF);
            out.append("Accept: application/json").append(CRLF);
            if (part.body != null) {
                out.append("Content-Type: application/json").append(CRLF).append(CRLF);
                out.append(part.body).append(CRLF);
            } else {
                out.append(CRLF);
            }
            if (change) {
                out.append("--").append(changeSet).append("--").append(CRLF);
            }
        }
        out.append("--").append(boundary).append("--").append(CRLF);
        return out.toString();
    }

    /**
     * The answers to the requests, in the order they were added: each with its status, its body
     * as text, and success by the rule for its method.
     */
    public List<NetworkResponse> parseBatchResponse(String response) {
        List<NetworkResponse> responses = new ArrayList<>();
        readParts(response, responses);
        for (int i = 0; i < responses.size() && i < parts.size(); i++) {
            NetworkResponse r = responses.get(i);
            boolean ok = NetworkRepository.validate(parts.get(i).method, r.getStatusCode());
            responses.set(i, new NetworkResponse<>(ok, r.getStatusCode(), ok ? r.getResponse() : null,
                    ok ? null : (String) r.getResponse()));
        }
        return responses;
    }

    /**
     * Splits a multipart body at the boundary its first line names, and reads each part: nested
     * multipart parts (change sets) part by part, HTTP parts as one answer.
     */
    private static void readParts(String multipart, List<NetworkResponse> out) {
        String text = multipart.replace(CRLF, "\n");
        int start = text.indexOf("--");
        if (start < 0) {
            return;
        }
        String delimiter = text.substring(start, text.indexOf('\n', start)).trim();
        if (delimiter.endsWith("--")) {
            return;
        }
        String[] chunks = text.substring(start + delimiter.length()).split("\n" + java.util.regex.Pattern.quote(delimiter));
        for (String chunk : chunks) {
            if (chunk.startsWith("--")) {
                break;
            }
            int headerEnd = chunk.indexOf("\n\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd).toLowerCase();
            String content = chunk.substring(headerEnd + 2);
            if (headers.contains("multipart/mixed")) {
                readParts(content, out);
            } else {
                out.add(readHttp(content));
            }
        }
    }

    /**
     * "HTTP/1.1 200 OK", headers, a blank line, then the body.
     */
    private static NetworkResponse<String, Object> readHttp(String content) {
        String trimmed = content.replaceAll("^\n+", "");
        int lineEnd = trimmed.indexOf('\n');
        String statusLine = lineEnd < 0 ? trimmed : trimmed.substring(0, lineEnd);
        String[] words = statusLine.trim().split(" ");
        int status = words.length > 1 ? Integer.parseInt(words[1]) : 0;
        int bodyStart = trimmed.indexOf("\n\n");
        String body = bodyStart < 0 ? "" : trimmed.substring(bodyStart + 2).trim();
        return new NetworkResponse<>(false, status, body, null);
    }
}
