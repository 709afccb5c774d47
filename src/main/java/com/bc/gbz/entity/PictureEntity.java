/*
 * Serializable holder that pairs a URI string with an int position, starting as null and 0 until
 * set.
 */
package com.bc.gbz.entity;

import java.io.Serializable;

public class PictureEntity implements Serializable {
    private String URI;
    private int positin;

    public String getURI() {
        return URI;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public int getPositin() {
        return positin;
    }

    public void setPositin(int positin) {
        this.positin = positin;
    }

}
