package android;

public class RecyclerViewHelpers {
}
