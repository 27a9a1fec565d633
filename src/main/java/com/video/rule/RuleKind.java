package com.video.rule;

import java.util.Locale;

/** The kind a rule's metadata declares (VideoRule.kind); VOD when it names none this app knows. */
public enum RuleKind {
    VOD,
    LIVE;

    /** The kind of that name, case and surrounding blanks ignored; null for an unknown or missing name. */
    public static RuleKind fromString(String name) {
        if (name == null) {
            return null;
        }
        for (RuleKind kind : values()) {
            if (kind.name().equals(name.trim().toUpperCase(Locale.ROOT))) {
                return kind;
            }
        }
        return null;
    }
}
