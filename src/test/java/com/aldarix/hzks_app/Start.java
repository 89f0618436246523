/*
 * Runs LaunchApp once against a fresh stub server, outside any test runner, and exits with its
 * status.
 */
package com.aldarix.hzks_app;

import com.aldarix.hzks_app.server.Server;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 启动应用（mvn -q test-compile exec:java@start）：在空闲端口上启动 stubs/server，设好 hzks.api，
 * 再经 JUnitCore 运行 {@link LaunchApp}（在 Robolectric 下打开启动页，打印界面并截图），最后关掉服务器。
 */
public class Start {
    public static void main(String[] args) throws Exception {
        Server server = Server.start(0);
        System.setProperty("hzks.api", server.url());
        System.out.println("stub server listening on " + server.url());
        Result r = new JUnitCore().run(Request.aClass(LaunchApp.class));
        // Failures print their traces to stderr; the exit code is 0 only when LaunchApp passed.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
