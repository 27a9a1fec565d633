/*
 * selectTimeout passes timeMillis through DelayKt.mp to onTimeout, which hands an OnTimeout select
 * clause and the block to builder.invoke.
 */
package android;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.selects.OnTimeout;

public abstract class SelectTimeouts { public static final void selectTimeout( ResultCallback5 builder, long timeMillis, BooleanCallback block) { onTimeout(builder, DelayKt.mp(timeMillis), block); } public static final void onTimeout( ResultCallback5 builder, long timeout, BooleanCallback block) { builder.invoke(new OnTimeout(timeout).getSelectClause(), block); } }
