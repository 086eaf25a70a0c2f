package com.lansaza.active.mvp.model.entity;

import java.util.List;

/**
 * Translation info of the config response (JSON "lang"): the languages offered, the url of the
 * zip with their files and its version.
 */
public class TranslationFileResp {
    /**
     * Field names mirror the JSON keys "lang_list", "url" and "lang_ver"; rename one only together
     * with the response.
     */
    private List<TranslationFile> lang_list;
    private String url;
    /**
     * An int, so version numbers compare numerically.
     */
    private int lang_ver;

    public List<TranslationFile> getLang_list() {
        return lang_list;
    }

    public String getUrl() {
        return url;
    }

    public int getLang_ver() {
        return lang_ver;
    }

    public static class TranslationFile {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
