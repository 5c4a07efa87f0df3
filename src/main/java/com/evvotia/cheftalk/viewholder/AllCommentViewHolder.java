/*
 * Caches the child views of one list item as public fields so an adapter can bind data without
 * calling findViewById on every bind. The constructor runs every lookup once, against itemView
 * only, when RecyclerView creates the holder, and recycled holders keep these references. There
 * are two parallel sets of user layout, icon, name, time, count and text views: the unsuffixed or
 * 1-suffixed ones and the 2-suffixed ones. Alongside them are a LinearLayout under
 * all_reply_layout, an expand label and a few plain containers.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class AllCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields typed as plain View need no cast, so the XML may use any widget for them; the cast
     * fields below throw ClassCastException if their XML element is not that widget type.
     */
    public View divider;
    public View commentAreaLayout;
    public View userLayout;
    public View zanLayout;
    public TextView expandTv;
    public LinearLayout allReplyLinearLayout;
    public ImageView userIcon1;
    public TextView userName1;
    public TextView timeTv1;
    public TextView zanNumber;
    public TextView commentTv;
    public View userLayout2;
    public ImageView userIcon2;
    public TextView usernName2;
    public TextView timeTv2;
    public TextView zanNumber2;
    public TextView comentTv2;
    public View commentIv;
    public View replyView;

    public AllCommentViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks an id, so a layout variant that
        // omits a view leaves that field null instead of failing here.
        divider = itemView.findViewById(R.id.divider1);
        commentAreaLayout = itemView.findViewById(R.id.comment_area_layout);
        userLayout = itemView.findViewById(R.id.user_layout1);
        zanLayout = itemView.findViewById(R.id.zan_layout);
        expandTv = (TextView) itemView.findViewById(R.id.expand_tv);
        allReplyLinearLayout = (LinearLayout) itemView.findViewById(R.id.all_reply_layout);
        userIcon1 = (ImageView) itemView.findViewById(R.id.user_icon1);
        userName1 = (TextView) itemView.findViewById(R.id.user_name1);
        timeTv1 = (TextView) itemView.findViewById(R.id.time_tv1);
        zanNumber = (TextView) itemView.findViewById(R.id.zan_number_tv);
        commentTv = (TextView) itemView.findViewById(R.id.comment_tv);
        // Fields ending in 2 pair with the ids ending in 2.
        userLayout2 = itemView.findViewById(R.id.user_layout2);
        userIcon2 = (ImageView) itemView.findViewById(R.id.user_icon2);
        usernName2 = (TextView) itemView.findViewById(R.id.user_name2);
        timeTv2 = (TextView) itemView.findViewById(R.id.time_tv2);
        zanNumber2 = (TextView) itemView.findViewById(R.id.zan_number_tv2);
        comentTv2 = (TextView) itemView.findViewById(R.id.comment_tv2);
        commentIv = itemView.findViewById(R.id.comment_iv);
        replyView = itemView.findViewById(R.id.layout);
    }
}
