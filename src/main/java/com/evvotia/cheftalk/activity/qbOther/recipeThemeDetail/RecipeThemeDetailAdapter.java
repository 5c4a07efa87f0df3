/*
 * Shows related recipes, one row per RelatedRecipes item, with a thumbnail, title, description and
 * a toggle that expands the recipe's materials, steps and key points in a nested adapter.
 * convert() draws a row from its item and wires two click handlers. The thumbnail opens
 * RecipeDetailActivity. The toggle flips the item's show flag, fetches the recipe detail through
 * APIClient on the first expansion, and redraws the row when the reply arrives.
 * onViewAttachedToWindow sends an impression event once per item by way of the item's isFirst
 * flag. The category string set by the owner tags every analytics event and is copied into each
 * nested adapter.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.RecipeDetailRequest;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RelatedRecipes;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@NBSInstrumented
public class
RecipeThemeDetailAdapter extends BaseQuickAdapter<RelatedRecipes, RecipeThemeDetailAdapter.RecipeDetailViewHolder> {
  /**
   * Analytics category attached to every event this adapter sends; it stays empty until the owner
   * assigns one.
   */
  public String category = "";

  public RecipeThemeDetailAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void onViewAttachedToWindow(RecipeDetailViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // A header (TopicDetailsActivity adds one) comes before the items, so it is not an item.
    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
    Logger.i("RecipeThemeDetailAdapter  onViewAttachedToWindow position = " + position);
    // getItemOrNull guards positions that fall outside the data. isFirst is set before the event
    // is sent, so each item yields one impression even if it scrolls off screen and back.
    if (getItemOrNull(position) != null && !getItem(position).isFirst) {
      getItem(position).isFirst = true;
      String abTestGroup = StringUtil.getAbTestValue();
      Application.APP.get().sentEvent(category, "Impression", "A::相关菜谱-" + abTestGroup + "_B::菜谱:" + getItem(position).getTitle() + "_C::" + getItem(position).getRecipeId() + "_D::" + position + "_E::_F::" + getItem(position).getAid() + "_G::菜谱展示");
    }
  }

  @Override
  protected void convert(RecipeDetailViewHolder helper, RelatedRecipes item) {
    if (item == null) {
      return;
    }
    // The row at layout position 0 hides its top spacer; every other row shows it.
    if (helper.getLayoutPosition() == 0) {
      helper.emptyLine.setVisibility(View.GONE);
    } else {
      helper.emptyLine.setVisibility(View.VISIBLE);
    }
    // INVISIBLE rather than GONE keeps the thumbnail's space, so rows without an image keep the
    // same layout.
    if (StringUtil.isEmpty(item.getThumbnail())) {
      helper.picIv.setVisibility(View.INVISIBLE);
    } else {
      helper.picIv.setVisibility(View.VISIBLE);
      ImageLoader.INSTANCE.displayRoundedImage(item.getThumbnail(), helper.picIv, 10);
    }

    // The listener is replaced on every bind, so the captured item and holder always match the row
    // currently shown.
    helper.picIv.setOnClickListener(v -> {
      String abTestGroup = StringUtil.getAbTestValue();
      Application.APP.get().sentEvent(category, "Click_Recipe", "A::相关菜谱-" + abTestGroup + "_B::菜谱:" + item.getTitle() + "_C::" + item.getRecipeId() + "_D::" + helper.getLayoutPosition() + "_E::_F::" + item.getAid() + "_G::菜谱详情点击");
      Intent intent = new Intent(getContext(), RecipeDetailActivity.class);
      intent.putExtra("id", item.getRecipeId());
      intent.putExtra("title", item.getTitle());
      getContext().startActivity(intent);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    helper.titleTv.setText(item.getTitle());

    if ("".equals(StringUtil.getEmptyStr(item.getDesc()))) {
      helper.descTv.setVisibility(View.GONE);
    } else {
      helper.descTv.setVisibility(View.VISIBLE);
      helper.descTv.setText(StringUtil.getEmptyStr(item.getDesc()));
    }

    if (item.getRecipeDetail() != null) {
      // A fresh nested adapter is built on each bind from the cached detail, and index records
      // this row's layout position for its events. The tabs are always materials and steps, plus
      // key points only when the points list is non-empty; for example, an empty points list gives
      // two tabs.
      RecipeThemeDetailAdapterItemAdapter adapterItemAdapter = new RecipeThemeDetailAdapterItemAdapter(getContext(), item.getRecipeDetail(), false);
      adapterItemAdapter.category = category;
      adapterItemAdapter.index = helper.getLayoutPosition();
      adapterItemAdapter.setRecipeId(item.getRecipeId());
      List<String> tabs = new ArrayList<>();
      tabs.add(getContext().getResources().getString(R.string.cooking_material));
      tabs.add(getContext().getResources().getString(R.string.cooking_step));
      if (item.getRecipeDetail().getPoints() != null && !item.getRecipeDetail().getPoints().isEmpty()) {
        tabs.add(getContext().getResources().getString(R.string.cooking_important));
      }
      adapterItemAdapter.setData(tabs);
      helper.recyclerView.setAdapter(adapterItemAdapter);
    } else {
      // Clearing the adapter keeps a recycled holder from still showing another recipe's detail.
      helper.recyclerView.setAdapter(null);
    }

    // The expanded state lives on the item rather than the view, so it survives recycling and
    // rebinds.
    if (item.isShow()) {
      helper.recyclerView.setVisibility(View.VISIBLE);
      helper.line.setVisibility(View.VISIBLE);
      helper.moreTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
    } else {
      helper.recyclerView.setVisibility(View.GONE);
      helper.line.setVisibility(View.GONE);
      helper.moreTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
    }

    helper.moreTv.setOnClickListener(v -> {
      NBSActionInstrumentation.onClickEventEnter(v);
      //如果做法没有展开就请求展开
      item.setShow(!item.isShow());
      // On a first expansion with no cached detail, the views are left as they are. The redraw
      // after the reply re-runs convert, which then reads show as true.
      if (item.getRecipeDetail() == null && item.isShow()) {
        Application.APP.get().sentEvent(category, "Click", "A::相关菜谱_B::菜谱:" + item.getTitle() + "_C::" + item.getRecipeId() + "_D::" + helper.getLayoutPosition() + "_E::_F::" + item.getAid() + "_G::查看详细做法");
        RecipeDetailRequest request = new RecipeDetailRequest();
        request.setArt_id(item.getRecipeId());
        request.setCampaignCode("900074");
        Call<RespBody<RecipeDetailResponse>> call = APIClient.getInstance().apiInterface.getRecipeDetails(request);
        call.enqueue(new ZCallBackWithProgress<RespBody<RecipeDetailResponse>>() {
          @Override
          public void callBack(RespBody<RecipeDetailResponse> response) {
            try {
              // The detail is stored only when the call did not fail and returned data.
              if (!fail && response.data != null) {
                item.setRecipeDetail(response.data);
              }
              // The redraw runs even when the request failed, so the row is drawn from whatever
              // state the item holds by then. The position is read when the reply arrives, not
              // when the click happened.
              RecipeThemeDetailAdapter.this.notifyItemChanged(helper.getLayoutPosition());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      } else {
        //如果做法已经获取了解析数据
        if (item.getRecipeDetail() != null && item.isShow()) {
          helper.recyclerView.setVisibility(View.VISIBLE);
          helper.line.setVisibility(View.VISIBLE);
          helper.moreTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
        } else {
          // Reached only when collapsing, since a show flag of true with no detail takes the
          // request branch above.
          helper.recyclerView.setVisibility(View.GONE);
          helper.line.setVisibility(View.GONE);
          helper.moreTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
          // The owner is told the collapsed row's layout position; headers are not subtracted from
          // it.
          if (mOnItemShowChangeListener != null) {
            mOnItemShowChangeListener.onItemShowChange(helper.getLayoutPosition());
          }
        }
      }
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  /**
   * Optional listener; the adapter calls it only from the collapse branch, never on expand.
   */
  private OnItemShowChangeListener mOnItemShowChangeListener;

  public void setOnItemShowChangeListener(OnItemShowChangeListener onItemShowChangeListener) {
    mOnItemShowChangeListener = onItemShowChangeListener;
  }

  /**
   * Looks up the row's views once per holder, so convert only sets content on recycled rows.
   */
  class RecipeDetailViewHolder extends BaseViewHolder {
    RoundishImageView picIv;
    TextView titleTv;
    TextView descTv;
    TextView moreTv;
    RecyclerView recyclerView;
    View line;
    View emptyLine;
    TextView recipeTitleTv;

    public RecipeDetailViewHolder(View view) {
      super(view);
      picIv = view.findViewById(R.id.iv_pic);
      recipeTitleTv = view.findViewById(R.id.recipe_title_tv);
      titleTv = view.findViewById(R.id.tv_theme_title);
      descTv = view.findViewById(R.id.tv_theme_desc);
      moreTv = view.findViewById(R.id.tv_theme_more);
      recyclerView = view.findViewById(R.id.recycler_view);
      line = view.findViewById(R.id.line_view);
      emptyLine = view.findViewById(R.id.top_empty_view);
    }
  }

  /**
   * The adapter passes holder.getLayoutPosition(), which counts any header rows before the items.
   */
  public interface OnItemShowChangeListener {
    // item 展开或关闭回调
    void onItemShowChange(int position);
  }
}
