/*
 * A click listener that holds an activity, a Grade and four ImageViews from construction. On every
 * click it hands them, along with the clicked view, to the activity's
 * _lambda$showPrizeDialog$2$LevelPrivilegesActivity. Its fields are final, so the same values are
 * passed on each click.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;

import com.evvotia.cheftalk.resp.Grade;

public final class _$$Lambda$LevelPrivilegesActivity$dwD4MjPFgovpDE2_ZPpzCJTzx10 implements View.OnClickListener {
   public final LevelPrivilegesActivity activity;
   public final Grade grade;
   public final ImageView imageView1;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final ImageView imageView4;

   public _$$Lambda$LevelPrivilegesActivity$dwD4MjPFgovpDE2_ZPpzCJTzx10(LevelPrivilegesActivity activity, Grade grade, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
      this.activity = activity;
      this.grade = grade;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
   }

   @Override
   public final void onClick(View clicked) {
      // Arguments keep the constructor's order, with the clicked view appended last.
      this.activity._lambda$showPrizeDialog$2$LevelPrivilegesActivity(this.grade, this.imageView1, this.imageView2, this.imageView3, this.imageView4, clicked);
   }
}
