/*
 * Handles a Boolean server response for a popup view in MainActivity, using the root view and text
 * view passed to the constructor. When the call did not fail and the data is true, it hides two
 * layout groups, clears the text and shows a third group. It then reports a view event named after
 * the current home page item, which it reaches through the activity's first fragment.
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

    class MainActivity$21 extends ZCallBack<RespBody<Boolean>> {
        final  MainActivity  mainActivity;
        final View val$contentView;
        final TextView val$view1;

        MainActivity$21(final  MainActivity  mainActivity, final View val$contentView, final TextView val$view1) {
            this.mainActivity = mainActivity;
            this.val$contentView = val$contentView;
            this.val$view1 = val$view1;
        }


        @Override
        public void callBack(final RespBody<Boolean> body) {
            // fail is tested before body.data, so a failed response never unboxes the Boolean. On
            // success a null value would throw NullPointerException.
            if (!fail && body.data) {
                ((Group) val$contentView.findViewById(R.id.view10)).setVisibility(View.GONE);
                ((Group) val$contentView.findViewById(R.id.view9)).setVisibility(View.GONE);
                this.val$view1.setText("");
                ((Group) val$contentView.findViewById(R.id.view_2)).setVisibility(View.VISIBLE);

                // Casting the first entry of mFragments to HomePageFragment throws
                // ClassCastException if that slot holds another fragment type.
                HomePageBean currentItemPageItem = ((HomePageFragment) this.mainActivity.mFragments.get(0)).getCurrentItemPageItem();
                // The event name is a fixed prefix plus the page title, so the same popup is
                // counted separately for each home page item.
                Application.APP.get()
                        .sentEvent(
                                "ChefTalk_Home_ChefApp_900074_" + currentItemPageItem.getPageTitle(),
                                "View",
                                "A::\u53cd\u9988\u63d0\u4ea4\u6210\u529f\u5f39\u7a97_B::_C::_D::_E::_F::_G::\u5f39\u7a97\u5c55\u793a");
            }
        }
    }
