package com.jalvotra.miaodai.vo.dbean;

/**
 * Entity of the user-action log table (greenDAO): action type code, extra info, time in seconds and
 * the user id.
 */
public class DBeanUserActionLog {
    private Long id;
    private int type;
    private String info;
    private long time;
    private Long uid;

    public DBeanUserActionLog() {
    }

    public DBeanUserActionLog(Long id, int type, String info, long time, Long uid) {
        this.id = id;
        this.type = type;
        this.info = info;
        this.time = time;
        this.uid = uid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
