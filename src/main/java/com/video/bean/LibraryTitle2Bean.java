package com.video.bean;

/** One value chip of a catalogue filter row (such as a year or an area), and whether it is chosen. */
public class LibraryTitle2Bean {
    public String name;
    public boolean check;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
