/*
 * Plain entity behind DBeanPhotoInfoDao, with one mutable field per table column. The no-arg
 * constructor serves reading rows and the full one serves building them. The DAO reads and writes
 * fields only through these getters and setters in its fixed column order, so changing a field's
 * type means changing the DAO too.
 */
package com.jalvotra.miaodai.vo.dbean;

import com.jalvotra.miaodai.vo.PhotoState;

/**
 * Entity of the photo table (greenDAO): one row for a loan material photo or its thumbnail, by type,
 * aid and grid position, with its upload token and state.
 */
public class DBeanPhotoInfo {
    /**
     * Null until the row is inserted; the DAO then stores the new row id here. A null id lets
     * SQLite assign one.
     */
    private Long id;
    private String type;
    private String aid;
    private String path;
    private String name;
    private String token;
    /**
     * Persisted as the constant's name. Null is allowed and kept as NULL.
     */
    private PhotoState status;
    /**
     * Stored as 0 or 1. The getIsThumbnail and setIsThumbnail names are the ones the DAO calls.
     */
    private boolean isThumbnail;
    /**
     * Primitive, so it defaults to 0, and its column is NOT NULL.
     */
    private int position;

    public DBeanPhotoInfo() {
    }

    public DBeanPhotoInfo(Long id, String type, String aid, String path, String name, String token,
                          PhotoState status, boolean isThumbnail, int position) {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.path = path;
        this.name = name;
        this.token = token;
        this.status = status;
        this.isThumbnail = isThumbnail;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PhotoState getStatus() {
        return status;
    }

    public void setStatus(PhotoState status) {
        this.status = status;
    }

    public boolean getIsThumbnail() {
        return isThumbnail;
    }

    public void setIsThumbnail(boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
