package ai.dranenor.app.utils;

import android.view.View;
import android.widget.LinearLayout;

import org.jsoup.nodes.Element;

/**
 * Abstract base whose element accessors do nothing until a subclass overrides them.
 */
public abstract class ElementView extends LinearLayout {

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Element getElement() {
        return null;
    }

    public void setElement(Element element) {

    }

    /**
     * Passes a null Context to LinearLayout, so it is only for subclasses that do not rely on the
     * context.
     */
    protected ElementView() {
        super(null);
    }
}
