/*
 * Holds tzId and ftrId as plain strings with no checks, so either stays null until its setter
 * runs.
 */
package com.elvatra.threedistri.model.home;

/**
 * 从网页链接取出的帖子 id 和回复 id (EventEntity 24)
 */
public class WorkerWordEntity {

    private String tzId;
    private String ftrId;

    public String getTzId() {
        return tzId;
    }

    public void setTzId(String tzId) {
        this.tzId = tzId;
    }

    public String getFtrId() {
        return ftrId;
    }

    public void setFtrId(String ftrId) {
        this.ftrId = ftrId;
    }
}
