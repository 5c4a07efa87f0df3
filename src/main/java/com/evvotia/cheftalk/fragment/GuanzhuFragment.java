/*
 * Shows the user's follow feed as a paged list inside a pull-to-refresh layout, with a placeholder
 * view that links to suggested accounts when the first page comes back empty. onResume starts the
 * first load and a delayed screen event, and both refresh and load-more go through loadData, which
 * requests currentPage and advances it before the call returns. The response callback compares
 * currentPage with 2 to tell a first page from a later one. Scroll state is forwarded to an
 * AutoPlayTool and the adapter. onDestroyView nulls refreshLayout so callbacks that arrive after
 * the view is gone stop early.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.adapter.GuanZhuFragmentAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.HomeGuanzhuResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.AutoPlayTool;
import com.evvotia.cheftalk.util.Logger;

import java.util.List;

public class GuanzhuFragment extends Fragment {

  public static  boolean showGa = true;

  @BindView(R.id.more_recycler_view)
  public RecyclerView moreRecyclerView;
  @BindView(R.id.empty)
  View empty;

  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;

  /**
   * Created in onCreate rather than with the view, so the same adapter instance is reattached to
   * each new RecyclerView in onViewCreated.
   */
  GuanZhuFragmentAdapter moreAdapter;
  private Unbinder unbinder;
  /**
   * Cleared in onCreateView and set only by a successful load, so each new view fetches once in
   * onResume, and a failed load is tried again on the next resume.
   */
  boolean dataLoaded;

  int currentPage = 1;
  BaseRequest baseRequest = new BaseRequest();
  AutoPlayTool autoPlayTool = new AutoPlayTool(60, 1);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    moreAdapter = new GuanZhuFragmentAdapter(R.layout.guanzhu_viewholder);
    moreAdapter.guanzhu = true;
  }

  int firstPage = 1;
  int lastPage = 1;
  /**
   * Cleared by onPause and onStop and read by the delayed task posted in onResume, which decides
   * from it whether to send the screen event.
   */
  boolean showga = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Logger.d(this + "onCreateView");
    final View view = inflater.inflate(R.layout.fragment_guanzhu, container, false);
    unbinder = ButterKnife.bind(this, view);
    dataLoaded = false;
    currentPage = 1;
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // refreshLayout is nulled because loadData's callback checks it to detect that the view was
    // destroyed before the response arrived.
    refreshLayout.removeAllViews();
    refreshLayout = null;

    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();

    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // One second after resume the event is sent only if showga is still true; if a pause or
        // stop has cleared it since the last reset, this run skips the event and sets showga back
        // to true instead.
        if(showga){
          ZApplication.APP.get()
              .sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Follow_ChefApp_900074", "群厨会_关注列表");

        }else{
          showga = true;
        }


      }
    }, 1000);
    if (!dataLoaded) {
      loadData();
    }

    // Starts auto play on the visible items when the page comes back, as the idle scroll state
    // does.
    autoPlayTool.onActiveWhenNoScrolling(moreRecyclerView);
  }


  @Override
  public void onPause() {
    super.onPause();
    showga = false;

    autoPlayTool.onClickAndDeactivate();
  }


  @Override
  public void onStop() {
    showga = false;

    super.onStop();
    autoPlayTool.onClickAndDeactivate();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The placeholder doubles as a link: tapping it logs a click event and opens
    // SuggestListActivity.
    empty.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click", "A::未关注_B::_C::_D::_E::_F::_G::快去看看值得关注的好友");


        startActivity(new Intent(v.getContext(), SuggestListActivity.class));
      }
    });

    moreRecyclerView.setAdapter(moreAdapter);
    moreRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging at page 1, while load more below keeps whatever page loadData
        // last advanced to.
        currentPage = 1;
        loadData();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
      }
    });


    setScrollListener();

  }

  public void setScrollListener() {

    moreRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Logger.d("onScrollChange");
      }
    });

    moreRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        Logger.d("onActiveWhenNoScrolling" + newState);
        // Only the idle state reactivates auto play; any other state just marks the adapter as
        // scrolling, and onScrolled deactivates play on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          //滚动结束
          autoPlayTool.onActiveWhenNoScrolling(recyclerView);
        } else {
          //正在滚动
          moreAdapter.setScrolling(true);
        }
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        Logger.d("onScrolledAndDeactivate");

        autoPlayTool.onScrolledAndDeactivate();
      }
    });
  }

  /**
   * Public way to reload from page 1, using the same steps as the refresh listener.
   */
  public void refreshData() {
    currentPage = 1;
    loadData();
  }


  private void loadData() {

    // Post-increment: the request asks for the old value and currentPage already points at the
    // next page, e.g. after a refresh page 1 is requested and currentPage becomes 2.
    final int requestedPage = currentPage++;
    baseRequest.setPageNum(requestedPage);

    APIClient.getInstance().apiInterface.getFollowList(baseRequest)
        .enqueue(new ZCallBackWithProgress<RespBody<List<HomeGuanzhuResponse>>>() {
          @Override
          public void callBack(RespBody<List<HomeGuanzhuResponse>> response) {
            // Rolls back on failure so a retry requests the same page, but only when no later
            // request has moved currentPage past requestedPage + 1.
            if (fail && currentPage == requestedPage + 1) {
              currentPage = requestedPage;
            }
            if (refreshLayout == null) {
              return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();


            if (!fail) {
              // lastPage takes the already advanced counter, one past the page just received.
              lastPage = currentPage;
              dataLoaded = true;

              Logger.d(lastPage + "first: " + firstPage + "size: "
                  + (response.data == null ? 0 : response.data.size()));

              if (response.data == null || response.data.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();

                // currentPage above 2 means page 2 or later was requested, so an empty answer only
                // ends paging and keeps the loaded rows; an empty first page shows the placeholder
                // instead.
                if (currentPage > 2) {
                  empty.setVisibility(View.GONE);
                  moreRecyclerView.setVisibility(View.VISIBLE);
                } else {

                  empty.setVisibility(View.VISIBLE);
                  moreRecyclerView.setVisibility(View.GONE);
                }
              } else {
                empty.setVisibility(View.GONE);
                moreRecyclerView.setVisibility(View.VISIBLE);
                // A first page (currentPage is 2 after the increment) replaces the adapter data
                // through setDataByRefresh and restarts auto play; later pages go to setData.
                if (currentPage <= 2) {
                  moreAdapter.setDataByRefresh(response.data);

                  autoPlayTool.onActiveWhenNoScrolling(moreRecyclerView);
                } else {
                  moreAdapter.setData(response.data);
                }
              }
            }
          }
        });
  }
}
