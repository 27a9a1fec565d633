package android;

import java.util.Map;

/**
 * Takes a map of parameters (MapDispatchTask hands its map over on a background run).
 */
public interface MapSubmitter {
    void submit(Map params);
}
