/*
 * Holds one ad's metadata, built empty, from a Parcel, or from a JSON response whose adType picks
 * which fields are filled. For VAST ads the fields come from a VastResponse parsed from the adm
 * string, and a parse error aborts construction with AdException. Parcel reading and writing must
 * keep the same field order so an AdData can be passed between components. Once the cache paths
 * are set, isCached, isExpired and isPlayable decide whether the ad can be shown.
 */
package ad.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

import vast.ErrorCode;
import vast.VastResponse;
import vast.VastResponse.AdType;

import org.json.JSONException;
import org.json.JSONObject;

import errors.AdException;

public class AdData implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
    public final String adId;
    public final String adSource;
    public final int orientation;
    public final String adTitle;
    public final int adDuration;
    /**
     * Set to the current time when built from JSON; isExpired measures the ad's age from it.
     */
    public final long createdAtMillis;
    public final String ctaText;
    public final String optOutUrl;
    public final String impressionUrl;
    public final String viewUrl;
    public final String closeUrl;
    public final String skipUrl;
    public final String endCardUrl;
    public final String companionUrl;
    public final String landingUrl;
    public final String clickThroughUrl;
    public final String errorUrl;
    protected AdType adType;
    /**
     * Only the JSON constructor sets this, for VAST ads; it is not written to a Parcel, so a
     * parcelled copy has it null.
     */
    protected VastResponse vastResponse;
    /**
     * Filled after construction by setCachePaths; isCached checks these files on disk.
     */
    public String videoPath;
    public String htmlPath;

    public AdData() {
        adId = "";
        adType = AdType.VAST;
        vastResponse = null;
        adSource = "";
        orientation = 0;
        adTitle = "";
        adDuration = 0;
        // With Long.MAX_VALUE, current time minus this is always negative, so isExpired stays
        // false for the empty instance.
        createdAtMillis = Long.MAX_VALUE;
        ctaText = "";
        optOutUrl = "";
        impressionUrl = "";
        viewUrl = "";
        closeUrl = "";
        skipUrl = "";
        endCardUrl = "";
        companionUrl = "";
        landingUrl = "";
        clickThroughUrl = "";
        errorUrl = "";
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    public AdData(Parcel source) {
        adId = source.readString();
        adSource = source.readString();
        orientation = source.readInt();
        adTitle = source.readString();
        adDuration = source.readInt();
        videoPath = source.readString();
        htmlPath = source.readString();
        createdAtMillis = source.readLong();
        ctaText = source.readString();
        optOutUrl = source.readString();
        impressionUrl = source.readString();
        viewUrl = source.readString();
        closeUrl = source.readString();
        skipUrl = source.readString();
        endCardUrl = source.readString();
        companionUrl = source.readString();
        landingUrl = source.readString();
        clickThroughUrl = source.readString();
        errorUrl = source.readString();
        try {
            // adType is written last; if its string cannot be parsed, the ad falls back to VAST.
            this.adType = VastResponse.parseAdType(source.readString());
        } catch (JSONException e) {
            this.adType = AdType.VAST;
        }
    }

    /**
     * Throws JSONException when id, adType, orientation or a key required by the ad type is
     * missing.
     */
    public AdData(JSONObject data) throws JSONException, AdException {
        adId = data.getString("id");
        adType = VastResponse.parseAdType(data.getString("adType"));
        orientation = data.getInt("orientation");
        createdAtMillis = System.currentTimeMillis();
        switch (adType) {
            case MRAID:
                // MRAID ads take only the privacy opt-out URL; every other field is left empty.
                optOutUrl = data.getJSONObject("privacy").getString("optoutUrl");
                adSource = "";
                adTitle = "";
                adDuration = 0;
                ctaText = "";
                impressionUrl = "";
                viewUrl = "";
                closeUrl = "";
                skipUrl = "";
                endCardUrl = "";
                companionUrl = "";
                landingUrl = "";
                clickThroughUrl = "";
                errorUrl = "";
                break;
            case VAST:
                vastResponse = new VastResponse(data.getString("adm"));
                // Any VAST parse error aborts construction, passing the error code and impression
                // URL on in the AdException.
                if (vastResponse.error.getCode() != ErrorCode.NONE) {
                    throw new AdException(vastResponse.error.getCode(), vastResponse.impressionUrl);
                }
                adSource = vastResponse.source;
                adTitle = vastResponse.title;
                adDuration = vastResponse.duration;
                // isNull is true when adInfo is absent or JSON null, giving an empty button text
                // instead of an exception.
                ctaText = data.isNull("adInfo") ? "" : data.getJSONObject("adInfo").getString("ctaButtonText");
                optOutUrl = vastResponse.optOutUrl;
                impressionUrl = vastResponse.impressionUrl;
                viewUrl = vastResponse.viewUrl;
                closeUrl = vastResponse.closeUrl;
                skipUrl = vastResponse.skipUrl;
                endCardUrl = vastResponse.endCardUrl;
                companionUrl = vastResponse.companionUrl;
                landingUrl = vastResponse.landingUrl;
                clickThroughUrl = vastResponse.clickThroughUrl;
                errorUrl = vastResponse.errorUrl;
                break;
            // Other ad types get all-empty fields, so isPlayable later rejects them.
            default:
                adSource = "";
                adTitle = "";
                adDuration = 0;
                ctaText = "";
                optOutUrl = "";
                impressionUrl = "";
                viewUrl = "";
                closeUrl = "";
                skipUrl = "";
                endCardUrl = "";
                companionUrl = "";
                landingUrl = "";
                clickThroughUrl = "";
                errorUrl = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeString(adSource);
        dest.writeInt(orientation);
        dest.writeString(adTitle);
        dest.writeInt(adDuration);
        dest.writeString(videoPath);
        dest.writeString(htmlPath);
        dest.writeLong(createdAtMillis);
        dest.writeString(ctaText);
        dest.writeString(optOutUrl);
        dest.writeString(impressionUrl);
        dest.writeString(viewUrl);
        dest.writeString(closeUrl);
        dest.writeString(skipUrl);
        dest.writeString(endCardUrl);
        dest.writeString(companionUrl);
        dest.writeString(landingUrl);
        dest.writeString(clickThroughUrl);
        dest.writeString(errorUrl);
        // Stored as text so the Parcel constructor can re-parse it with parseAdType.
        dest.writeString(adType.toString());
    }

    public void setCachePaths(String videoPath, String htmlPath) {
        this.videoPath = videoPath;
        // For non-VAST ads only the video path is recorded, and htmlPath keeps its earlier value.
        if (isVast()) this.htmlPath = htmlPath;
    }

    public boolean isCached() {
        return filesExist(htmlPath);
    }

    /**
     * Checks videoPath and the given html path; null or empty paths count as present, so with
     * neither set the ad counts as cached.
     */
    protected boolean filesExist(String htmlPath) {
        for (String path : Arrays.asList(videoPath, htmlPath)) {
            if (!TextUtils.isEmpty(path) && !new File(path).exists()) return false;
        }
        return true;
    }

    public boolean isExpired() {
        // expires three days after creation
        return System.currentTimeMillis() - createdAtMillis >= 259200000L;
    }

    /**
     * Example: a cached VAST ad created 259,200,000 ms ago fails the expiry check and is not
     * playable.
     */
    public boolean isPlayable() {
        return isCached() && (isVast() || isMraid()) && !isExpired();
    }

    public boolean isMraid() {
        return adType == AdType.MRAID;
    }

    public boolean isVast() {
        return adType == AdType.VAST;
    }

}
