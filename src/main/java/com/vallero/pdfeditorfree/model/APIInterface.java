/*
 * Retrofit endpoint GET applist?count=…, resolved against the base URL and parsed into AppList.
 */
package com.vallero.pdfeditorfree.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {

    @GET("applist")
    Call<AppList> doGetAppList(@Query("count") String count);
}
