package com.vallero.pdfeditorfree.database;

import app.core.PdfDao;
import app.core.ce;

public abstract class MyDatabase extends ce {

    /**
     * MyDatabase_Impl creates this DAO lazily, at most once per database instance.
     */
    public abstract PdfDao pdfDao();

    public static MyDatabase instance;


}
