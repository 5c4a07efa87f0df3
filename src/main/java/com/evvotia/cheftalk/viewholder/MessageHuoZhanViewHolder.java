/*
 * Holds the views of one message row for a RecyclerView adapter. Each view is found by id once in
 * the constructor, so binding code can set the views without looking them up again. Any id missing
 * from the inflated layout leaves its field null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class MessageHuoZhanViewHolder extends RecyclerView.ViewHolder {

    public TextView question_tv;
    public TextView answer_tv;

    public View userLayout;
    public TextView timeTv;
    public TextView titleTv;
    public TextView nameTv;
    public ImageView userIcon;

    public ImageView productIcon;

    public MessageHuoZhanViewHolder(View view) {
        super(view);
        question_tv = view.findViewById(R.id.question_tv);
        answer_tv = view.findViewById(R.id.answer_tv);
        // userLayout is a plain View, so callers can use it for visibility or clicks but not for
        // text.
        userLayout = view.findViewById(R.id.user_layout);
        timeTv = view.findViewById(R.id.time_tv);
        titleTv = view.findViewById(R.id.title_tv);
        nameTv = view.findViewById(R.id.name_tv);
        userIcon = view.findViewById(R.id.user_icon);
        // productIcon comes from R.id.image_iv; no id with product in its name is used.
        productIcon = view.findViewById(R.id.image_iv);
    }
}
