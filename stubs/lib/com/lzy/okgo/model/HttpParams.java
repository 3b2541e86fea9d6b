// Stand-in for OkGo's HttpParams: ordered request parameters (text values and files) that HttpUtil sends.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null value removes the key in this stub; OkGo skips a null value and keeps any earlier
        // one.
        if (value == null) {
            urlParamsMap.remove(key);
            return;
        }
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (file == null) {
            fileParamsMap.remove(key);
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        // This replaces the list stored for the key; OkGo adds the files to the ones already
        // there.
        fileParamsMap.put(key, new ArrayList<>(files));
    }
}
