package com.base.hkw.file;

/**
 * 从服务器下载的文件（仅作 loaddownfileformserver 的参数类型）。
 */
public class ServerFile {
}
