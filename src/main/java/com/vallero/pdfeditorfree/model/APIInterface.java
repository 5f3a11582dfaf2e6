package com.vallero.pdfeditorfree.model;

import app.core.sk5;

public interface APIInterface {

    /**
     * count is sent as a String, and the call yields an AppList.
     */
    sk5<AppList> doGetAppList(String count);
}
