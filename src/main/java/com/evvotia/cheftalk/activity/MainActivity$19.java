/*
 * Handles a Boolean server response for a popup view in MainActivity. The popup's root view and a
 * text view come in through the constructor, and the activity reference is used to reach its first
 * fragment. When the call did not fail and the data is true, it hides one layout group, clears the
 * text and shows another group. It then sends a view event whose name includes the title of the
 * current home page item.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageFragment;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;

    class MainActivity$19 extends ZCallBack<RespBody<Boolean>> {
        final  MainActivity  mainActivity;
        final View val$contentView;
        final TextView val$view1;

        MainActivity$19(final  MainActivity  mainActivity, final View val$contentView, final TextView val$view1) {
            this.mainActivity = mainActivity;
            this.val$contentView = val$contentView;
            this.val$view1 = val$view1;
        }

        @Override
        public void callBack(final RespBody<Boolean> body) {
            // The && stops at fail, so body.data is not read on a failed call. A null Boolean
            // there would throw on unboxing.
            if (!fail && body.data) {
                ((Group) val$contentView.findViewById(R.id.view10)).setVisibility(View.GONE);
                this.val$view1.setText("");
                ((Group) val$contentView.findViewById(R.id.view_2)).setVisibility(View.VISIBLE);
                // Index 0 of mFragments must be a HomePageFragment, or the cast throws
                // ClassCastException.
                HomePageBean currentItemPageItem = ((HomePageFragment) this.mainActivity.mFragments.get(0)).getCurrentItemPageItem();
                // Appending the page title to the fixed prefix gives each home page item its own
                // event name.
                Application.APP.get()
                        .sentEvent(
                                "ChefTalk_Home_ChefApp_900074_" + currentItemPageItem.getPageTitle(),
                                "View",
                                "A::\u53cd\u9988\u63d0\u4ea4\u6210\u529f\u5f39\u7a97_B::_C::_D::_E::_F::_G::\u5f39\u7a97\u5c55\u793a");
            }
        }
    }
