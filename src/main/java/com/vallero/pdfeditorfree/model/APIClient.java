/*
 * Builds a Retrofit client whose OkHttp interceptor reads each response body into memory as it
 * passes through. The base URL comes from a system property with a fixed default. getClient checks
 * that the URL parses and ends with a slash before giving it to Retrofit with a Gson converter.
 * getResponseString decodes a copy of the buffered body, so the body is still unread when it
 * reaches the caller.
 */
package com.vallero.pdfeditorfree.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit getClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // The decoded string is discarded here; the interceptor's only effect is to buffer
                // the body.
                getResponseString(response);
                return response;
            }
        };
        b.interceptors().add(interceptor);

        OkHttpClient client = b.build();
        String url = System.getProperty("pdfeditor.api.baseUrl", "http://203.0.113.10/");
        HttpUrl baseUrl = null;
        try {
            baseUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        return retrofit;
    }
    public static String getResponseString(Response response) {
        String responseData = "";
       //ResponseBody
        ResponseBody responseBody = response.body();
        //BufferedSource
        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE bytes reads until the end of the stream. On an IOException
            // the trace is printed and whatever was already buffered is still decoded.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        //Buffer
        Buffer buffer = source.getBuffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType=responseBody.contentType();
        if (contentType != null) {
            // A charset declared in Content-Type overrides UTF-8; when none is declared, UTF-8 is
            // kept.
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            return " ";

        }
         // Reading from a clone leaves the original buffer unconsumed, so Retrofit's converter can
         // still read the body afterwards.
         responseData = buffer.clone().readString(UTF8);
        return responseData;
    }

}
