package cc.calraria.stormmedia;

/**
 * Ids of the data-binding variables (title is 6, as the tab item bindings use it).
 */
public class BR {
  public static final int _all = 0;

  public static final int title = 6;
}
