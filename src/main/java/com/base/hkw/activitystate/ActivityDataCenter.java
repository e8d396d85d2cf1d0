/*
 * Coordinates activity data for screens through one manager per routed data key, an
 * ActivityRegistry that maps activity keys to the data keys they depend on, and a queue of update
 * requests. Most calls take an activity key, ask the registry for its dependency keys and forward
 * the work to the managers stored under those keys. The navigation calls move the parent chain and
 * set each manager's data mark, handleState and finishState run or queue requests and feed results
 * back, and getActivityDataList assembles what a screen shows, including loading and error flags.
 * Changes to currentKey and the parent chain happen under a lock on this object, but the manager
 * calls run outside it.
 */
package com.base.hkw.activitystate;

import android.content.Context;
import android.util.Log;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.achievedata.PartActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.base.hkw.action.ProjectAction;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityInterfaceManage;
import com.base.hkw.activitydata.BaseActivityPartData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.activitydata.BaseActivityUpdatePointOut;
import com.base.hkw.activityregistry.ActivityRegistry;
import com.base.hkw.activityregistry.ParentActivityRef;
import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.routing.ActivityRouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityDataCenter {

    private String loadingText = "加载中";

    private Context context;

    /// 请求队列（按 key 统计活跃请求数 + 已完成状态）
    private ActivityStateQueue stateQueue = new ActivityStateQueue();

    /**
     * Passed to managers whenever data is added, and told which key to redraw when a request
     * finishes.
     */
    public BaseActivityUpdatePointOut updatePointOut;

    /// 当前使用的Key
    private String currentKey = "";

    ///ActivityKey 注册表（key→依赖列表、子数据关系、父链）
    public ActivityRegistry registry = new ActivityRegistry();

    ///管理者列表 key 数据Key
    public HashMap managers;


    /**
     * For each routed data key, gathers the activity keys whose class has a field annotated with
     * that key, adds the ones the router lists for it, and drops repeats through the set before
     * building the manager. The registry field is initialised before this body runs, so both
     * annotation scans happen at construction.
     */
    public ActivityDataCenter(Context context) {
        this.context = context;
        updatePointOut = new BaseActivityUpdatePointOut();
        managers = new HashMap();

        // 遍历路由存在的dataKey, 生成接口管理者
        List<String> dataKeys = ActivityRouter.getDataKeys();
        List<String> keys = ActivityRouter.getActivityKeys();
        for (String key : dataKeys) {
            Set<String> activitykeylist = new HashSet<>();
            for (String activitykey : keys) {
                Class type = ActivityRouter.getActivityClass(activitykey);
                if (type != null) {
                    if (hasActivityAnnotation(type, key)) {
                        activitykeylist.add(activitykey);
                    }
                }
            }
            activitykeylist.addAll(ActivityRouter.getActivityKeysForData(key));

            List<String> activitykeylist1 = new ArrayList<String>();
            activitykeylist1.addAll(activitykeylist);
            BaseActivityInterfaceManage manager = new BaseActivityInterfaceManage(activitykeylist1);
            managers.put(key, manager);
        }
    }


    /// 查询 manager 是否需要从服务器获取数据
    public String needGetDataFromServer(String datakey) {
        if (managers.containsKey(datakey)) {
            BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(datakey);
            return manager.NeedGetDataFromServer();
        }
        // Returned when no manager exists for the data key.
        return "";
    }


    /// 更新 finger 并刷新数据
    public void updateFingerAndRefresh(String key, String dataMark, String parentKey, String parentDataMark) {
        // Example: with the chain [A/1, B/2], moving to B with mark 2 from parent C/3 first pushes
        // C/3, giving [A/1, B/2, C/3], and popParentTo then cuts it back to [A/1]. When key equals
        // parentKey, nothing is pushed.
        synchronized (this) {
            // 当前key
            currentKey = key;
            // 父节点
            if (!key.equals(parentKey)) {
                registry.pushParent(parentKey, parentDataMark);
            }
            // 子节点
            registry.popParentTo(key, dataMark);
        }

        // 通知所有依赖该 key 的 Activity 刷新
        List<String> list = registry.getActivityKeys(key);
        // The lock is already released here. A manager whose setdatafinger returns true is left as
        // it is; any other manager gets a new data object, built by the router for that data key
        // and mark.
        for (String item : list) {
            if (managers.containsKey(item)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(item);
                boolean isInit = manager.setdatafinger(dataMark);
                if (isInit) {
                    continue;
                }
                BaseActivityData baseActivityData = ActivityRouter.newActivityData(item, dataMark);
                manager.add(updatePointOut, baseActivityData, dataMark);
            }
        }
    }

    /// 设置 finger 并标记需刷新
    public void onDataFingerChanged(String key, String dataMark) {
        // Same chain handling as updateFingerAndRefresh but without pushing a parent. Every
        // dependent manager gets the new mark and is then set to show again, the same step
        // applyUpdateMode takes for mode 0.
        synchronized (this) {
            currentKey = key;
            registry.popParentTo(key, dataMark);
        }
        List<String> updateKeys = registry.getActivityKeys(key);
        for (String item : updateKeys) {
            if (managers.containsKey(item)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(item);
                manager.setdatafinger(dataMark);
                manager.SetActivityShowagain();
            }
        }
    }


    /// 添加数据
    public void addPartData(String datakey, String keyDataMark) {
        // Adds a routed part-data object to each dependent manager, skipping data keys for which
        // the router returns null.
        List<String> keylist = registry.getActivityKeys(datakey);
        for (String key : keylist) {
            if (managers.containsKey(key)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(key);
                BaseActivityPartData data = ActivityRouter.newActivityPartData(key, keyDataMark);
                if (data != null) {
                    manager.AddPartActivitydata(data);
                }
            }
        }


    }

    /// 获取表层显示数据列表
    public ActivityDataList getActivityDataList(String filterKey) {
        // Flags in the result are only ever raised, never cleared, so a single manager or one
        // active request is enough to show loading or a download error.
        List<String> keylist = registry.getActivityKeys(filterKey);
        ActivityDataList activitylist = new ActivityDataList(filterKey);
        // The parent fields stay unset when the chain is empty.
        ParentActivityRef parent = registry.getTopParent();
        if (parent != null) {
            activitylist.ParentActiviyKey = parent.activityKey;
            activitylist.ParentDataMark = parent.dataMark;
        }

        for (String key : keylist) {
            if (managers.containsKey(key)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(key);
                BaseActivityShowData baseActivityShowData = manager.GetActivityShowData();
                if (baseActivityShowData != null) {
                    Log.d("Test", "getActivityDatalist data.showdata.haveinit = " + baseActivityShowData.showdata.haveinit);
                    Log.d("Test", "getActivityDatalist data.UPdateFromServerstyle = " + baseActivityShowData.UPdateFromServerstyle);
                    // 判断server下载结果的情况
                    if (!baseActivityShowData.lastupdatesuc) {

                        activitylist.downloaderr = 1;
                    }
                    // Loading is shown while a manager is not yet initialised but has an
                    // update-from-server style above zero, and also whenever its data records a
                    // user operation.
                    if (!baseActivityShowData.showdata.haveinit && baseActivityShowData.UPdateFromServerstyle > 0) {
                        Log.d("Test", "getActivityDatalist 11");
                        activitylist.totalupdate = 1;
                        activitylist.totalupdatedes = loadingText;
                    }
                    Log.d("Test", "getActivityDatalist data.showdata.haveuseroperate = " + baseActivityShowData.showdata.haveuseroperate);
                    if (baseActivityShowData.showdata.haveuseroperate) {
                        Log.d("Test", "getActivityDatalist 22");
                        activitylist.totalupdate = 1;
                        activitylist.totalupdatedes = loadingText;
                    }
                    // Dependency data is listed only when it is both initialised and marked to be
                    // shown.
                    if (baseActivityShowData.showtoActivitity && baseActivityShowData.showdata.haveinit)
                        activitylist.Datalist.add(baseActivityShowData);
                }
            }
        }

        // Child data keys are appended after the dependency data and need only be initialised; the
        // showtoActivitity flag is not checked for them.
        List<String> childkeylist = registry.getChildKeys(filterKey);
        for (String childkey : childkeylist) {
            if (managers.containsKey(childkey)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(childkey);
                BaseActivityShowData baseActivityShowData = manager.GetActivityShowData();
                if (baseActivityShowData != null) {
                    if (baseActivityShowData.showdata.haveinit == true)
                        activitylist.Datalist.add(baseActivityShowData);
                }
            }
        }
        /// 判断总的下载情况
        if (stateQueue.hasActiveKey(filterKey)) {
            // Any unfinished progress-showing request for this key keeps the whole list in the
            // loading state.
            activitylist.totalupdate = 1;
            activitylist.totalupdatedes = loadingText;
        }
        // 取出该 key 最后完成的请求状态
        activitylist.operate = stateQueue.takePending(filterKey);
        // takePending removed the stored state, so a completed request reaches operate only on the
        // first list built after it finishes. Later calls see null until another request for the
        // key completes.
        return activitylist;
    }

    public PartActivityDataList getPartActivityDataList(String filterKey) {
        // Collects the part data of each dependent manager, skipping managers that return none. No
        // parent or loading information is added.
        List<String> keylist = registry.getActivityKeys(filterKey);
        PartActivityDataList activitylist = new PartActivityDataList(filterKey);

        for (String key : keylist) {
            if (managers.containsKey(key)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(key);
                BaseActivityPartData baseActivityPartData = manager.GetPartActivityShowData();
                if (baseActivityPartData != null) {
                    activitylist.Datalist.add(baseActivityPartData);
                }
            }
        }
        return activitylist;
    }

    /// 获取Key对应的更多数据的个数
    public int getUpdateMoreCount(String key) {
        // Stays zero when no manager is registered under the key.
        int count = 0;
        if (managers.containsKey(key)) {
            BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(key);
            count = manager.GetUpdateMoreCount();
        }
        return count;
    }

    /// 请求队列入队，由外部创建ActivityUpdateState
    public boolean handleState(ActivityUpdateState state) {

        // Null is ignored and every call returns true. The outcome of a synchronous state is
        // in resultCode.
        if (state != null) {
            // A synchronous state runs through execute right here and never enters the queue.
            // Success (1) finishes it at once. Failure (2) leaves it unfinished and notifies no
            // one.
            if (state.synchro) {
                // The application context must be a ProjectApplication, otherwise the cast throws
                // ClassCastException before execute runs.
                if (state.execute((ProjectApplication) context.getApplicationContext(), (AppState) ProjectApplication.statsCollector, null))
                {
                    state.resultCode = 1;
                    finishState(state);
                }else{
                    state.resultCode = 2;
                }
            } else {

                // An asynchronous state is queued with the next sequence number. When it shows
                // progress, it counts as active for its key and dependent managers are set to show
                // again, so a list built now reports loading.
                stateQueue.enqueue(state);
                if (state.showProgress) {
                    applyUpdateMode(state.key, 0);
                }
            }
        }
        return true;
    }

    /// 检查类的注释
    public boolean hasActivityAnnotation(Class mklass, String datakey) {
        boolean result = false;
        Field[] fields = mklass.getDeclaredFields();
        label:
        for (Field field : fields) {
            try {
                boolean flag = field.isAnnotationPresent(ActivityData.class);
                if (flag) {
                    ActivityData annotation = field.getAnnotation(ActivityData.class);
                    String key = annotation.value();
                    if (key != null) {
                        if (datakey.equals(key)) {
                            result = true;
                            break label;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /// 队列出队，通知对应 manager 并刷新界面
    public void finishState(ActivityUpdateState state) {
        if (state != null) {
            // Queue bookkeeping comes first: the request stops counting as active and is stored as
            // the key's pending state before the managers receive it, so a list built afterwards
            // no longer counts this request as active.
            stateQueue.complete(state);
            List<String> keylist = registry.getActivityKeys(state.key);
            for (String key : keylist) {
                String dataKey = key;
                if (managers.containsKey(dataKey)) {
                    BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(dataKey);
                    manager.returnserverbaseoperate(state);
                }
            }

            // With refreshAfter set, success (resultCode 1) puts dependent managers into
            // update-again mode, and any other code puts them into show-again mode; without it the
            // managers keep their mode. The redraw signal for state.key is sent in every case.
            if (state.refreshAfter == true) {
                if (state.resultCode == 1) {
                    applyUpdateMode(state.key, 1);

                } else {
                    applyUpdateMode(state.key, 0);

                }
            }
            // 通知所有依赖该 key 的 Activity 刷新
            updatePointOut.SetUpdateUI(state.key);
        }
    }

    /// 获取队列头状态
    public ActivityUpdateState peekPendingState() {
        // Returns the oldest unfinished asynchronous state, or null when none is queued;
        // synchronous states never appear here.
        return stateQueue.peekFirst();
    }


    /// 设置刷新方式
    public void applyUpdateMode(String key, int updateMode) {
        // Mode 0 shows again, 1 updates again and 2 loads more; any other value changes nothing.
        List<String> keylist = registry.getActivityKeys(key);
        for (String activitykey : keylist) {
            if (managers.containsKey(activitykey)) {
                BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(activitykey);
                if (updateMode == 0) {
                    manager.SetActivityShowagain();
                } else if (updateMode == 1) {
                    manager.SetActivityupdateagain();
                } else if (updateMode == 2) {
                    manager.SetActivityupdatemore();
                }
            }
        }

    }

    /// 设置 manager 数据
    public void updateData(String datakey, Object data, String keyVersion) {
        // Ignored when no manager exists for the data key.
        if (managers.containsKey(datakey)) {
            BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(datakey);
            manager.UpdateDataFromServer(data, keyVersion);
        }
    }

    /// 创建 manager 数据
    public ProjectAction getNewData(String datakey) {
        // Returns null when no manager exists for the data key.
        if (managers.containsKey(datakey)) {
            BaseActivityInterfaceManage manager = (BaseActivityInterfaceManage) managers.get(datakey);
            return manager.GetNewBaseData();
        }
        return null;
    }


}
