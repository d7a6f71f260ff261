// Replacement for the app's backend: the S3 path-style object store behind uploads and image URLs.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HexFormat;

/**
 * PUT /{bucket}/{key} stores the body (aws-chunked framing removed) and answers its MD5 as ETag;
 * GET and HEAD return it; DELETE removes it. Writes need the access key that Login.svc/GA hands
 * out; reads of objects put with x-amz-acl public-read need none.
 */
final class S3 {
    record Obj(byte[] data, String type, boolean publicRead) {}

    private final Store st;

    S3(Store st) {
        this.st = st;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] bk = path.substring(1).split("/", 2);
        String bucket = bk[0], key = bk.length > 1 ? bk[1] : "", method = ex.getRequestMethod();
        if (!bucket.equals(st.bucket)) {
            error(ex, 404, "NoSuchBucket", "The specified bucket does not exist", path);
            return;
        }
        // Only the access key id is matched here, so any signature passes; real S3 also checks the
        // signature against the secret key and answers SignatureDoesNotMatch.
        boolean authed = authorized(ex);
        // Real S3 answers a GET on the bucket alone with a listing of its objects; this stub
        // answers 400 instead.
        if (key.isEmpty()) {
            error(ex, 400, "InvalidRequest", "An object key is needed", path);
        } else if (method.equals("PUT")) {
            if (!authed) {
                error(ex, 403, "InvalidAccessKeyId", "The AWS access key Id you provided does not exist in our records.", path);
                return;
            }
            put(ex, bucket + "/" + key, path);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            Obj o;
            synchronized (st) {
                o = st.objects.get(bucket + "/" + key);
            }
            if (o == null) error(ex, 404, "NoSuchKey", "The specified key does not exist.", path);
            else if (!o.publicRead && !authed) error(ex, 403, "AccessDenied", "Access Denied", path);
            else {
                ex.getResponseHeaders().set("ETag", "\"" + md5(o.data) + "\"");
                // A Range header is ignored and the whole object is sent with 200, unlike S3,
                // which answers a range with 206 and only those bytes.
                Server.send(ex, 200, o.type, o.data);
            }
        } else if (method.equals("DELETE")) {
            if (!authed) {
                error(ex, 403, "AccessDenied", "Access Denied", path);
                return;
            }
            synchronized (st) {
                st.objects.remove(bucket + "/" + key);
            }
            Server.send(ex, 204, null, new byte[0]);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", path);
        }
    }

    private void put(HttpExchange ex, String id, String path) throws IOException {
        var h = ex.getRequestHeaders();
        byte[] body = ex.getRequestBody().readAllBytes();
        String sha = String.valueOf(h.getFirst("x-amz-content-sha256")), enc = String.valueOf(h.getFirst("Content-Encoding"));
        if (sha.startsWith("STREAMING-") || enc.contains("aws-chunked")) body = unchunk(body);
        String decoded = h.getFirst("x-amz-decoded-content-length");
        if (decoded != null && !decoded.equals(String.valueOf(body.length))) {
            error(ex, 400, "IncompleteBody", "You did not provide the number of bytes specified by the Content-Length HTTP header", path);
            return;
        }
        String md5 = md5(body), given = h.getFirst("Content-MD5");
        if (given != null && !given.equals(Base64.getEncoder().encodeToString(HexFormat.of().parseHex(md5)))) {
            error(ex, 400, "BadDigest", "The Content-MD5 you specified did not match what we received.", path);
            return;
        }
        String type = h.getFirst("Content-Type") == null ? "application/octet-stream" : h.getFirst("Content-Type");
        synchronized (st) {
            st.objects.put(id, new Obj(body, type, "public-read".equals(h.getFirst("x-amz-acl"))));
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        Server.send(ex, 200, null, new byte[0]);
    }

    /** The request names the handed-out key: Authorization (signature V4 or V2) or a presigned query. */
    private boolean authorized(HttpExchange ex) {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")), query = String.valueOf(ex.getRequestURI().getRawQuery());
        return auth.contains("Credential=" + st.accessKey + "/") || auth.startsWith("AWS " + st.accessKey + ":")
                || query.contains("X-Amz-Credential=" + st.accessKey + "%2F") || query.contains("X-Amz-Credential=" + st.accessKey + "/")
                || query.contains("AWSAccessKeyId=" + st.accessKey + "&") || query.endsWith("AWSAccessKeyId=" + st.accessKey);
    }

    /** Strips aws-chunked framing: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with size 0. */
    static byte[] unchunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            if (eol + 1 >= b.length) break;
            String head = new String(b, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";", 2)[0].trim(), 16);
            if (size == 0 || eol + 2 + size > b.length) break;
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange ex, int code, String s3Code, String message, String resource) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + s3Code + "</Code><Message>" + message
                + "</Message><Resource>" + resource.replace("&", "&amp;").replace("<", "&lt;") + "</Resource><RequestId>"
                + Store.random("0123456789ABCDEF", 16) + "</RequestId></Error>";
        Server.send(ex, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
