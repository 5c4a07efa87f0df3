/* Stand-in for MagicIndicator's IPagerIndicator, written from this app's calls; not the library's code. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The marker under the tabs of a CommonNavigator (implemented by a View laid over the tab row). */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The bounds of every tab, in the indicator's coordinates, given each time the tabs are laid
     * out. {@code contentBounds} are the same tabs less their padding.
     */
    void onTitleBoundsProvided(List<Rect> bounds, List<Rect> contentBounds);
}
