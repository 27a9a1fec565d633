package android;

/** One danmaku as the server lists it: its text, colour (like "#ffffff") and second in the video. */
public class DanmakuEntry {
    public final String text;
    public final String color;
    public final double time;

    public DanmakuEntry(String text, String color, double time) {
        this.text = text;
        this.color = color;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public double getTime() {
        return time;
    }
}
