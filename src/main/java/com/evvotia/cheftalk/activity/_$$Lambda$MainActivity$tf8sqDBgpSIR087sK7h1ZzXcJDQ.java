/*
 * A click listener that keeps a MainActivity, a view, a list, a UserFeedBackPopData and a
 * HomePageShowSatisfactionMsg. On each click it forwards them and the clicked view to
 * _lambda$satisfactionDialog$16$MainActivity. The stored view and the clicked one are separate
 * arguments and need not be the same view.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageShowSatisfactionMsg;
import com.evvotia.cheftalk.activity.qbOther.main.UserFeedBackPopData;

import java.util.List;

public final class _$$Lambda$MainActivity$tf8sqDBgpSIR087sK7h1ZzXcJDQ implements View.OnClickListener {
   public final MainActivity activity;
   public final View view;
   public final List list;
   public final UserFeedBackPopData data;
   public final HomePageShowSatisfactionMsg msg;

   public _$$Lambda$MainActivity$tf8sqDBgpSIR087sK7h1ZzXcJDQ(MainActivity activity, View view, List list, UserFeedBackPopData data, HomePageShowSatisfactionMsg msg) {
      this.activity = activity;
      this.view = view;
      this.list = list;
      this.data = data;
      this.msg = msg;
   }

   @Override
   public final void onClick(View clicked) {
      this.activity._lambda$satisfactionDialog$16$MainActivity(this.view, this.list, this.data, this.msg, clicked);
   }
}
