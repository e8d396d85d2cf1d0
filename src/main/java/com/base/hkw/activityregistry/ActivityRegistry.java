/*
 * Builds a map from each routed activity key to its dependency entry once, at construction, by
 * merging the router's configuration with data keys found in @ActivityData field annotations, and
 * then answers lookups against that map. It also keeps a stack of parent references for tree
 * browsing: pushParent adds to the top, getTopParent reads the top, and popParentTo cuts the stack
 * back to a matching entry. The map is not changed after the constructor, while the stack changes
 * on every navigation call.
 */
package com.base.hkw.activityregistry;

import com.base.hkw.activity.ActivityData;
import com.project.hkw.routing.ActivityRouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ActivityKey 注册表
 * 管理 key→依赖关系、子数据关系、父子层级链
 */
public class ActivityRegistry {

    public HashMap activityInfoByKey;   // activityKey → 配置信息

    List parentStack;         // dataKey 变化时弹出子节点，进入树浏览时压父

    public ActivityRegistry() {
        activityInfoByKey = new HashMap();
        this.parentStack = new ArrayList();
        List<String> list = ActivityRouter.getActivityKeys();
        for (String key : list) {
            ActivityKeyInfo config = ActivityRouter.newActivityInfo(key);
            Class type = ActivityRouter.getActivityClass(key);
            if (type != null) {
                ActivityKeyInfo config1 = scanAnnotations(type, key);
                // Scanned keys are merged only when at least one annotation was found, so an
                // activity key with neither a router entry nor annotations gets no map entry, and
                // later lookups for it return empty lists.
                if (config1.annotationKeys.size() > 0) {
                    if (config != null) {
                        config.annotationKeys.addAll(config1.annotationKeys);
                        config.dataKeys.addAll(config1.dataKeys);
                    } else {
                        config = config1;
                    }
                }
            }
            if (config != null) {
                activityInfoByKey.put(key, config);
            }
        }
    }

    /**
     * Reads only fields declared on the class itself, not inherited ones. Each annotated field
     * adds its value to annotationKeys, where the set drops repeats, and a failure on one field is
     * printed and skipped. dataKeys is left empty.
     */
    private ActivityKeyInfo scanAnnotations(Class mType, String activityKey) {
        ActivityKeyInfo config = new ActivityKeyInfo(activityKey);
        Field[] fieldArr = mType.getDeclaredFields();
        for (Field field1 : fieldArr) {
            try {
                boolean flag = field1.isAnnotationPresent(ActivityData.class);
                if (flag) {
                    ActivityData annotation = field1.getAnnotation(ActivityData.class);
                    String dataKey = annotation.value();
                    if (dataKey != null) {
                        config.annotationKeys.add(dataKey);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return config;
    }

    public ParentActivityRef getTopParent() {
        if (parentStack.size() == 0) {
            return null;
        }
        List list = this.parentStack;
        ParentActivityRef parentActivityRef = (ParentActivityRef) list.get(list.size() - 1);
        return parentActivityRef;
    }

    /**
     * Looks up an activity key and returns a fresh list of its dependency keys, so callers may
     * change it freely. The order follows set iteration, and an unknown key yields an empty list.
     */
    public List getActivityKeys(String datakey) {
        List result = new ArrayList();
        if (this.activityInfoByKey.containsKey(datakey)) {
            ActivityKeyInfo listConfig = (ActivityKeyInfo) this.activityInfoByKey.get(datakey);
            result.addAll(listConfig.annotationKeys);
        }
        return result;
    }

    //==================================== ↓↓ 树形浏览 ↓↓ ======================================

    public void pushParent(String key, String keyVersion) {
        ParentActivityRef parentActivityRef = new ParentActivityRef(this);
        parentActivityRef.activityKey = key;
        parentActivityRef.dataMark = keyVersion;
        this.parentStack.add(parentActivityRef);
    }

    /**
     * Unlike getActivityKeys, this hands back the entry's own dataKeys list rather than a copy, so
     * changes the caller makes to it show up in the registry.
     */
    public List getChildKeys(String datakey) {
        List result = new ArrayList();
        if (this.activityInfoByKey.containsKey(datakey)) {
            ActivityKeyInfo listConfig = (ActivityKeyInfo) this.activityInfoByKey.get(datakey);
            result = listConfig.dataKeys;
        }
        return result;
    }

    /**
     * Searches from the top for the nearest entry matching both key and mark, then removes it and
     * everything above it; with no match the stack is unchanged. Example: [A/1, B/2, C/3] with B
     * and 2 leaves [A/1].
     */
    public void popParentTo(String key, String keyVersion) {
        int index = -1;
        for (int i = this.parentStack.size() - 1; i >= 0; i--) {
            ParentActivityRef parent1 = (ParentActivityRef) this.parentStack.get(i);
            if (parent1.activityKey.equals(key) && parent1.dataMark.equals(keyVersion)) {
                index = i;
                break;

            }
        }
        if (index >= 0) {
            int startindex = this.parentStack.size() - 1;
            for (int i = startindex; i >= index; i--) {
                this.parentStack.remove(i);
            }
        }
    }

}
