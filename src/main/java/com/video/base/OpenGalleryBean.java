package com.video.base;

/** One range tab of the episode picker (such as 1-50): its index, label and whether it is chosen. */
public class OpenGalleryBean {
    public int id;
    public String name;
    public boolean check;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
