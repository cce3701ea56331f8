/*
 * Integer resource ids for the dialog background and icon, and the close button's normal and
 * pressed images.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class AdDrawables
{

    public static final int dialogBackground = 2130837505;

    public static final int dialogIcon = 2130837506;

    public static final int closeButtonNormal = 2130837522;

    public static final int closeButtonPressed = 2130837523;
}
