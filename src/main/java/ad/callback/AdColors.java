/*
 * Integer resource ids for the ad background, text and accent colors.
 */
package ad.callback;

/**
 * Color resource ids.
 */
public final class AdColors
{

    public static final int adBackgroundColor = 2131100035;

    public static final int adTextColor = 2131100038;

    public static final int adAccentColor = 2131100039;
}
