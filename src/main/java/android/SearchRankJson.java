package android;

/** Placeholder rank data: a page of count empty items that hold the recent-hot cells' places while the rank loads. */
public abstract class SearchRankJson {
    public static String forCount(int count) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < count; i++) json.append(i == 0 ? "{}" : ",{}");
        return json.append("]}").toString();
    }
}
