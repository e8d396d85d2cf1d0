/*
 * Wraps an org.json object so that typed reads never throw. Each getter returns a default (an
 * empty string, 0, false, null or an empty list) when the object or the field is missing, and
 * appends the field name to errorLog. The keys list starts with every top-level key, and each
 * successful read removes its key, so the list holds the keys not yet read. getObjectList builds
 * one child reader per array element, named after the field and its index.
 */
package com.base.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
    /**
     * This is "main" for a reader built from a string, "field:index" for an array element, and
     * stays empty if construction fails.
     */
    String name = "";
    JSONObject json = null;
    /**
     * A field name is appended in parentheses for each failed read, so failing on "age" and then
     * "id" gives "(age)(id)"; the log is never cleared.
     */
    public String errorLog = "";
    // 全部可用key
    List keys = new ArrayList();

    /**
     * 根据json字符串创建jsonreader
     */
    public JsonReader(String jsonstr) {
        try {
            // If the text is not a valid JSON object, the constructor throws and the catch leaves
            // json null, so every getter returns its default.
            json = new JSONObject(jsonstr);
            loadKeys();
            name = "main";
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
    }

    /**
     * 根据json数组中的元素创建
     */
    public JsonReader(JSONArray json, int index, String name) {
        try {
            // opt returns null for an index out of range, and a non-object element makes this cast
            // throw. In either case json stays null and the key list stays empty.
            this.json = (JSONObject) json.opt(index);
            loadKeys();
            this.name = name;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载key值
     * **/
    private Boolean loadKeys() {
        try {
            if (json != null) {
                // Only the top-level keys are collected; nested objects keep their own keys.
                Iterator<String> di = json.keys();
                while (di.hasNext()) {
                    keys.add(di.next());
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除key值
     * **/
    private void removeKey(String key) {
        // Only the first match is removed. The break exits the loop right after the removal, so
        // the iterator never advances past a structural change.
        for (String s : (List<String>) keys) {
            if (s.equals(key)) {
                keys.remove(s);
                break;
            }
        }
    }

    public String getString(String name) {
        String value = "";
        try {
            // With no parsed object, the empty-string default comes back without logging an error.
            if (json == null) {
            } else {
                // On a failed read, the key is left in the keys list, since removeKey runs only
                // after a successful get.
                value = json.getString(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            value = "";
        }
        return value;
    }

    public int getInt(String name) {
        int v = 0;
        try {
            if (json != null) {
                v = json.getInt(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            v = 0;
        }
        return v;
    }

    public long getLong(String name) {
        long value = 0;
        try {
            if (json != null) {
                value = json.getLong(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            value = 0;
        }
        return value;
    }

    public boolean getBoolean(String name) {
        boolean value = false;
        try {
            if (json != null) {
                value = json.getBoolean(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            value = false;
        }
        return value;
    }

    public double getDouble(String name) {
        double value = 0;
        try {
            if (json != null) {
                value = json.getDouble(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            value = 0;
        }
        return value;
    }

    /**
     * A missing or non-array field yields an empty list, and the error is printed rather than
     * added to errorLog.
     */
    public List getObjectList(String name) {
        List dl = new ArrayList();
        if (json != null) {
            try {
                JSONArray ary = json.getJSONArray(name);
                if (ary != null) {
                    int ci = ary.length();
                    for (int i = 0; i < ci; i++) {
                        // Each element gets its own reader. For example, element 2 of "items" is
                        // named "items:2", and an element that is not an object becomes a reader
                        // with a null json.
                        dl.add(new JsonReader(ary, i, name + ":" + i));
                    }
                }
                // The key is removed even for an empty array, but not when getJSONArray throws.
                removeKey(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dl;
    }

    public JSONObject getObject(String name) {
        JSONObject v = null;
        try {
            if (json != null) {
                v = json.getJSONObject(name);
                removeKey(name);
            }
        } catch (Exception e) {
            errorLog += String.format("(%s)", name);
            v = null;
        }
        return v;
    }
}
