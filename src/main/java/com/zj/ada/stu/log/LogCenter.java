package com.zj.ada.stu.log;

/** The SDK's log hub: trees receive what the SDK logs. */
public final class LogCenter {
    private LogCenter() {
    }

    /** A log receiver; a tag, when set, names the source of the next lines. */
    public abstract static class Tree {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public abstract void e(Throwable error);
    }
}
