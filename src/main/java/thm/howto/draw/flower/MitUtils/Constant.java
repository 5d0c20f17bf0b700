package thm.howto.draw.flower.MitUtils;

public class Constant {
    /** The store's web page of an app, to which its package name is appended. */
    public static final String RATE_APP_LINK = "https://play.google.com/store/apps/details?id=";
}
