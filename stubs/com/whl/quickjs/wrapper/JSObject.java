/*
 * Stand-in for com.whl.quickjs.wrapper.JSObject of wang.harlon.quickjs:wrapper-java (its QuickJS
 * native library exists only for Android): a script object, here a Mozilla Rhino object of the
 * stand-in QuickJSContext. Only the members the app calls.
 */
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSObject {

    final QuickJSContext context;
    final Scriptable target;

    JSObject(QuickJSContext context, Scriptable target) {
        this.context = context;
        this.target = target;
    }

    public void setProperty(String name, String value) {
        ScriptableObject.putProperty(target, name, value);
    }

    public void setProperty(String name, JSObject value) {
        ScriptableObject.putProperty(target, name, value == null ? null : value.target);
    }

    /** The function is called with the script's arguments as Java values; its result goes back to the script. */
    public void setProperty(String name, JSCallFunction function) {
        ScriptableObject.putProperty(target, name, new BaseFunction(context.scope, ScriptableObject.getFunctionPrototype(context.scope)) {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                Object[] javaArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    javaArgs[i] = context.toJava(args[i]);
                }
                return Context.javaToJS(function.call(javaArgs), scope);
            }
        });
    }

    public Object getProperty(String name) {
        return context.toJava(ScriptableObject.getProperty(target, name));
    }

    /** Drops the Java handle; Rhino's garbage collector owns the object. */
    public void release() {
    }

    @Override
    public String toString() {
        return String.valueOf(target);
    }
}
