/*
 * Once, when the class loads, finds an HttpExecutor subclass by name and keeps its (Request,
 * Response) constructor. Any exception leaves executorConstructor null.
 */
package android;

import java.lang.reflect.Constructor;

class HttpExecutorLoader {
    public static Constructor<? extends HttpExecutor> executorConstructor;

    static {
        try {
            Class<?> rawHttpExecutor = Class.forName("org.jsoup.helper." + "HttpClientExecutor");
            executorConstructor = (Constructor<? extends HttpExecutor>) rawHttpExecutor.asSubclass(HttpExecutor.class).getConstructor(new Class[]{HttpConnection.Request.class, HttpConnection.Response.class});
        } catch (Exception e) {}
    }
}
