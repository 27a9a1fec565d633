/*
 * Stand-in for com.whl.quickjs.wrapper.QuickJSContext of wang.harlon.quickjs:wrapper-java. The
 * served jar needs a QuickJS native library that exists only in the Android AAR (built against
 * Android's libc), so it cannot load on this machine; this class runs the scripts with Mozilla
 * Rhino (org.mozilla:rhino) instead. Only the members the app calls. compile() checks the syntax
 * and hands back the source as the "bytecode" that execute() runs.
 */
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

public class QuickJSContext implements Closeable {

    private static final String FILE_NAME = "<eval>";

    final ScriptableObject scope;
    private boolean destroyed;

    private QuickJSContext() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        // Interpreted: no class generation, which Android's runtime could not load either.
        cx.setOptimizationLevel(-1);
        return cx;
    }

    public Object evaluate(String script) {
        checkAlive();
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, FILE_NAME, 1, null));
        } catch (RhinoException e) {
            throw error(e);
        } finally {
            Context.exit();
        }
    }

    /** Checks the script's syntax; the result is what execute() runs. */
    public byte[] compile(String source) {
        checkAlive();
        Context cx = enter();
        try {
            cx.compileString(source, FILE_NAME, 1, null);
            return source.getBytes(StandardCharsets.UTF_8);
        } catch (RhinoException e) {
            throw error(e);
        } finally {
            Context.exit();
        }
    }

    public Object execute(byte[] code) {
        return evaluate(new String(code, StandardCharsets.UTF_8));
    }

    public JSObject getGlobalObject() {
        checkAlive();
        return new JSObject(this, scope);
    }

    public JSObject createNewJSObject() {
        checkAlive();
        Context cx = enter();
        try {
            return new JSObject(this, cx.newObject(scope));
        } finally {
            Context.exit();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public void close() {
        destroy();
    }

    private void checkAlive() {
        if (destroyed) {
            throw new QuickJSException("The QuickJSContext has been destroyed");
        }
    }

    /** Script values as QuickJS hands them to Java: strings, Integer or Double, Boolean, null, JSObject. */
    Object toJava(Object value) {
        if (value == null || value instanceof Undefined || value == Scriptable.NOT_FOUND) {
            return null;
        }
        if (value instanceof ConsString || value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                return (int) d;
            }
            return d;
        }
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof Scriptable) {
            return new JSObject(this, (Scriptable) value);
        }
        return value;
    }

    /** QuickJS words its errors "Name: message" followed by "at <eval>:line". */
    private static QuickJSException error(RhinoException e) {
        String name;
        if (e instanceof EcmaError) {
            name = ((EcmaError) e).getName();
        } else if (e instanceof JavaScriptException) {
            name = "Error";
        } else if (e instanceof EvaluatorException) {
            name = "SyntaxError";
        } else {
            name = "InternalError";
        }
        String details = e instanceof EcmaError ? ((EcmaError) e).getErrorMessage() : e.details();
        return new QuickJSException(name + ": " + details + "\n    at " + FILE_NAME + ":" + e.lineNumber());
    }
}
