package cc.calraria.stormmedia;

/**
 * Ids of the layouts' binding variables, written by the data-binding compiler in a Gradle build
 * (names in alphabetical order: _all, clickListener, emotionTv, isDefaultPhoto, isLoad, isLogin,
 * title, ...).
 */
public class BR {
    /**
     * 0 means every property.
     */
    public static final int _all = 0;

    /**
     * title is 6 as seventh in order.
     */
    public static final int title = 6;
}
