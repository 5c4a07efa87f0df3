/* Stand-in for MagicIndicator's CommonNavigatorAdapter, written from this app's calls; not the library's code. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tabs and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {

    /**
     * No notifyDataSetChanged here, unlike the library; calling setAdapter again rebuilds.
     */
    public abstract int getCount();

    /** The tab at {@code index}; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The marker drawn under the selected tab; it must be a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
