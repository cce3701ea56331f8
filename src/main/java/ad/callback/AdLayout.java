package ad.callback;

/**
 * Layout resource id.
 */
public final class AdLayout
{


    /**
     * Fixed layout resource id that must match the id in the built resources.
     */
    public static final int layoutAdView = 2131624050;
}
