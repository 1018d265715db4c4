/*
 * Abstract LinearLayout base for views tied to a jsoup Element. Here getElement returns null and
 * setElement discards its argument, so a subclass that keeps an element overrides both.
 */
package ai.dranenor.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.jsoup.nodes.Element;

public abstract class ElementView extends LinearLayout {

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    public Element getElement() {
        return null;
    }

    public void setElement(Element element) {

    }

    protected ElementView(Context context) {
        super(context);
    }
}
