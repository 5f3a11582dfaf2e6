// Stands in for the app-list server that APIInterface.doGetAppList asks: a local HTTP server that
// answers GET /applist?count=N with AppList JSON (DATA, MESSAGE) built from its own data file.
package com.vallero.pdfeditorfree.appserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.vallero.pdfeditorfree.model.AppList;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class AppListServer {

    /** Serves the apps listed in dataFile (a JSON array of DATA entries) on this machine's port. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        Gson gson = new Gson();
        List<AppList.DATum> apps = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8), new TypeToken<List<AppList.DATum>>() {}.getType());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/applist", exchange -> {
            int count = apps.size();
            for (String parameter : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (parameter.startsWith("count=")) {
                    count = Math.min(count, Integer.parseInt(parameter.substring(6)));
                }
            }
            AppList appList = new AppList();
            appList.setDATA(new ArrayList<>(apps.subList(0, count)));
            appList.setMESSAGE("OK");
            byte[] body = gson.toJson(appList).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: port, data file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("App-list server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
