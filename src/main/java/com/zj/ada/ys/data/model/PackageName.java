package com.zj.ada.ys.data.model;

public class PackageName {
    private String pname;
    private String pcode;
    /** An app the ad config names: package name and version code. */

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
