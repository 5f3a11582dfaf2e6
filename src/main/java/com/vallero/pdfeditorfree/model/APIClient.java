package com.vallero.pdfeditorfree.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.ch5;
import app.core.gh5;
import app.core.gi5;
import app.core.ih5;
import app.core.rk5;
import app.core.vg5;
import app.core.wg5;
import app.core.wj5;
import app.core.xg5;
import app.core.xk5;
import app.core.yj5;
import app.core.yk5;
import app.core.zg5;
import app.core.zk5;

public class APIClient {
    /**
     * Builds a new client on each call. Throws IllegalArgumentException if the base URL does not
     * parse or does not end in /.
     */
    public static yk5 getClient() {
        zg5.b b = new zg5.b();
        // Every response body is buffered whole in memory by getResponseString before the response
        // is returned.
        wg5 interceptor = new wg5() {
            @Override
            public gh5 intercept(wg5.a chain) throws IOException {
                ch5 request = ((gi5) chain).f;
                gh5 response = ((gi5) chain).a(request);
                getResponseString(response);
                return response;
            }
        };
        b.e.add(interceptor);

        zg5 client = new zg5(b);
        xk5 platform = xk5.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        converterFactories.add(new rk5());
        vg5 baseUrl = null;
        try {
            vg5.a urlBuilder = new vg5.a();
            urlBuilder.c(null, "http://203.0.113.10/");
            baseUrl = urlBuilder.a();
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: http://203.0.113.10/");
        }
        // A URL ending in / has an empty last path segment. Any other ending is rejected.
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new zk5(new Gson()));
        // The same executor delivers callbacks and backs the default call adapter.
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        ArrayList converters = new ArrayList<>(converterFactories);
        yk5 retrofit = new yk5(client, baseUrl, converters, adapterFactories, callbackExecutor, false);
        return retrofit;
    }
    /**
     * Decodes a clone of the buffer, leaving the buffered bytes in place. Uses the content type's
     * charset if present, else UTF-8, and returns a single space if that gives null.
     */
    public static String getResponseString(gh5 response) {
        String responseData = "";
       //ResponseBody
        ih5 responseBody = response.h;
        //BufferedSource
        yj5 source = responseBody.D();
        // An IOException is only printed, and whatever was buffered is still decoded.
        try {
            source.l(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        //Buffer
        wj5 buffer = source.b();
        Charset UTF8 = Charset.forName("UTF-8");
        xg5 contentType=responseBody.u();
        if (contentType != null) {
            UTF8 = contentType.a(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            return " ";

        }
         responseData = buffer.clone().N(UTF8);
        return responseData;
    }

}
