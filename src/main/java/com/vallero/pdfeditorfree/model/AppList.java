/*
 * Gson model for the applist response: a MESSAGE string and a DATA array whose entries each carry
 * an ID, icon, name and package name. SerializedName maps the fields to their JSON keys, so
 * renaming a Java field leaves parsing unchanged, but changing a key string does not.
 */
package com.vallero.pdfeditorfree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppList {

    @Expose
    @SerializedName("DATA")
    private List<com.vallero.pdfeditorfree.model.AppList.DATum> data = new ArrayList<>();
    @Expose
    @SerializedName("MESSAGE")
    private String message;

    public List<com.vallero.pdfeditorfree.model.AppList.DATum> getDATA() {
        return data;
    }

    public void setDATA(List<com.vallero.pdfeditorfree.model.AppList.DATum> data) {
        this.data = data;
    }

    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String message) {
        this.message = message;
    }
    /**
     * One listed app. ID is a boxed Integer, so a missing ID stays null rather than becoming 0.
     */
    public static class DATum {
        @Expose
        @SerializedName("ID")
        private Integer iD;
        @Expose
        @SerializedName("Icon")
        private String icon;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("PackageName")
        private String packageName;

        public Integer getID() {
            return iD;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    }
}
