/*
 * Tracks asynchronous update requests: unfinished ones in arrival order, a count of
 * progress-showing requests per key, and the last finished request per key. complete undoes what
 * enqueue did for a request and also records it as pending, and every method locks the instance,
 * so callers on different threads see consistent counts.
 */
package com.base.hkw.activitystate;

import com.base.hkw.state.ActivityUpdateState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityStateQueue {

    private List queue;                  // 所有未完成请求
    /**
     * Sequence numbers start at 1 and rise by one per enqueue; being an int, the counter wraps to
     * negative after 2147483647 calls.
     */
    private int counter;                  // 递增序列号
    private HashMap pendingByKey;                  // 已完成状态（key → 最后完成的状态）
    private HashMap countsByKey;                    // 活跃请求计数（key → count）

    public ActivityStateQueue() {
        this.queue = new ArrayList();
        this.counter = 0;
        this.countsByKey = new HashMap();
        this.pendingByKey = new HashMap();
    }

    /// 获取队列头状态
    public ActivityUpdateState peekFirst() {
        synchronized (this) {
            ActivityUpdateState state = null;
            if (queue.size() > 0) {
                state = (ActivityUpdateState) queue.get(0);
            }
            return state;
        }
    }

    /// 取出已完成状态
    public ActivityUpdateState takePending(String key) {
        // Hands out the stored state only once: it is removed on read, so a second call for the
        // same key returns null.
        synchronized (this) {
            ActivityUpdateState state = null;
            if (pendingByKey.containsKey(key)) {
                state = (ActivityUpdateState) pendingByKey.get(key);
                pendingByKey.remove(key);
            }
            return state;
        }
    }

    /// 请求入队：分配序列号，递增活跃计数
    public void enqueue(ActivityUpdateState state) {
        synchronized (this) {
            counter++;
            state.sequence = counter;
            queue.add(state);
            // 更新计数
            if (state.showProgress) {
                // Only progress-showing requests are counted; others are still queued but never
                // make their key active.
                int count = 0;
                if (countsByKey.containsKey(state.key)) {
                    count = (int) countsByKey.get(state.key);
                }
                count++;
                countsByKey.put(state.key, count);
            }
        }
    }

    /// 请求完成：移出队列，递减计数，存入 pending 供进度查询
    public void complete(ActivityUpdateState state) {
        // Removes the state by equals, and a count that reaches zero is deleted so hasActiveKey
        // turns false. Example: two progress requests for K give a count of 2; completing one
        // leaves 1 with K still active, and completing the second removes K. The finished state
        // replaces any earlier pending state for its key.
        synchronized (this) {
            queue.remove(state);
            if (state.showProgress) {
                if (countsByKey.containsKey(state.key)) {
                    int count = (int) countsByKey.get(state.key);
                    count--;
                    if (count == 0) {
                        countsByKey.remove(state.key);
                    } else {
                        countsByKey.put(state.key, count);
                    }
                }
            }
            // 按 key 保存最后完成的状态
            pendingByKey.put(state.key, state);
        }
    }

    /// 是否存在指定 key 的活跃请求
    public boolean hasActiveKey(String key) {

        synchronized (this) {
            return countsByKey.containsKey(key);
        }
    }

}
