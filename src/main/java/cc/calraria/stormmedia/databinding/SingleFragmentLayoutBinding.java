package cc.calraria.stormmedia.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Abstract with no members, so any concrete subclass must implement getRoot.
 */
public abstract class SingleFragmentLayoutBinding implements ViewBinding {
}
