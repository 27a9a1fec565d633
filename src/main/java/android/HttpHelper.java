package android;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP plumbing: the shared client and form requests of the app's API, and the UPnP calls of
 * casting (device description fetch and SOAP control posts to a renderer).
 */
public final class HttpHelper {

    public static final String DEFAULT_CONTENT_TYPE = "text/xml; charset=\"utf-8\"";

    private static volatile OkHttpClient client;

    private HttpHelper() {
    }

    /**
     * What a renderer's device description gives. The names follow DlnaDeviceManager's use:
     * apiUrl is the friendly name, redirectUrl the AVTransport control URL, dataUrl the device
     * type, baseUrl the host, probeUrl the icon URL, imageUrl the UDN, avTransportUrl the
     * ConnectionManager control URL and renderingUrl the RenderingControl control URL.
     */
    public static final class ServiceConfig {
        public String apiUrl;
        public String redirectUrl;
        public String dataUrl;
        public String baseUrl;
        public String probeUrl;
        public String imageUrl;
        public String avTransportUrl;
        public String renderingUrl;

        /** Only a device with an AVTransport control URL can be cast to. */
        public boolean isValid() {
            return redirectUrl != null && !redirectUrl.isEmpty();
        }
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpHelper.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * An address that does not parse (a hidden one) fails through the callback, as a network
     * failure would.
     */
    public static void enqueue(OkHttpClient httpClient, String url, String method, RequestBody body,
                               Map<String, String> headers, Callback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onFailure(null, new IOException("invalid url: " + url));
            return;
        }
        Request request;
        try {
            request = HttpClientProvider.buildRequest(url, method, body, headers);
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException(e.getMessage()));
            return;
        }
        httpClient.newCall(request).enqueue(callback);
    }

    public static String escapeValue(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Fetches the device description at location and reads the device and its services out of
     * it. Relative URLs resolve against URLBase, or against the location when there is none.
     */
    public static ServiceConfig parseConfig(String location) throws Exception {
        Request request = new Request.Builder().url(location).get().build();
        String xml;
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            xml = response.body().string();
        }
        Element root = parseXml(xml).getDocumentElement();
        HttpUrl base = HttpUrl.parse(location);
        String urlBase = childText(root, "URLBase");
        if (urlBase != null && HttpUrl.parse(urlBase) != null) {
            base = HttpUrl.parse(urlBase);
        }
        Element device = firstElement(root, "device");
        if (device == null) {
            throw new IOException("no device in description");
        }
        ServiceConfig config = new ServiceConfig();
        config.apiUrl = childText(device, "friendlyName");
        config.dataUrl = childText(device, "deviceType");
        config.imageUrl = childText(device, "UDN");
        config.baseUrl = base.host();
        Element icon = firstElement(device, "icon");
        if (icon != null) {
            config.probeUrl = resolve(base, childText(icon, "url"));
        }
        NodeList services = root.getElementsByTagNameNS("*", "service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = childText(service, "serviceType");
            String control = resolve(base, childText(service, "controlURL"));
            if (type == null || control == null) {
                continue;
            }
            if (type.contains(":AVTransport:")) {
                config.redirectUrl = control;
            } else if (type.contains(":ConnectionManager:")) {
                config.avTransportUrl = control;
            } else if (type.contains(":RenderingControl:")) {
                config.renderingUrl = control;
            }
        }
        return config;
    }

    public static Map postSigned(String url, String serviceType, String action, Map params) throws Exception {
        return postRequest(url, serviceType, action, params, DEFAULT_CONTENT_TYPE);
    }

    /**
     * Sends one SOAP action and returns the out arguments of its response by name. A status
     * other than 2xx (a SOAP fault) throws.
     */
    public static Map postRequest(String url, String serviceType, String action, Map params,
                                  String contentType) throws Exception {
        StringBuilder body = new StringBuilder();
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(escapeValue(serviceType)).append("\">");
        if (params != null) {
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String name = String.valueOf(entry.getKey());
                body.append('<').append(name).append('>')
                        .append(escapeValue(entry.getValue() == null ? null : String.valueOf(entry.getValue())))
                        .append("</").append(name).append('>');
            }
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        Request request = new Request.Builder()
                .url(url)
                .header("SOAPACTION", "\"" + serviceType + "#" + action + "\"")
                .post(RequestBody.create(body.toString().getBytes(StandardCharsets.UTF_8), MediaType.parse(contentType)))
                .build();
        String xml;
        try (Response response = getClient().newCall(request).execute()) {
            xml = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + action);
            }
        }
        Map result = new LinkedHashMap();
        if (xml.isEmpty()) {
            return result;
        }
        Element bodyElement = firstElement(parseXml(xml).getDocumentElement(), "Body");
        Element reply = bodyElement == null ? null : firstChildElement(bodyElement);
        if (reply != null) {
            for (Node child = reply.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    result.put(child.getLocalName(), child.getTextContent());
                }
            }
        }
        return result;
    }

    private static Document parseXml(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            // A reply is read from its own text alone: no external entity or DTD is fetched.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // Android's parser knows none of these features, and it fetches no external entity.
        }
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static Element firstElement(Element parent, String localName) {
        NodeList list = parent.getElementsByTagNameNS("*", localName);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static Element firstChildElement(Element parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) child;
            }
        }
        return null;
    }

    /** Text of the first direct child with that local name, trimmed; null when there is none. */
    private static String childText(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName())) {
                return child.getTextContent().trim();
            }
        }
        return null;
    }

    private static String resolve(HttpUrl base, String link) {
        if (link == null || link.isEmpty()) {
            return null;
        }
        HttpUrl resolved = base.resolve(link);
        return resolved == null ? null : resolved.toString();
    }
}
