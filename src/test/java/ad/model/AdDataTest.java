/*
 * Tests AdData under Robolectric. A VAST ad takes its fields from the markup, and an MRAID ad
 * takes only the opt-out URL from "privacy". Bad markup throws AdException with the markup's error
 * code, while a missing id, adType or orientation, or an unknown type, throws JSONException.
 * Further tests cover the parcel round trip, the cache-path rules and expiry at exactly three
 * days. json gives the required keys and vastAd gives the full fixture.
 */
package ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import java.io.File;
import java.lang.reflect.Field;

import errors.AdException;
import vast.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdDataTest {

    /**
     * AdSystem is padded to check trimming, and the Duration carries milliseconds to check that
     * they are dropped. The Icon's StaticResource comes before the Companion's in the document, so
     * the expected companionUrl shows that the search stays inside Companion. A start event sits
     * next to closeLinear and skip to show that it is ignored.
     */
    private static final String VAST = "<VAST version=\"4.0\"><Ad><InLine>"
            + "<AdSystem> source </AdSystem><AdTitle>title</AdTitle>"
            + "<Impression>https://a/impression</Impression><Error>https://a/error</Error>"
            + "<ViewableImpression><Viewable>https://a/view</Viewable></ViewableImpression>"
            + "<Creatives><Creative><Linear><Duration>00:01:05.250</Duration><TrackingEvents>"
            + "<Tracking event=\"start\">https://a/start</Tracking>"
            + "<Tracking event=\"closeLinear\">https://a/close</Tracking>"
            + "<Tracking event=\"skip\">https://a/skip</Tracking></TrackingEvents>"
            + "<VideoClicks><ClickThrough>https://a/click</ClickThrough></VideoClicks>"
            + "<Icons><Icon><StaticResource>https://a/icon</StaticResource><IconClicks>"
            + "<IconClickThrough>https://a/optout</IconClickThrough></IconClicks></Icon></Icons>"
            + "</Linear></Creative><Creative><CompanionAds><Companion>"
            + "<StaticResource>https://a/companion</StaticResource>"
            + "<IFrameResource>https://a/endcard</IFrameResource>"
            + "<CompanionClickThrough>https://a/landing</CompanionClickThrough>"
            + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Callers pass adType in different cases ("vast", "VAST", "mraid") to show that the type is
     * matched without regard to case.
     */
    private static JSONObject json(String adType) throws JSONException {
        return new JSONObject().put("id", "ad1").put("adType", adType).put("orientation", 1);
    }

    private static AdData vastAd() throws Exception {
        return new AdData(json("vast").put("adm", VAST)
                .put("adInfo", new JSONObject().put("ctaButtonText", "Install")));
    }

    @Test
    public void vastAdTakesEachFieldFromTheMarkup() throws Exception {
        AdData ad = vastAd();
        assertEquals("ad1", ad.adId);
        assertEquals(1, ad.orientation);
        assertEquals("source", ad.adSource);
        assertEquals("title", ad.adTitle);
        // "00:01:05.250" gives 1*60 + 5 = 65 seconds.
        assertEquals(65, ad.adDuration);
        assertEquals("Install", ad.ctaText);
        assertEquals("https://a/impression", ad.impressionUrl);
        assertEquals("https://a/error", ad.errorUrl);
        assertEquals("https://a/view", ad.viewUrl);
        assertEquals("https://a/click", ad.clickThroughUrl);
        assertEquals("https://a/close", ad.closeUrl);
        assertEquals("https://a/skip", ad.skipUrl);
        assertEquals("https://a/endcard", ad.endCardUrl);
        assertEquals("https://a/companion", ad.companionUrl);
        assertEquals("https://a/landing", ad.landingUrl);
        assertEquals("https://a/optout", ad.optOutUrl);
        assertTrue(ad.isVast());
    }

    @Test
    public void missingPartsOfAVastAdStayEmpty() throws Exception {
        // The markup has no adInfo and no AdTitle, and its "1:05" duration does not match the
        // two-digit form, so each field keeps its empty default.
        AdData ad = new AdData(json("VAST").put("adm",
                "<VAST><Ad><InLine><Creatives><Creative><Linear><Duration>1:05</Duration>"
                        + "</Linear></Creative></Creatives></InLine></Ad></VAST>"));
        assertEquals("", ad.ctaText);
        assertEquals("", ad.adTitle);
        assertEquals(-1, ad.adDuration);
    }

    @Test
    public void mraidAdTakesOnlyTheOptOutUrl() throws Exception {
        AdData ad = new AdData(json("mraid")
                .put("privacy", new JSONObject().put("optoutUrl", "https://a/optout")));
        assertTrue(ad.isMraid());
        assertEquals("https://a/optout", ad.optOutUrl);
        assertEquals("", ad.impressionUrl);
    }

    @Test
    public void badMarkupThrowsAdExceptionWithItsCode() throws Exception {
        // These cases cover a root with no InLine, unclosed tags and a root that is not VAST, in
        // that order.
        assertAdException(ErrorCode.NO_AD, "<VAST version=\"4.0\"></VAST>");
        assertAdException(ErrorCode.XML_PARSE_ERROR, "<VAST><Ad>");
        assertAdException(ErrorCode.XML_PARSE_ERROR, "<html></html>");
    }

    private static void assertAdException(ErrorCode code, String adm) throws Exception {
        try {
            new AdData(json("vast").put("adm", adm));
            // fail throws an AssertionError, which the AdException catch does not swallow, so
            // markup that builds without error fails the test.
            fail(adm);
        } catch (AdException e) {
            assertEquals(code, e.code);
        }
    }

    @Test
    public void missingKeysOrAnUnknownTypeThrowJSONException() throws Exception {
        // Each broken object starts from a complete one, so the key that was removed, or the
        // unknown "banner" type, is the only fault.
        JSONObject[] invalid = {json("vast").put("adm", VAST), json("vast").put("adm", VAST),
                json("vast").put("adm", VAST), json("banner")};
        invalid[0].remove("id");
        invalid[1].remove("adType");
        invalid[2].remove("orientation");
        for (JSONObject data : invalid) {
            try {
                new AdData(data);
                fail(data.toString());
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void parcelKeepsEveryFieldAndTheType() throws Exception {
        AdData ad = new AdData(json("mraid")
                .put("privacy", new JSONObject().put("optoutUrl", "https://a/optout")));
        // Setting videoPath makes the round trip cover a non-null cache path as well.
        ad.videoPath = "/cache/video.mp4";
        AdData copy = AdData.CREATOR.createFromParcel(parcel(ad));
        // getFields lists only public fields, so every public field of AdData must survive
        // writeToParcel and createFromParcel.
        for (Field field : AdData.class.getFields()) {
            assertEquals(field.getName(), field.get(ad), field.get(copy));
        }
        assertTrue(copy.isMraid());
        // The type is the parcel's last string; "MRAID" takes as many bytes as "OTHER".
        Parcel unreadable = parcel(ad);
        // A parcel string is a 4-byte length followed by UTF-16 characters and a terminator: 4 +
        // (5 + 1) * 2 = 16 bytes for a five-letter name.
        unreadable.setDataPosition(unreadable.dataSize() - 16);
        unreadable.writeString("OTHER");
        unreadable.setDataPosition(0);
        // An unknown type name in a parcel is read back as a VAST ad.
        assertTrue(AdData.CREATOR.createFromParcel(unreadable).isVast());
    }

    private static Parcel parcel(AdData ad) {
        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // The parcel is rewound so that createFromParcel reads from the start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void cachePathsKeepTheHtmlPathOnlyForVast() throws Exception {
        AdData mraid = new AdData(json("mraid")
                .put("privacy", new JSONObject().put("optoutUrl", "")));
        // The MRAID ad keeps the video path but drops the HTML path.
        mraid.setCachePaths("video.mp4", "page.html");
        assertEquals("video.mp4", mraid.videoPath);
        assertNull(mraid.htmlPath);
        AdData vast = vastAd();
        vast.setCachePaths("video.mp4", "page.html");
        assertEquals("page.html", vast.htmlPath);
    }

    @Test
    public void playableWhenEveryNamedFileExistsAndUnderThreeDaysOld() throws Exception {
        AdData ad = vastAd();
        // A null HTML path names no file, so only the video has to exist.
        ad.setCachePaths(folder.newFile("video.mp4").getPath(), null);
        assertTrue(ad.isCached());
        assertTrue(ad.isPlayable());
        // A named file that does not exist makes the ad both uncached and unplayable.
        ad.setCachePaths(ad.videoPath, new File(folder.getRoot(), "missing.html").getPath());
        assertFalse(ad.isCached());
        assertFalse(ad.isPlayable());
    }

    @Test
    public void expiresAtExactlyThreeDays() throws Exception {
        AdData ad = vastAd();
        assertFalse(ad.isExpired());
        // 3 * 24 * 3600 * 1000 = 259200000 ms; the private field is set by reflection so that the
        // age is exactly three days, and that age already counts as expired.
        ReflectionHelpers.setField(ad, "createdAtMillis", System.currentTimeMillis() - 259200000L);
        assertTrue(ad.isExpired());
        assertFalse(ad.isPlayable());
        // An AdData made with no JSON is not expired.
        assertFalse(new AdData().isExpired());
    }
}
