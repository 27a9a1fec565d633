package android;

import org.jsoup.internal.StringUtil;

import org.jsoup.helper.Validate;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;

/**
 * Allow-list of tags, tag attributes, enforced attribute values and URL protocols, used to decide
 * which markup may stay in cleaned HTML.
 */
public class HtmlSafelist {
	 public Set<TagName> tags; // tags allowed, lower case. e.g. [p, br, span]
	    public Map<TagName, Set<AttributeName>> tagAttributes; // always lower case, e.g. [a, [href]]
	    public Map<TagName, Map<AttributeName, AttributeValue>> enforcedAttributes; // tag and attribute names lower case, e.g. [a, [rel, nofollow]]
	    public Map<TagName, Map<AttributeName, Set<RootTag>>> protocols; // allowed URL protocols for attributes. [href, [ftp, mailto, https]]
	    /**
	     * Only isSafeTagAttribute checks this flag. isSafeAttributeValue ignores it.
	     */
	    public boolean disabled;

	    /**
	     * Pseudo-tag holding attributes allowed on every tag. Both lookups fall back to it.
	     */
	    public static final TagName ALL_TAG = TagName.of(":all");

	    /**
	     * Builds the enforced attributes for a given tag.
	     * @param tag tag name
	     * @return enforced attributes, empty if none defined for this tag
	     */
	    public Attributes buildTagAttributes(String tag) {
	        Attributes attrs = new Attributes();
	        TagName tagName = TagName.of(tag);
	        // The lookup uses the lower-cased name, so "A" and "a" share the same enforced
	        // attributes.
	        if (enforcedAttributes.containsKey(tagName)) {
	            Map<AttributeName, AttributeValue> keyVals = enforcedAttributes.get(tagName);
	            for (Map.Entry<AttributeName, AttributeValue> entry : keyVals.entrySet()) {
	                attrs.put(entry.getKey().toString(), entry.getValue().toString());
	            }
	        }
	        return attrs;
	    }

	    /**
	     * Test if the supplied tag is allowed by this safelist.
	     * @param tag test tag
	     * @return true if allowed
	     */
	    public boolean hasTag(String tag) {
	        return tags.contains(TagName.of(tag));
	    }

	    /**
	     * Test if the supplied attribute is allowed by this safelist for this tag.
	     * @param tagName
	     * @param el
	     * @param attr
	     * @return true if allowed
	     */
	    public boolean isSafeAttributeValue(String tagName, Element el, Attribute attr) {
	        TagName tag = TagName.of(tagName);
	        AttributeName key = AttributeName.of(attr.getKey());
	        Set<AttributeName> okSet = tagAttributes.get(tag);

	        // Order of checks: the tag's allow-list first, then its enforced attributes, then the
	        // :all entry.
	        if (okSet != null && okSet.contains(key)) { // attribute found in the tag attribute safelist
	            if (protocols.containsKey(tag)) {
	                Map<AttributeName, Set<RootTag>> attrProts = protocols.get(tag);
	                // ok if not defined protocol; otherwise test
	                return !attrProts.containsKey(key) || matchesProtocol(getAttrValue(el, attr), attrProts.get(key));
	            } else { // attribute found, no protocols defined, so OK
	                return true;
	            }
	        }
	        Map<AttributeName, AttributeValue> enforced = enforcedAttributes.get(tag);
	        if (enforced != null && enforced.containsKey(key)) {
	            // an enforced attribute is only safe with its enforced value
	            return enforced.get(key).equals(AttributeValue.of(attr.getValue()));
	        }
	        // no attributes defined for tag, try :all tag
	        return !tagName.equals(":all") && isSafeAttributeValue(":all", el, attr);
	    }

	    /** A local document anchor: starts with '#' and contains no whitespace. */
	    public static boolean isIdSelector(String value) {
	        // For example, "#top" passes, while "#a b" and "top" fail.
	        return value.startsWith("#") && !value.matches(".*\\s.*");
	    }
	    
	    public final boolean matchesProtocol(String value, Set<RootTag> protocols) {
	        for (RootTag t : protocols) {
	            String prot = t.toString();

	            if (prot.equals("#")) { // allows a local document link
	                if (isIdSelector(value))
	                    return true;
	                continue;
	            }

	            prot += ":"; // ensures we don't match "mailto" with "mailto1:things"

	            // Only the value is lower-cased. Protocol entries are compared as stored, so they
	            // must be lower case to match.
	            if (LowerCaseUtils.toLowerCaseRoot(value).startsWith(prot)) {
	                return true;
	            }
	        }
	        return false;
	    }
	    
	    public final String getAttrValue(Element el, Attribute attr) {
	        // absUrl resolves against the element's base URI and gives an empty string when it
	        // cannot.
	        String value = el.absUrl(attr.getKey());
	        if (value.isEmpty() && !StringUtil.isBlank(attr.getValue())) {
	            // fall back to the raw value when it could not be made absolute
	            value = attr.getValue();
	        }

	        return value;
	    }

	    /**
	     * Test if the supplied attribute is allowed by this safelist for this tag
	     * @param tagName tag to consider allowing
	     * @param attrKey attribute key to consider allowing
	     * @return true if allowed
	     */
	    public boolean isSafeTagAttribute(String tagName, String attrKey) {
	        if (this.disabled) {
	            return false;
	        }

	        TagName tag = TagName.of(tagName);
	        AttributeName key = AttributeName.of(attrKey);
	        return isTagAttribute(tag, key);
	    }

	    /**
	     * An allow-listed attribute counts only if protocols are defined for it. An enforced-only
	     * attribute gives false. Anything else falls back to :all.
	     */
	    public final boolean isTagAttribute(TagName tag, AttributeName attrKey) {
	        Set<AttributeName> okSet = tagAttributes.get(tag);
	        if (okSet != null && okSet.contains(attrKey)) { // attribute found in the tag attribute safelist
	            Map<AttributeName, Set<RootTag>> attrProts = protocols.get(tag);
	            return attrProts != null && attrProts.containsKey(attrKey);
	        } else {
	            Map<AttributeName, AttributeValue> attrMap = enforcedAttributes.get(tag);
	            if (attrMap != null && attrMap.containsKey(attrKey)) {
	                return false;
	            } else { // no attrs defined for tag, try :all tag
	                return !tag.equals(ALL_TAG) && isTagAttribute(ALL_TAG, attrKey);
	            }
	        }
	    }

	    /**
	     * Holds a lower-cased tag name.
	     */
	    public static class TagName extends ValueHolder<TagName> {
	        public TagName(String value) {
	            super(value);
	        }

	        public static TagName of(String value) {
	            // Lower-cased on creation, so lookups ignore case.
	            return new TagName(LowerCaseUtils.toLowerCaseRoot(value));
	        }
	    }

	    /**
	     * Holds a lower-cased attribute key.
	     */
	    public static class AttributeName extends ValueHolder<AttributeName> {
	        public AttributeName(String value) {
	            super(value);
	        }

	        public static AttributeName of(String value) {
	            return new AttributeName(LowerCaseUtils.toLowerCaseRoot(value));
	        }
	    }

	    /**
	     * Holds an attribute value; case sensitive.
	     */
	    public static class AttributeValue extends ValueHolder<AttributeValue> {
	        public AttributeValue(String value) {
	            super(value);
	        }

	        public static AttributeValue of(String value) {
	            // Not lower-cased, so enforced values compare case-sensitively.
	            return new AttributeValue(value);
	        }
	    }

	    public static class RootTag extends ValueHolder<AttributeValue> {
	        protected RootTag() {
	            super(null);
	        }

	        public RootTag(String value) {
	            super(value);
	        }
	    }

	    /**
	     * base holder class that provides hashcode and equals, toString
	     * @param <T>
	     */
	    public static abstract class ValueHolder<T> {
	        public final String value;

	        /**
	         * Null is rejected.
	         */
	        public ValueHolder(String value) {
	            Validate.notNull(value);
	            this.value = value;
	        }

	        @Override
	        public String toString() {
	            return value;
	        }

	        @Override
	        public boolean equals(Object o) {
	            // Equality needs the same concrete class, so TagName "a" is not equal to
	            // AttributeName "a".
	            if (this == o) return true;
	            if (o == null || getClass() != o.getClass()) return false;
	            ValueHolder<?> that = (ValueHolder<?>) o;
	            return Objects.equals(value, that.value);
	        }

	        @Override
	        public int hashCode() {
	            // Hash comes from the value alone, which is consistent with equals.
	            return value.hashCode();
	        }
	    }
	}
