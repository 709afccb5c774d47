/*
 * Plain holder for a name plus two boolean flags, visibility and selection, which stay false until
 * their setters run. toString prints all three fields in one line for logging.
 */
package com.bc.gbz.entity;

public class FunctionEntity {
    String name;
    boolean isVisible ;
    boolean isselect;

    public boolean isIsselect() {
        return isselect;
    }

    public FunctionEntity(String name) {
        this.name = name;

    }
    /**
     * Leaves name null, which getName returns as is and toString prints as "null".
     */
    public FunctionEntity() {

    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        return "FunctionEntity{" +
                "name='" + name + '\'' +
                ", isVisible=" + isVisible +
                ", isselect=" + isselect +
                '}';
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


}
