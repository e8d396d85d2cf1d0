package com.base.hkw.network;

/**
 * 网络状态监视（StatsCollector 持有，尚无成员被调用）。
 */
public class NetworkMonitor {
}
