package com.lorbemex.btmovieiter;

import java.util.List;

/**
 * A movie's detail page: its info lines and its download links.
 */
public class MovieDetail {
    /**
     * Both lists start null. The setters keep the caller's list itself, not a copy.
     */
    private List<String> infos;
    private List<MoviceDownload> downloads;

    public List<String> getInfos() {
        return infos;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public List<MoviceDownload> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<MoviceDownload> downloads) {
        this.downloads = downloads;
    }

    /**
     * One download link; name is the file name the link carries.
     */
    public static class MoviceDownload {
        /**
         * name and downurl are set independently, so either may be null.
         */
        private String name;
        private String downurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }
    }
}
