/*
 * Holds one activity key's registry entry: the data keys it depends on, kept in a set so repeats
 * merge, and a list of child data keys.
 */
package com.base.hkw.activityregistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityKeyInfo {
    public String key;                  // ActivityKey 名称

    public Set annotationKeys;          // 数据依赖 key（含 @ActivityData 注解字段声明的 key）
    public List dataKeys;                 // 子数据 key
    public ActivityKeyInfo(String key) {
        this.key = "";
        this.annotationKeys = new HashSet();
        this.dataKeys = new ArrayList();
        this.key = key;
    }

}
