/*
 * Request and response types for a jsoup Connection, with shared constants. These are a default
 * ISO-8859-1 charset, a placeholder base URL, entity header names and an XML content-type pattern.
 * Loading RequestImpl also sets a JDK system property for the whole process.
 */
package android;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.jsoup.Connection;

public class HttpConnection implements Connection {
   public static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

   public abstract static class BaseImpl<T extends Connection.Base<T>> implements Connection.Base<T> {
      public static final URL DEFAULT_URL;

      static {
         URL url = null;
         try {
            url = new URL("http://undefined/");
         } catch (MalformedURLException e) {
            IllegalStateThrower2.rethrow(e);
         }
         DEFAULT_URL = url;
      }
   }

   public static class KeyValPair implements Connection.KeyVal {
      public String value;
      public String key;

      @Override
      public String toString() {
         return this.key + "=" + this.value;
      }
   }

   public static class RequestImpl extends HttpConnection.BaseImpl<Connection.Request> implements Connection.Request {
      static {
         // Runs once, when RequestImpl is first initialised. It lets HttpURLConnection send
         // headers it would otherwise restrict, for every connection in the JVM.
         System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
      }
   }

   public static class ResponseImpl extends HttpConnection.BaseImpl<Connection.Response> implements Connection.Response {
      public static final String[] ENTITY_HEADERS = new String[]{"Content-Encoding", "Content-Language", "Content-Location", "Content-Type", "Content-Length", "Digest", "Last-Modified"};
      /**
       * Flag 2 is Pattern.CASE_INSENSITIVE. The pattern matches "application/xml; charset=utf-8"
       * or "image/svg+xml", but not "text/html".
       */
      public static final Pattern XML_MIME_PATTERN = Pattern.compile("^[^/;]+/(?:xml(?:-[^/;]+)?|[^/;]+\\+xml)(?:\\s*;.*)?$", 2);
   }
}
