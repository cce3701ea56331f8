/*
 * Parses VAST XML with the DOM parser, finds the first InLine element, and copies the trimmed text
 * of chosen descendants into public fields, along with the close and skip tracking URLs and the
 * duration in seconds. Each early failure sets error and returns, so later fields stay "" and
 * duration stays -1. The first and text helpers turn a null parent into null or "", so a missing
 * Linear, Companion or ViewableImpression leaves its fields empty instead of throwing. parseAdType
 * stands apart and maps a type name to AdType.
 */
package vast;

import org.json.JSONException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The fields of the first InLine ad of VAST markup. Bad markup never throws: it leaves the fields
 * empty and sets the error code.
 */
public class VastResponse {

    public enum AdType {
        VAST, MRAID
    }

    /**
     * The outcome of reading the markup.
     */
    public static class VastError {
        private final ErrorCode code;

        VastError(ErrorCode code) {
            this.code = code;
        }

        public ErrorCode getCode() {
            return code;
        }
    }

    /**
     * Two digits are required for each of hours, minutes and seconds, so "1:05" fails to match.
     * The optional milliseconds are matched but then dropped.
     */
    private static final Pattern DURATION = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d{3})?");

    /**
     * It is set on every normal return from the constructor: NONE on success, or the code of the
     * first check that failed.
     */
    public VastError error;
    public String source = "";
    public String title = "";
    public String impressionUrl = "";
    public String errorUrl = "";
    public String viewUrl = "";
    public String clickThroughUrl = "";
    public String closeUrl = "";
    public String skipUrl = "";
    public String endCardUrl = "";
    public String companionUrl = "";
    public String landingUrl = "";
    public String optOutUrl = "";
    /**
     * In whole seconds, -1 when absent or unreadable.
     */
    public int duration = -1;

    /**
     * A type's name in any case gives its constant; anything else, null included, throws.
     */
    public static AdType parseAdType(String name) throws JSONException {
        for (AdType type : AdType.values()) {
            // equalsIgnoreCase(null) is false, so a null name reaches the throw.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new JSONException("Unknown ad type: " + name);
    }

    public VastResponse(String adm) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(adm))).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            error = new VastError(ErrorCode.XML_PARSE_ERROR);
            return;
        }
        // A well-formed document with another root, such as "<html></html>", is reported as a
        // parse error and not as NO_AD.
        if (!"VAST".equals(root.getTagName())) {
            error = new VastError(ErrorCode.XML_PARSE_ERROR);
            return;
        }
        // getElementsByTagName searches every descendant in document order, so this is the first
        // InLine anywhere under the root.
        Element inLine = first(root, "InLine");
        if (inLine == null) {
            error = new VastError(ErrorCode.NO_AD);
            return;
        }
        Element linear = first(inLine, "Linear");
        // All companion fields come from this single element, the first Companion in document
        // order.
        Element companion = first(inLine, "Companion");
        source = text(inLine, "AdSystem");
        title = text(inLine, "AdTitle");
        impressionUrl = text(inLine, "Impression");
        errorUrl = text(inLine, "Error");
        viewUrl = text(first(inLine, "ViewableImpression"), "Viewable");
        clickThroughUrl = text(first(linear, "VideoClicks"), "ClickThrough");
        endCardUrl = text(companion, "IFrameResource");
        companionUrl = text(companion, "StaticResource");
        // These two search the whole InLine, so the first CompanionClickThrough or
        // IconClickThrough anywhere is used, even one that sits under an Icon or a Companion.
        landingUrl = text(inLine, "CompanionClickThrough");
        optOutUrl = text(inLine, "IconClickThrough");
        // Tracking elements anywhere under InLine count. A later match overwrites an earlier one,
        // so the last close, closeLinear or skip wins.
        NodeList tracking = inLine.getElementsByTagName("Tracking");
        for (int i = 0; i < tracking.getLength(); i++) {
            Element event = (Element) tracking.item(i);
            String name = event.getAttribute("event");
            // getAttribute gives "" for a missing attribute, so name is never null here.
            if (name.equals("close") || name.equals("closeLinear")) {
                closeUrl = event.getTextContent().trim();
            } else if (name.equals("skip")) {
                skipUrl = event.getTextContent().trim();
            }
        }
        // A missing Linear or Duration gives "", which fails the match and leaves -1.
        Matcher time = DURATION.matcher(text(linear, "Duration"));
        if (time.matches()) {
            // For "00:01:05.250" this gives 0*3600 + 1*60 + 5 = 65; the largest value, 99:99:99,
            // still fits an int.
            duration = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                    + Integer.parseInt(time.group(3));
        }
        error = new VastError(ErrorCode.NONE);
    }

    private static Element first(Element parent, String tag) {
        NodeList found = parent == null ? null : parent.getElementsByTagName(tag);
        return found == null || found.getLength() == 0 ? null : (Element) found.item(0);
    }

    private static String text(Element parent, String tag) {
        Element element = first(parent, tag);
        // Trimming turns " source " into "source" and strips the whitespace around URLs.
        return element == null ? "" : element.getTextContent().trim();
    }
}
