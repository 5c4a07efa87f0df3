/*
 * Shows ImageResponse items as image-and-title rows and turns a tap on the image into navigation
 * chosen by the item's linkType, a code from 1 to 32. setData installs the caller's list and
 * rebinds, and a null list counts as zero rows. The click handler reads linkType and the string
 * from getLink() at tap time. Some codes ignore the link and open MainActivity with section
 * extras, some parse the link as a numeric id, and others pass it on as a URL, condition, detail
 * or tag. Codes outside 1 to 32 leave the tap with no effect.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MyActivitiesActivity;
import com.evvotia.cheftalk.activity.MyChuzhiActivity;
import com.evvotia.cheftalk.activity.MyInviteActivity;
import com.evvotia.cheftalk.activity.MyInviteRecordActivity;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.activity.SearchQuestionResultActivity;
import com.evvotia.cheftalk.activity.SearchResultActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.activity.TiaozhanRenWuActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.YouliaoXiangQingActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class ActivityFragmentAdapter2 extends RecyclerView.Adapter<SuggestViewHolder> {

    /**
     * Null until setData runs, which getItemCount reports as zero rows.
     */
    List<ImageResponse> productList;
    public String category;
    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row, so later edits to that
     * list need another notify call.
     */
    public void setData(List<ImageResponse> productList){
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vh= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_viewholder2,parent,false);
        return new SuggestViewHolder(vh);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int i = holder.getAdapterPosition();
        ImageResponse product= productList.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        // The list is indexed by the holder's adapter position rather than by the position
        // argument.
        int i = holder.getAdapterPosition();

        ImageResponse data= productList.get(i);
        ZR.setImageViewWithRoundCorder2(holder.mImageView, data.getImage() );
        holder.titleTv.setText(data.getTitle());

        // The listener is replaced on each bind, so a recycled holder always acts on the item it
        // now shows. The tap area is the image only.
        holder.mImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read inside the click handler, so the item's values at tap time decide
                        // the target. The chain tests each code in turn, and at most one branch
                        // runs.
                        int linkType = data.getLinkType();
                        if(linkType == 1)
                        {
                            // Codes 1, 5, 7, 9, 10, 11 and 12 open MainActivity with only a less
                            // extra, each with its own value, and ignore the link.
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "recommend");
                            view.getContext().startActivity(intent);

                        }else if(linkType == 2) {
                            // Code 2 sends the same less value as code 11 but adds main=talk, so
                            // the two differ only in the main extra.
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("main", "talk");
                            intent.putExtra("less", "follow");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 3) {

                            Intent intent = new Intent(view.getContext(), MyActivitiesActivity.class);
                            intent.putExtra("less","topic");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 4) {
                            // The link must hold a decimal long. A link such as "123" becomes
                            // TOPIC_ID 123L, while a non-numeric link makes Long.parseLong throw
                            // NumberFormatException on the tap.
                            Intent intent = new Intent(view.getContext(), HuaTiXiangQingActivity.class);
                            intent.putExtra("TOPIC_ID", Long.parseLong(data.getLink()));
                            view.getContext().startActivity(intent);
                        }else if(linkType == 5) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "newlist");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 6) {

                            // Codes 6 and 8 parse the link the same way but send it as PRODUCT_ID
                            // to two different detail screens.
                            Intent intent = new Intent(view.getContext(), ZuoPinXiangQingActivity.class);
                            intent.putExtra("PRODUCT_ID", Long.parseLong(data.getLink()) );
                            view.getContext().startActivity(intent);
                        }else if(linkType == 7) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "list");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 8) {

                            Intent intent = new Intent(view.getContext(), YouliaoXiangQingActivity.class);
                            intent.putExtra("PRODUCT_ID", Long.parseLong(data.getLink()));
                            view.getContext().startActivity(intent);
                        }else if(linkType == 9) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "comment");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 10) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "thumbs");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 11) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "follow");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 12) {

                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("less", "notice");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 13) {

                            // Code 13 opens its screen with no extras and ignores the link.
                            Intent intent = new Intent(view.getContext(), TiaozhanRenWuActivity.class);
                            view.getContext().startActivity(intent);
                        }else if(linkType == 14) {

                            // Code 14 sets only main and leaves less unset.
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.putExtra("main", "ranking");
                            view.getContext().startActivity(intent);
                        }else if(linkType == 15) {

                            // Code 15 starts its activity directly with no extras.
                            view.getContext().startActivity(new Intent(view.getContext(), MyChuzhiActivity.class));
                        }else if(linkType == 16) {
                            Intent intent = new Intent(view.getContext(), UserActivity.class);
                            // Unlike the parsed ids, the user id is passed as the raw link String.
                            intent.putExtra("USER_ID", data.getLink());
                            view.getContext().startActivity(intent);

                        }else if(linkType == 17) {
                            // Code 17 hands the link to whatever installed app handles the URI
                            // through ACTION_VIEW. If none matches, startActivity throws
                            // ActivityNotFoundException.
                            Uri uri = Uri.parse(data.getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            view.getContext().startActivity(intent);
                        } else if(linkType == 18) {
                            // Codes 18 and 24 both open WebviewActivity with the link as WEB_URL,
                            // and 24 adds isSpecial=true.
                            Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                            intent.putExtra("WEB_URL", data.getLink());
                            view.getContext().startActivity(intent);
                        } else if(linkType == 19) {
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            // setFlags overwrites any flags on the intent with
                            // FLAG_ACTIVITY_NEW_TASK alone. Codes 26 and 27 do the same, and the
                            // other codes add no flags.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("main", "my");
                            view.getContext().startActivity(intent);
                        } else if(linkType == 20) {
                            Intent intent = new Intent(view.getContext(), MyInviteActivity.class);
                            // Codes 20 and 23 both pass the link as detail to MyInviteActivity,
                            // and 23 also sets jump=true.
                            intent.putExtra("detail", data.getLink());
                            view.getContext().startActivity(intent);
                        } else if(linkType == 21) {
                            Intent intent = new Intent(view.getContext(), EditInfoActivity.class);
                            // Codes 21, 22 and 25 pass the link unparsed under CONDITION.
                            intent.putExtra("CONDITION", data.getLink());
                            view.getContext().startActivity(intent);
                        } else if(linkType == 22) {
                            Intent intent = new Intent(view.getContext(), SearchResultActivity.class);
                            intent.putExtra("CONDITION", data.getLink());
                            view.getContext().startActivity(intent);
                        } else if(linkType == 23) {
                            Intent intent = new Intent(view.getContext(), MyInviteActivity.class);
                            intent.putExtra("detail", data.getLink());
                            intent.putExtra("jump", true);
                            view.getContext().startActivity(intent);
                        } else if(linkType == 24) {
                            Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                            intent.putExtra("isSpecial", true);
                            intent.putExtra("WEB_URL", data.getLink());
                            view.getContext().startActivity(intent);
                        } else if(linkType == 25) {
                            // Code 25 sends SOURCE_TYPE as the int 1 alongside the link under
                            // CONDITION.
                            Intent intent = new Intent(view.getContext(), com.evvotia.cheftalk.activity.MyInviteRecordActivity.class);
                            intent.putExtra("SOURCE_TYPE", 1);
                            intent.putExtra("CONDITION", data.getLink());
                            view.getContext().startActivity(intent);
                        }
                        else if(linkType == 26)
                        {
                            // Codes 26 and 27 send the same less values as codes 1 and 5 but add
                            // main=community and the new-task flag.
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("main", "community");
                            intent.putExtra("less", "recommend");
                            view.getContext().startActivity(intent);

                        }
                        else if(linkType == 27)
                        {
                            Intent intent = new Intent(view.getContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("main", "community");
                            intent.putExtra("less", "newlist");
                            view.getContext().startActivity(intent);

                        }
                        else if(linkType == 28)
                        {
                            // Codes 28, 29 and 30 parse the link to a long TOPIC_ID for three
                            // different screens. The same NumberFormatException rule as code 4
                            // applies.
                            Intent intent = new Intent(view.getContext(),   QuestionDetailActivity.class);
                            intent.putExtra("TOPIC_ID", Long.parseLong( data.getLink()));
                            view.getContext().startActivity(intent);

                        } else if(linkType == 29)
                        {
                            Intent intent = new Intent(view.getContext(),  AnswerDetailActivity.class);
                            intent.putExtra("TOPIC_ID", Long.parseLong( data.getLink()));
                            view.getContext().startActivity(intent);

                        }  else if(linkType == 30)
                        {
                            Intent intent = new Intent(view.getContext(),  MyZhuanChangActivity.class);
                            intent.putExtra("TOPIC_ID", Long.parseLong( data.getLink()));
                            view.getContext().startActivity(intent);
                        }
                        else if(linkType == 31)
                        {
                            // Codes 31 and 32 pass the link unparsed as tagName.
                            Intent intent = new Intent(view.getContext(),  SearchQuestionResultActivity.class);
                            intent.putExtra("tagName", data.getLink());
                            view.getContext().startActivity(intent);
                        }
                        else if(linkType == 32)
                        {
                            Intent intent = new Intent(view.getContext(),  SuggestListActivity.class);
                            intent.putExtra("tagName", data.getLink());
                            view.getContext().startActivity(intent);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, so onBindViewHolder is never asked to read the null list.
        return productList ==null? 0: productList.size();
    }

}
