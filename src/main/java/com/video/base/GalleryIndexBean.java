package com.video.base;

/** One episode of the episode picker: its number, label and whether it is the current one. */
public class GalleryIndexBean {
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
