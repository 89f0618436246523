// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * 后端替身：监听 127.0.0.1，按方法和路径分发请求（主机名不看），状态在 {@link Store} 里。
 * <p>
 * 每个业务区的接口写在自己的类里（如 {@link AccountApi}），由 {@link #APIS} 里的一行登记。
 * 启动：{@code mvn -q test-compile exec:java@server [-Dport=8080]}，port 为 0 时取任一空闲端口。
 */
public class Server {

    /** 各业务区的接口登记：新增一个区只加一行 */
    private static final List<Consumer<Server>> APIS = Arrays.asList(
            SmsApi::register,
            AccountApi::register,
            ShopApi::register,
            PlanApi::register,
            PersonalApi::register,
            CommentApi::register,
            SettingsApi::register
    );

    /** 一个接口的处理：返回 JsonObject（按 JSON 应答）或 {@link Store.StoredFile}（按文件应答） */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean needsToken;
        final Handler handler;

        Route(String method, String path, boolean needsToken, Handler handler) {
            this.method = method;
            this.segments = path.split("/", -1);
            this.needsToken = needsToken;
            this.handler = handler;
        }

        /** 路径匹配时返回路径参数（{name} 段），否则返回 null */
        Map<String, String> match(String path) {
            String[] parts = path.split("/", -1);
            if (parts.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    if (parts[i].isEmpty()) return null;
                    params.put(seg.substring(1, seg.length() - 1), Call.decode(parts[i]));
                } else if (!seg.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final Store mStore;
    private final List<Route> mRoutes = new ArrayList<>();
    private HttpServer mHttp;
    private ExecutorService mExecutor;

    private Server(Store store) {
        mStore = store;
        for (Consumer<Server> api : APIS) {
            api.accept(this);
        }
    }

    /** 在 port 上启动（0 = 任一空闲端口），状态取自种子文件 */
    public static Server start(int port) throws IOException {
        Server server = new Server(new Store(Store.seedFile()));
        server.mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.mHttp.setExecutor(server.mExecutor);
        server.mHttp.createContext("/", server::dispatch);
        server.mHttp.start();
        return server;
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** 形如 http://127.0.0.1:port，供 hzks.api 使用 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    public Store store() {
        return mStore;
    }

    /** 状态回到种子文件的内容 */
    public void reset() {
        mStore.reset();
    }

    /** 登记一个不需要 token 的接口；path 里的 {name} 段是路径参数 */
    public void open(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, path, false, handler));
    }

    /** 登记一个需要有效 token 头的接口，否则应答 code 401 */
    public void route(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, path, true, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Object answer;
        int status = 200;
        try {
            Route route = null;
            Map<String, String> pathParams = null;
            for (Route r : mRoutes) {
                if (!r.method.equals(method)) continue;
                pathParams = r.match(path);
                if (pathParams != null) {
                    route = r;
                    break;
                }
            }
            Call call = new Call(exchange, pathParams == null ? new HashMap<>() : pathParams);
            synchronized (mStore) {
                if (route == null) {
                    // 上传过的文件和种子里的文件按路径取回
                    answer = "GET".equals(method) ? mStore.file(Call.decode(path)) : null;
                    if (answer == null) {
                        status = 404;
                        answer = Json.fail(404, "接口不存在: " + method + " " + path);
                    }
                } else if (route.needsToken && !call.signIn(mStore)) {
                    answer = Json.notSignedIn();
                } else {
                    answer = route.handler.handle(call);
                }
            }
            for (Map.Entry<String, String> h : call.replyHeaders().entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Json.fail(500, "服务器错误: " + e);
        }
        byte[] body;
        if (answer instanceof Store.StoredFile) {
            Store.StoredFile file = (Store.StoredFile) answer;
            exchange.getResponseHeaders().set("Content-Type", file.contentType);
            body = file.bytes;
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            body = Json.GSON.toJson((JsonObject) answer).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[server] " + method + " " + path + " -> " + status
                + (answer instanceof JsonObject ? " code " + ((JsonObject) answer).get("code") : ""));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("port", args.length > 0 ? args[0] : "8080");
        Server server = start(Integer.parseInt(port));
        System.out.println("stub server listening on " + server.url());
        // 一直运行，直到进程被结束
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
