/*
 * Builds a JSON description of a named action that a list of ExclusionPolicy conditions can
 * suppress. toJson returns an object with actionName and a delay of 0, or null when any condition
 * reports isExcluded.
 */
package android;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActionPayload implements ActionEntry {
    public String actionName = null;
    public ArrayList conditions;

    public ActionPayload(String name, ArrayList policies) {
        new ArrayList();
        this.actionName = name;
        this.conditions = policies;
    }

    /**
     * An empty list skips the checks. Any Throwable, including a NullPointerException from a null
     * list or a ClassCastException from an element that is not an ExclusionPolicy, returns json as
     * it stands then, which is still null before either object is built.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            int count = this.conditions.size();
            if (count == 0) {
                json = new JSONObject();
                json.put("actionName", this.actionName);
                json.put("delay", 0L);
                return json;
            }
            // The first excluded condition ends the scan with null, so later conditions are never
            // consulted.
            for (int i = 0; i < count; i++) {
                if (((ExclusionPolicy) this.conditions.get(i)).isExcluded()) {
                    return null;
                }
            }
            json = new JSONObject();
            json.put("actionName", this.actionName);
            json.put("delay", 0L);
            return json;
        } catch (Throwable th) {
            return json;
        }
    }

    @Override
    public String getActionName() {
        return this.actionName;
    }
}
