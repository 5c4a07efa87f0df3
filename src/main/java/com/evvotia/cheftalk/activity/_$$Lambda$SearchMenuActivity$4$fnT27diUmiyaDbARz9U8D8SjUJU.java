/*
 * A click listener that stores a SearchMenuActivity$4 owner along with a keyword, a category name,
 * a position, a subtitle, a RecipeKeyWordItem and a view. On each click it forwards these, plus
 * the clicked view, to the owner's _lambda$callBack$0$SearchMenuActivity$4.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.evvotia.cheftalk.resp.RecipeKeyWordItem;

public final class _$$Lambda$SearchMenuActivity$4$fnT27diUmiyaDbARz9U8D8SjUJU implements View.OnClickListener {
   public final SearchMenuActivity$4 owner;
   public final String keyword;
   public final String categoryName;
   /**
    * The position is captured as a primitive int when the listener is built, so the click always
    * passes that value.
    */
   public final int position;
   public final String subtitle;
   public final RecipeKeyWordItem item;
   public final View view;

   public _$$Lambda$SearchMenuActivity$4$fnT27diUmiyaDbARz9U8D8SjUJU(SearchMenuActivity$4 owner, String keyword, String categoryName, int position, String subtitle, RecipeKeyWordItem item, View view) {
      this.owner = owner;
      this.keyword = keyword;
      this.categoryName = categoryName;
      this.position = position;
      this.subtitle = subtitle;
      this.item = item;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      this.owner._lambda$callBack$0$SearchMenuActivity$4(this.keyword, this.categoryName, this.position, this.subtitle, this.item, this.view, clicked);
   }
}
