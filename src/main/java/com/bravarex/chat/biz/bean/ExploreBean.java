package com.bravarex.chat.biz.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One explore category from interface/explore: its id, name, display style (1 list rows, 2 a
 * five-column grid, 3 a slide) and its apps. Parsed by Gson from the fields' names.
 */
public class ExploreBean implements Serializable {
    private int id;
    private String name = "";
    private int style;
    private ArrayList<AppsBean> apps = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public ArrayList<AppsBean> getApps() {
        return apps == null ? new ArrayList<>() : apps;
    }

    /** One app of a category: its name, icon, slogan and the URL the DApp page opens. */
    public static class AppsBean implements Serializable {
        private int id;
        private String name = "";
        private String icon = "";
        private String slogan = "";
        private String app_url = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getApp_url() {
            return app_url;
        }
    }
}
