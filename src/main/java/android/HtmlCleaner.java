/*
 * Rebuilds an HTML tree under a safelist. CleaningVisitor walks the source nodes: it copies
 * allowed elements through cleanElement, copies every text node, and copies data nodes whose
 * parent tag is allowed, all under a moving current parent. It also counts what it drops.
 * cleanElement shallow-clones one element, keeps only the attributes the safelist accepts
 * (resolved to absolute URLs where marked), then applies the tag's enforced attributes. One
 * exception: an enforced rel="nofollow" on links to the base document's own host is left out.
 */
package android;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.Range;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public class HtmlCleaner {
    /**
     * Must be set before cleanElement or the visitor run, because both dereference it.
     */
    public HtmlSafelist whitelist;

    public static ProcessedElement cleanWith(HtmlCleaner cleaner, Element element) {
        return cleaner.cleanElement(element);
    }

    public static HtmlSafelist whitelistOf(HtmlCleaner cleaner) {
        return cleaner.whitelist;
    }

    public static class ProcessedElement {
        public Element element;
        /**
         * Number of source attributes rejected by the safelist, added to the visitor's total.
         */
        public int removedCount;

        public ProcessedElement(Element element, int removedCount) {
            this.element = element;
            this.removedCount = removedCount;
        }
    }

    public final ProcessedElement cleanElement(Element tag) {
        Element element = tag.shallowClone();
        String tagName = tag.tagName();
        Attributes destAttributes = element.attributes();
        element.clearAttributes();
        Attributes sourceAttributes = tag.attributes();
        int i = 0;
        for (Attribute attribute : sourceAttributes) {
            if (this.whitelist.isSafeAttributeValue(tagName, tag, attribute)) {
                String key = attribute.getKey();
                String value = attribute.getValue();
                // For attributes the safelist marks on this tag, the value comes from tag.absUrl(key),
                // falling back to the raw value when that is empty.
                if (this.whitelist.isSafeTagAttribute(tagName, key)) {
                    String absoluteValue = tag.absUrl(key);
                    if (absoluteValue.isEmpty()) {
                        absoluteValue = attribute.getValue();
                    }
                    value = absoluteValue;
                }
                Range.AttributeRange range = sourceAttributes.sourceRange(key);
                destAttributes.put(key, value);
                destAttributes.sourceRange(key, range);
            } else {
                i++;
            }
        }
        Attributes attributesForTag = this.whitelist.buildTagAttributes(tagName);
        if (tag.nameIs("a")) {
            // Attributes.get returns an empty string for a missing key, so tags without an
            // enforced rel skip this block.
            if (attributesForTag.get("rel").equals("nofollow")) {
                String href = tag.absUrl("href");
                if (!href.isEmpty()) {
                    try {
                        // An empty or relative base URI throws MalformedURLException, which is
                        // swallowed, so rel stays enforced.
                        URL url = new URL(tag.baseUri());
                        URL url2 = new URL(href);
                        // links to the document's own host don't get the enforced rel attribute
                        if (!url.getHost().isEmpty() && url.getHost().equalsIgnoreCase(url2.getHost())) {
                            attributesForTag.remove("rel");
                        }
                    } catch (MalformedURLException unused) {
                    }
                }
            }
        }
        Iterator<Attribute> it = attributesForTag.iterator();
        while (it.hasNext()) {
            Attribute next = it.next();
            // Removing before putting makes the enforced value replace any copied value for the
            // same key.
            destAttributes.remove(next.getKey());
            destAttributes.put(next.getKey(), next.getValue());
        }
        element.attributes().addAll(destAttributes);
        return new ProcessedElement(element, i);
    }

    /**
     * Needs root, current and cleaner set before traversal; current is the destination parent that
     * cleaned copies are appended to.
     */
    public final class CleaningVisitor implements NodeVisitor {
        public int removedCount;
        public Element root;
        public Element current;
        public HtmlCleaner cleaner;

        @Override
        public final void head(Node node, int i) {
            if (node instanceof Element) {
                Element element = (Element) node;
                // A disallowed element is not copied, but traversal still enters its children, so
                // their allowed content is appended to the current parent.
                if (HtmlCleaner.whitelistOf(this.cleaner).hasTag(element.normalName())) {
                    ProcessedElement cleanElement = HtmlCleaner.cleanWith(this.cleaner, element);
                    Element cleaned = cleanElement.element;
                    this.current.appendChild(cleaned);
                    this.removedCount += cleanElement.removedCount;
                    this.current = cleaned;
                    return;
                }
                // The root is the container being cleaned, so skipping it is not counted as a
                // removal.
                if (node != this.root) {
                    this.removedCount++;
                }
                return;
            }
            if (node instanceof TextNode) {
                TextNode textNode = (TextNode) node;
                TextNode textCopy = new TextNode(textNode.getWholeText());
                this.current.appendChild(textCopy);
                return;
            }
            // Data nodes are kept only when their source parent tag is allowed; any other node
            // type lands in the removal count below.
            if (node instanceof DataNode && HtmlCleaner.whitelistOf(this.cleaner).hasTag(node.parent().normalName())) {
                DataNode dataNode = (DataNode) node;
                DataNode dataCopy = new DataNode(dataNode.getWholeData());
                this.current.appendChild(dataCopy);
                return;
            }
            this.removedCount++;
        }

        @Override
        public final void tail(Node node, int i) {
            // Mirrors head: only allowed elements moved current down, so only they move it back
            // up, keeping current matched to the traversal depth.
            if ((node instanceof Element) && HtmlCleaner.whitelistOf(this.cleaner).hasTag(node.normalName())) {
                this.current = this.current.parent();
            }
        }
    }
}
