/*
 * Shows the recipe search entry screen: while the query box is empty it shows search-history tags,
 * "everyone is looking at" tags and a subject list loaded from one request, and while the box has
 * text it replaces that area with keyword suggestions fetched on every edit. Tag taps, suggestion
 * taps, the keyboard search action and the "see more" row all open the result screen through
 * jumpToResultPage, each with a condition code chosen from the tapped item. A per-edit countdown
 * and the input1S/input3S flags make sure the 1-second and 3-second typing analytics events go out
 * at most once per edit. The atomicBoolean allows one keyboard-search click event per resume.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.SearchMenuActivityAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.QbHistoryHotWordActivityResponse;
import com.evvotia.cheftalk.resp.RecipeHotResponse;
import com.evvotia.cheftalk.resp.RecipeKeyWordItem;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SearchMenuActivity extends ZBaseActivity {

    /**
     * Countdown restarted on every text edit to time the 1s/3s typing events; timeCancel() must
     * run before it is replaced or the screen is left, so an old timer cannot report for stale
     * text.
     */
    private CountDownTimer time;
    @BindView(R.id.fl_back)
    FrameLayout backFl;
    @BindView(R.id.input)
    EditText inputEditText;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.iv_clean)
    ImageView cleanIv;
    @BindView(R.id.iv_del_history)
    ImageView delIv;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.search_main)
    LinearLayout searchMain;
    @BindView(R.id.search_result_linearlayout)
    LinearLayout searchResultLinearLayout;
    @BindView(R.id.rl_search_menu)
    RelativeLayout searchRl;
    private SearchMenuActivityAdapter mAdapter;
    @BindView(R.id.rv_new_activity)
    RecyclerView activityRv;
    private int currentPage = 1;
    private int currentActivityPage = 1;
    /**
     * Both flags are cleared on each edit and set once the matching event is sent, either by the
     * timer or by showInput(), so neither event is sent twice for the same edit.
     */
    private boolean input1S;//是否输入一秒
    private boolean input3S;//是否输入3秒
    /**
     * Current query text, set to "" when the field is emptied; the refresh listener and suggestion
     * highlighting read it when they run, not when the request was made.
     */
    private String search;
    /**
     * Set to false on every resume and to true after the first keyboard search, so the
     * Click_Search event is sent once per visit even if the user presses search again.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    @BindView(R.id.iv_search)
    ImageView searchIv;

    @BindView(R.id.check_more)
    View checkMoreTv;

    /**
     * Binds views, puts the toolbar under the immersive status bar, wires the listeners and starts
     * the first history/hot-word load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_search);
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, Color.BLACK,0.0f);
        // The back button is hidden and the top padding is raised to 35dp so the toolbar clears
        // the transparent status bar that StatusbarUtil.immersive sets up.
        backFl.setVisibility(View.GONE);
        toolbar.setPadding((int) ZR.convertDpToPx(16),(int)ZR.convertDpToPx(35),0,(int) ZR.convertDpToPx(8));
        cleanIv.setVisibility(View.GONE);
        cleanIv.setOnClickListener(v -> {
            cleanEditText();
        });
        initEditText();

        // The clear-history button only gets a listener when the user is logged in at creation
        // time; otherwise tapping it does nothing.
        if (ZPreference.isLogin()){
            delIv.setOnClickListener(v -> {
                clearSearchHistory();
            });
        }

        mAdapter = new SearchMenuActivityAdapter(R.layout.menu_activity_viewholder);
        activityRv.setAdapter(mAdapter);

        // Pull-to-refresh only reloads history while no query is typed; afterTextChanged also
        // turns refresh off while text is present.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (StringUtil.isEmpty(search)){
                loadHistoryData();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // Max select count 0 keeps tags from toggling a selected state, and returning true
        // consumes the tap so only the jump happens.
        historyFl.setMaxSelectCount(0);
        // Position indexes mHistoryTags directly because the tag list was built from that list in
        // the same order; the item's own type is passed on as the search condition.
        historyFl.setOnTagClickListener((view, position, parent) ->  {
            if (mHistoryTags == null || mHistoryTags.get(position) == null)return true;
            int conditionSerach = 0;
            Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click",
                    "A::\u641c\u7d22\u5386\u53f2_B::_C::_D::_E::_F::_G::\u641c\u7d22\u5386\u53f2:" + mHistoryTags.get(position).getWord());
            conditionSerach = mHistoryTags.get(position).getType();
            jumpToResultPage(mHistoryTags.get(position).getWord(),conditionSerach,-1,"");
            return true;
        });
        lookFl.setMaxSelectCount(0);
        lookFl.setOnTagClickListener((view, position, parent) ->  {
            if (mLookTags == null || mLookTags.get(position) == null)return true;
            Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click",
                    "A::\u5927\u5bb6\u90fd\u5728\u770b_B::_C::_D::_E::_F::_G::\u5927\u5bb6\u90fd\u5728\u770b:" + mLookTags.get(position).getWordContent());
            int searchConditionType=1;
            // Maps the hot word's toType to the result screen's condition: 1 stays 1, 5 becomes 2,
            // 4 becomes 3, and 6 to 9 pass through unchanged; any other value keeps the default 1.
            // For example toType 5 opens the result page with CONDITION 2.
            switch (mLookTags.get(position).getToType()){
                case 1:
                    searchConditionType= 1;
                    break;
                case 5:
                    searchConditionType= 2;
                    break;
                case 4:
                    searchConditionType= 3;
                    break;
                case 6:
                    searchConditionType= 6;
                    break;
                case 7:
                    searchConditionType= 7;
                    break;
                case 9:
                    searchConditionType= 9;
                    break;
                case 8:
                    searchConditionType= 8;
                    break;
            }

            // Unlike history tags, hot words pass their showTagId, so the result screen gets a
            // real tag id instead of -1.
            jumpToResultPage(mLookTags.get(position).getWordContent(),searchConditionType,mLookTags.get(position).getShowTagId(),"");
            return true;
        });
        // The first load is kicked off here; after this only pull-to-refresh and a successful
        // history clear reload it.
        loadHistoryData();

    }

    /**
     * Focuses the field and opens the keyboard right away, then wires the keyboard search action
     * and the text watcher that switches between the history view and the suggestion view.
     */
    private void initEditText() {
        inputEditText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);

        inputEditText.performClick();

        // 输入框显示弹出键盘
        final Window window = getWindow();
        // Focus and keyboard are requested again 100ms later on the decor view, since the
        // immediate request can be ignored before the window has focus; onResume repeats this same
        // step.
        window.getDecorView().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputEditText.requestFocus();
                inputManager.showSoftInput(inputEditText, 0);
            }
        }, 100);


        //软键盘搜索
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // With empty text the search action only hides the keyboard; with text it first sends
            // any pending 1s/3s events through showInput() so they are still logged when the user
            // searches before the timer fires.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtil.isEmpty(inputEditText.getText())) {
                    showInput();
                    if (!atomicBoolean.get()){
                        Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click_Search",
                                "A::\u641c\u7d22_B::_C::_D::_E::_F::_G::\u8f93\u5165\u641c\u7d22\u8bcd:" + inputEditText.getText().toString());
                    }
                    atomicBoolean.set(true);
                    jumpToResultPage(inputEditText.getText().toString(),0,-1,"");
                }
                // The keyboard is hidden whether or not a search was started.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after this.
            return false;
        });


        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Runs on every edit, including the setText("") in cleanEditText, so the reset steps
            // below also apply when the field is cleared by code.
            @Override
            public void afterTextChanged(Editable s) {
                 // Old suggestion rows and both timing flags are dropped first, so the view and
                 // the analytics start fresh for the new text.
                 currentPage = 1;
                searchResultLinearLayout.removeAllViews();
                input1S = false;
                input3S = false;
                refreshLayout.setNoMoreData(false);
                // Non-empty text hides the history area, disables pull-to-refresh and asks for
                // suggestions for the new text; each keystroke sends its own request.
                if (s != null && !StringUtil.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);
                    searchIv.setImageResource(R.mipmap.search_black);
                    searchMain.setVisibility(View.GONE);
                    searchResultLinearLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableRefresh(false);
                    search = s.toString();
                    searchKeyword();

                    // The previous countdown is cancelled before a new one starts, so only a pause
                    // in typing lets the events fire.
                    timeCancel();
                    // Ticks come about once a second, so the remaining time passes near 3500,
                    // 2500, 1500 and 500 ms. The tick near 2500 falls in (2000, 3000) and sends
                    // the 1S event about one second after the edit; the tick near 500 is below 800
                    // and sends the 3S event about three seconds after, then stops the timer.
                    time = new CountDownTimer(3500L, 1000L) {
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 2000 && millisUntilFinished < 3000) {
                                input1S = true;
                                Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "KeywordSearch_1S",
                                        "A::HeaderInput_B::_C::_D::_E::_F::_G::\u8f93\u5165\u641c\u7d22\u8bcd:" + inputEditText.getText().toString());
                            } else if (millisUntilFinished < 800) {
                                input3S = true;
                                Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "KeywordSearch_3S",
                                        "A::HeaderInput_B::_C::_D::_E::_F::_G::\u8f93\u5165\u641c\u7d22\u8bcd:" + inputEditText.getText().toString());
                                // Cancelling here stops further ticks once the 3S event has gone
                                // out, so onFinish has nothing left to do.
                                cancel();
                            }
                        }

                        public void onFinish() {
                        }
                    }.start();

                } else {
                    // Empty text returns to the history view: the "see more" row and empty layout
                    // are hidden and refresh is allowed again, with load-more kept off.
                    search = "";
                    cleanIv.setVisibility(View.GONE);
                    checkMoreTv.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    searchMain.setVisibility(View.VISIBLE);
                    searchIv.setImageResource(R.mipmap.ic_search_grey);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    searchResultLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Cancels the running countdown, if any, and drops the reference, so it is safe to call when
     * no timer exists.
     */
    private void timeCancel() {
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * Each start logs a screen view both through the app's own event call and through the
     * analytics SDK's screen tracking.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Application.APP.get().sentScreenEvent("Search", "Search_Home_ChefApp_900074", "\u641c\u7d22_\u9996\u9875");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here lets the keyboard search click be reported once again after
        // returning from the result screen.
        atomicBoolean.set(false);
        // 输入框显示弹出键盘
        final Window window = getWindow();
        window.getDecorView().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputEditText.requestFocus();
                inputManager.showSoftInput(inputEditText, 0);
            }
        }, 100);
    }

    /**
     * The timer is cancelled after the base teardown so no tick can send an event for a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCancel();
    }

    /**
     * Resets the query and the view to the history state; setText("") also triggers the empty
     * branch of afterTextChanged, so several of these steps run twice, which does no harm since
     * they only set the same values.
     */
    private void cleanEditText() {
        currentPage = 1;
        inputEditText.setText("");
        search = "";
        checkMoreTv.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        searchMain.setVisibility(View.VISIBLE);
        searchResultLinearLayout.removeAllViews();
        searchResultLinearLayout.setVisibility(View.GONE);
        // The background reset to color_background happens only in this path, not when the user
        // deletes the text by hand.
        searchRl.setBackgroundColor(getResources().getColor(R.color.color_background,null));
    }

    /**
     * Every navigation to the result screen goes through here; the countdown is cancelled first so
     * no 1s/3s event fires while the result screen is showing. A tagId of -1 and an empty ABGROUP
     * mean the caller has no tag or experiment group to pass.
     */
    private void jumpToResultPage(String keyword, int conditionSerach, int tagId,String finalAbgroup){
        timeCancel();
        Intent intent = new Intent(SearchMenuActivity.this, SearchMenuResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("CONDITION", conditionSerach);
        intent.putExtra("category", "Search_Results_ChefApp_900074");
        intent.putExtra("ABGROUP", finalAbgroup);
        intent.putExtra("tagId", tagId);
        startActivity(intent);
    }

    /**
     * Sends whichever of the 1S and 3S events has not yet been sent for the current edit and marks
     * both as sent; callers run it just before acting on the query.
     */
    private void showInput(){
        if (!input1S){
            input1S = true;
            Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "KeywordSearch_1S",
                    "A::HeaderInput_B::_C::_D::_E::_F::_G::\u8f93\u5165\u641c\u7d22\u8bcd:" + inputEditText.getText().toString());
        }
        if (!input3S){
            input3S = true;
            Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "KeywordSearch_3S",
                    "A::HeaderInput_B::_C::_D::_E::_F::_G::\u8f93\u5165\u641c\u7d22\u8bcd:" + inputEditText.getText().toString());
        }
    }

    /**
     * With an empty field the cancel button closes the screen; with text it only clears the query.
     * The public (View) signature is the form Android requires for an android:onClick handler.
     */
    public void onClickFinish(View view) {
        Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click",
                "A::HeaderButton_B::_C::_D::_E::_F::_G::\u53d6\u6d88");
        if (StringUtil.isEmpty(inputEditText.getText())){
            finish();
        }else {
            cleanEditText();
        }
    }

    //加载历史搜索和大家都在搜
    @BindView(R.id.fl_history)
    TagFlowLayout historyFl;
    @BindView(R.id.fl_look)
    TagFlowLayout lookFl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Both lists are kept because tag click handlers look up the tapped item by its position in
     * them.
     */
    private List<RecipeHotResponse> mHistoryTags;
    private List<RecipeHotResponse> mLookTags;
    /**
     * Loads history words, hot words and the subject list in one request and rebuilds both tag
     * layouts and the list adapter from the result.
     */
    private void loadHistoryData(){
        Map<String, Object> map = ZR.getDataMap();
        APIClient.getInstance().apiInterface.qbHistoryHotWordActivity(map).enqueue(new ZCallBack<RespBody<QbHistoryHotWordActivityResponse>>() {
            @Override
            public void callBack(RespBody<QbHistoryHotWordActivityResponse> body) {
                // Refresh and load-more are finished before the fail check so the spinner stops on
                // both success and failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (fail)return;
                if (body == null)return;
                try {
                    if (body.data != null){
                        mHistoryTags = body.data.getHistoryList();
                        // Tags show only the word text; the full items stay in mHistoryTags for
                        // the click handler, in the same order.
                        List tags = new ArrayList<>();

                        for (RecipeHotResponse recipe : mHistoryTags) {
                            tags.add(recipe.getWord());
                        }
                        historyFl.setAdapter(new TagAdapter<String>(tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).
                                        inflate(R.layout.search_recipe_tv, historyFl, false);
                                tv.setText(s);
                                return tv;
                            }

                            // Returning false from setSelected means no tag ever starts out
                            // selected.
                            @Override
                            public boolean setSelected(int position, String s) {
                                return false;
                            }
                        });
                        // Hot tags show getWordContent() rather than getWord(), matching what
                        // their click handler sends as the keyword.
                        mLookTags = body.data.getHotList();
                        List tags2 = new ArrayList<>();
                        for (RecipeHotResponse recipe : mLookTags) {
                            tags2.add(recipe.getWordContent());
                        }
                        lookFl.setAdapter(new TagAdapter<String>(tags2) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).
                                        inflate(R.layout.search_recipe_tv, lookFl, false);
                                tv.setText(s);
                                return tv;
                            }

                            @Override
                            public boolean setSelected(int position, String s) {
                                return false;
                            }
                        });

                        // A missing subject list is passed to the adapter as an empty list, so old
                        // subjects are cleared instead of kept.
                        List<RecipeProduct> sourceStrings = body.data.getSubjectList();

                        if (sourceStrings == null || sourceStrings.isEmpty()) {
                            mAdapter.setDataByRefresh(new ArrayList<>());
                        } else{
                            mAdapter.setDataByRefresh(sourceStrings);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while binding is rethrown as an unchecked exception instead of
                    // being swallowed, unlike the other callbacks, which only print it.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    //清空搜索历史word等接口传值
    private void clearSearchHistory(){
        // The clear event is sent before the delete request, so it is logged even if the request
        // fails.
        Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click",
                "A::\u641c\u7d22\u5386\u53f2_B::_C::_D::_E::_F::_G::\u641c\u7d22\u5386\u53f2:\u6e05\u7a7a");
        APIClient.getInstance().apiInterface.delRecipeSearchHistory(new BaseRequest()).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {
                try {
                    if (fail)return;
                    // On success the history is reloaded from the server so the history tags
                    // reflect the cleared state.
                    loadHistoryData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @BindView(R.id.search_result_tv)
    TextView searchResultTv;

    /**
     * Requests suggestions for the current query and rebuilds the suggestion list from the reply;
     * each edit calls this, so the rows that remain are from whichever reply arrives last.
     */
    private void searchKeyword() {
        Map<String, Object> map = ZR.getDataMap();
        // The query goes in a nested map, sent under "param" inside the outer data map as
        // {"keyWord": search}.
        Map<String, Object> mMap = ZR.getDataMap();
        mMap.put("keyWord", search);
        map.put("param", mMap);
        APIClient.getInstance().apiInterface.getAssoWords(map).enqueue(new ZCallBack<RespBody<List<RecipeKeyWordItem>>>() {
            @Override
            public void callBack(RespBody<List<RecipeKeyWordItem>> response) {
                try {
                    if (fail)return;
                    // One timestamp is shared by all impression and click events from this reply,
                    // so they can be grouped as one list showing.
                    String currentTimeStr = new Date().getTime() + "";
                    checkMoreTv.setVisibility(View.VISIBLE);
                    searchResultTv.setText("\u67e5\u770b "+search+" \u7684\u5168\u90e8\u7ed3\u679c");
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Rows are cleared again here because several replies can arrive after the
                    // earlier clear in afterTextChanged.
                    searchResultLinearLayout.removeAllViews();
                    if (response.data!=null && !response.data.isEmpty()) {
                        // The A/B group is read from the reply's message and put into each row's
                        // analytics and passed on to the result screen.
                        String abGroup = StringUtil.getAbTestValue(response.message);
                        for (int i = 0; i < response.data.size(); i++) {
                            RecipeKeyWordItem item = response.data.get(i);
                            View view = inflater.inflate(R.layout.search_menu_item, null);
                            TextView textView = (TextView) view.findViewById(R.id.text);
                            String suggestion = item.getAssoWords();
                            // Circle and topic suggestions get a label prefix; it shifts the
                            // highlight index below, while clicks still pass the raw
                            // getAssoWords() text.
                            if ("circle".equals(item.getType())) {
                                suggestion = "\u5708\u5b50\uff1a" + suggestion;
                            } else if ("topic".equals(item.getType())) {
                                suggestion = "\u8bdd\u9898\uff1a# " + suggestion;
                            }
                            SpannableString spannableString = new SpannableString(suggestion);
                            // The first match of the query is drawn in color_8F8F8F. For example,
                            // query "egg" in "egg soup" colors characters 0 to 3; if there is no
                            // match the text is set plainly.
                            int targetTextIndex = suggestion.indexOf(search);
                            if (targetTextIndex >= 0) {
                                spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_8F8F8F)), targetTextIndex, targetTextIndex + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setText(spannableString);
                            } else {
                                textView.setText(suggestion);
                            }

                            // Copies are needed because the click lambda can only capture
                            // effectively final values.
                            final String finalStr = suggestion;
                            final int finalI = i;
                            view.setOnClickListener(v -> {
                                showInput();
                                Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click_Search",
                                        "A::\u8054\u60f3\u8bcd\u5217\u8868-" + abGroup + ":" + currentTimeStr + "_B::_C::_D::" + finalI + "_E::_F::_G::\u8054\u60f3\u641c\u7d22\u8bcd:" + finalStr);
                                int conditionSerach = 0;
                                // Circle and topic items go straight to their detail screens using
                                // the item id parsed as int or long, and skip the result page.
                                if ("circle".equals(item.getType())) {
                                    Intent intent = new Intent(v.getContext(), CircleDetailActivity.class);
                                    intent.putExtra("CONDITION",Integer.parseInt(item.getItem_id()));
                                    startActivity(intent);
                                } else if ("topic".equals(item.getType())) {
                                    Intent intent = new Intent(SearchMenuActivity.this, HuaTiXiangQingActivity.class);
                                    intent.putExtra("TOPIC_ID", Long.parseLong(item.getItem_id()));
                                    startActivity(intent);
                                } else {
                                    // 点击关键词/内容/菜谱/视频跳转到搜索结果页（0-综合 1-菜谱 3-内容 4-视频）
                                    if ("content".equals(item.getType())) {
                                        conditionSerach = 3;
                                    } else if ("recipe".equals(item.getType())) {
                                        conditionSerach = 1;
                                    } else if ("video".equals(item.getType())) {
                                        conditionSerach = 4;
                                    }
                                    // Other types pick the result tab: content gives 3, recipe 1,
                                    // video 4, and any other type keeps 0, the combined tab.
                                    jumpToResultPage(item.getAssoWords(),conditionSerach,-1,abGroup);
                                }
                            });
                            // Each row logs an impression with its index as it is added, using the
                            // same index its click event reports.
                            searchResultLinearLayout.addView(view);
                            Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Impression",
                                    "A::\u8054\u60f3\u8bcd\u5217\u8868-" + abGroup + ":" + currentTimeStr + "_B::_C::_D::" + i + "_E::_F::_G::\u8054\u60f3\u641c\u7d22\u8bcd:" + suggestion);

                        }

                        searchResultLinearLayout.requestLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Does nothing on empty text; otherwise stops the timer, flushes the pending 1s/3s events and
     * opens the combined result tab (condition 0) for the typed text.
     */
    public void onClickSearchMore(View view) {
        if (StringUtil.isEmpty(inputEditText.getText())){
            return;
        }
        timeCancel();
        showInput();

        Application.APP.get().sentEvent("Search_Home_ChefApp_900074", "Click",
                "A::\u8054\u60f3\u8bcd\u5217\u8868_B::_C::_D::_E::_F::_G::\u67e5\u770b\u5168\u90e8:" + inputEditText.getText().toString());
        jumpToResultPage(inputEditText.getText().toString(),0,-1,"");

    }

}
