package android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.function.Function;

@Deprecated
public final class CollectionFactories {
    /**
     * Each factory ignores its argument and returns a new empty mutable collection.
     */
    public static final Function LIST_FACTORY = obj -> new ArrayList<>();
    public static final Function SET_FACTORY = obj -> new HashSet<>();
    public static final Function MAP_FACTORY = obj -> new HashMap<>();
    /**
     * Compares keys with ==, not equals.
     */
    public static final Function IDENTITY_MAP_FACTORY = obj -> new IdentityHashMap<>();
}
