package com.bc.gbz.entity;

/**
 * One history record as SQLFunction.query returns it (id, title as fileName, type, path, time, all
 * Strings), plus the two flags of the history list: select (ticked in delete mode) and
 * selectSingle (its own delete strip shown). Both flags start false.
 */
public class MarkEntity {
    private String id;
    private String fileName;
    private String type;
    private String path;
    private String time;
    private boolean select;
    private boolean selectSingle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelectSingle() {
        return selectSingle;
    }

    public void setSelectSingle(boolean selectSingle) {
        this.selectSingle = selectSingle;
    }
}
