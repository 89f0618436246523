// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次请求：路径参数、表单参数（查询串、urlencoded 和 multipart 请求体）、上传的文件、请求头、
 * 已登录的会员，以及要写进应答的头。
 */
public class Call {

    /** multipart 里的一个文件 */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, String> mPathParams;
    private final Map<String, List<String>> mParams = new LinkedHashMap<>();
    private final List<Upload> mUploads = new ArrayList<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private final Map<String, String> mReplyHeaders = new LinkedHashMap<>();
    private JsonObject mUser;

    Call(HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        mPathParams = pathParams;
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) mHeaders.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = header("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, boundary(type));
            }
        }
    }

    /** 路径参数优先，其次表单参数；没有时为 null */
    public String param(String name) {
        if (mPathParams.containsKey(name)) return mPathParams.get(name);
        List<String> values = mParams.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** 整数参数；没有或不是整数时为 def */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 某个表单字段下上传的文件 */
    public List<Upload> uploads(String field) {
        List<Upload> list = new ArrayList<>();
        for (Upload u : mUploads) {
            if (u.field.equals(field)) list.add(u);
        }
        return list;
    }

    /** 请求头，名字不分大小写 */
    public String header(String name) {
        return mHeaders.get(name.toLowerCase());
    }

    public String token() {
        return header("token");
    }

    /** 由 token 认出的会员（需要 token 的接口里总有值） */
    public JsonObject user() {
        return mUser;
    }

    public int userId() {
        return mUser.get("userId").getAsInt();
    }

    /** 设置一个应答头 */
    public void replyHeader(String name, String value) {
        mReplyHeaders.put(name, value);
    }

    Map<String, String> replyHeaders() {
        return mReplyHeaders;
    }

    /** 按 token 头认出会员；认不出时返回 false */
    boolean signIn(Store store) {
        mUser = store.memberByToken(token());
        return mUser != null;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void addParam(String name, String value) {
        mParams.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) {
                addParam(decode(pair), "");
            } else {
                addParam(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    /** 拆开 multipart 请求体：有 filename 的部分是文件，其余是表单参数 */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // 结尾的分隔符后跟 "--"
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // 分隔符前的 CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    mUploads.add(new Upload(name, fileName, type, content));
                } else {
                    addParam(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** 取 Content-Disposition 里的 name="..." 或 filename="..." */
    private static String attribute(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
