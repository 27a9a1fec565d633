/*
 * Always throws a RuntimeException whose message embeds the context, wrapperContext and log values
 * passed in.
 */
package android;

public final class CastFailureThrower {
    public static void throwCastFailure(Object context, Object wrapperContext, Object log) {
        throw new RuntimeException("强转失败 context:"+context+" wrapperContext:"+wrapperContext+" log:"+log);
    }
}
