/*
 * A click listener that keeps a MenuClassifyActivity, an EditText, an ArrayList, a content string,
 * a UserFeedBackPopData, a view and a TextView. On each click it passes the six values after the
 * activity, in that order, plus the clicked view, to
 * _lambda$satisfactionDialogNext$17$MenuClassifyActivity.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.activity.qbOther.main.UserFeedBackPopData;

import java.util.ArrayList;

public final class _$$Lambda$MenuClassifyActivity$mBDh8QM_CYVeOodYpm3m_rKClL4 implements View.OnClickListener {
   public final MenuClassifyActivity activity;
   public final EditText editText;
   public final ArrayList list;
   public final String content;
   public final UserFeedBackPopData data;
   public final View view;
   public final TextView textView;

   public _$$Lambda$MenuClassifyActivity$mBDh8QM_CYVeOodYpm3m_rKClL4(MenuClassifyActivity activity, EditText editText, ArrayList list, String content, UserFeedBackPopData data, View view, TextView textView) {
      this.activity = activity;
      this.editText = editText;
      this.list = list;
      this.content = content;
      this.data = data;
      this.view = view;
      this.textView = textView;
   }

   @Override
   public final void onClick(View clicked) {
      // The EditText is passed as the object, not as its text, so the callee can read whatever is
      // typed at click time, while content is the string fixed at construction.
      this.activity._lambda$satisfactionDialogNext$17$MenuClassifyActivity(this.editText, this.list, this.content, this.data, this.view, this.textView, clicked);
   }
}
