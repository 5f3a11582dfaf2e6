/*
 * Room database contract that exposes the PDF DAO, plus a shared static slot for the instance.
 */
package com.vallero.pdfeditorfree.database;

import app.core.PdfDao;
import androidx.room.RoomDatabase;

public abstract class MyDatabase extends RoomDatabase {

    public abstract PdfDao pdfDao();

    public static MyDatabase instance;


}
