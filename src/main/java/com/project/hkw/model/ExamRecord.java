/*
 * Holds one exam record's name, id, status, time, sort order and show flag.
 */
package com.project.hkw.model;

public class ExamRecord {
    public String name;
    public String id;
    public int status;
    public String time;
    public int sortOrder;
    public String isShow;
}
