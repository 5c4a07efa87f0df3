/*
 * Runs a live search screen: each non-empty edit of the query box sends the keyword to one of two
 * search endpoints, and the selected tab decides which one, then the list of result rows is
 * rebuilt from the reply. Two fields are shared by every path: search holds the query to send and
 * pagePostion holds the selected tab. Text edits, tab changes and the cancel button read or reset
 * them before calling searchProduct or searchQuestion. Each reply switches between the result
 * scroll view with its see-more link and the empty layout. The keyboard search action and
 * onClickSearchMore pass the raw input to a full results screen, picked by the same tab index.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MySeachViewPagerAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.SearchRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.SearchQuestionTitleResponse;
import com.evvotia.cheftalk.resp.SearchResultResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;

public class SearchActivity extends ZBaseActivity {
    @BindView(R.id.search_result_linearlayout)
    LinearLayout searchResultLinearLayout;

    @BindView(R.id.check_more)
    View checkMoreTv;

    @BindView(R.id.input)
    EditText inputEditText;

    @BindView(R.id.search_result_tv)
    TextView searchResultTv;

    @BindView(R.id.search_total_tv)
    TextView searchTotalTv;

    /**
     * nestedScrollView, checkMoreTv and emptyLayout are switched together: a reply with results
     * shows the first two and hides the third, and a reply without results does the reverse.
     */
    @BindView(R.id.nested_scroll_view)
    View nestedScrollView;

    @BindView(R.id.empty_layout)
    View emptyLayout;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Last non-empty query typed. afterTextChanged sets it and only onClickFinish resets it to
     * empty, so clearing the box by hand leaves the old keyword in place for tab switches.
     */
    String search;
    /**
     * Index of the selected tab. 0 sends searches and the see-more action to the product side, and
     * any other value sends them to the question side. It is 0 until the first page change.
     */
    int pagePostion;

    @Override
    public void onClickBack(View view) {
        ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");

        finish();
    }

    /**
     * With an empty box the screen closes. Otherwise the query and the result area go back to the
     * empty state and the screen stays open.
     */
    public void onClickFinish(View view) {
        ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::取消");

        if (StringUtil.isEmpty(inputEditText.getText())) {
            finish();
        } else {
            // Setting the text to empty fires afterTextChanged, which returns early on empty
            // input, so this reset sends no new request.
            inputEditText.setText("");
            search = "";
            nestedScrollView.setVisibility(View.GONE);
            checkMoreTv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            searchResultLinearLayout.removeAllViews();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_SearchHome_ChefApp_900074", "搜索");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        StatusbarUtil.immersive(this, Color.BLACK, 0.0f);

        //设置ViewPager适配器
        MySeachViewPagerAdapter myViewPagerAdapter = new MySeachViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed.
        // setupWithViewPager then builds the tabs from this adapter's pages and titles.
        mViewPager.setAdapter(myViewPagerAdapter);

        //关联ViewPager
        tabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new tab first, because searchProduct and searchQuestion and
                // onClickSearchMore all branch on pagePostion.
                pagePostion = position;

                // Re-runs the stored query for the new tab only while the result list or the empty
                // layout is showing. Either search method still returns at once if search is
                // empty.
                if (nestedScrollView.getVisibility() == View.VISIBLE || emptyLayout.getVisibility() == View.VISIBLE) {
                    if (pagePostion == 0) {
                        searchProduct();
                    } else {
                        searchQuestion();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Focus and the keyboard are requested now and again 100 ms later from a task posted to
        // the decor view. The delayed run checks the InputMethodManager for null before using it.
        inputEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);

        //触发点击输入框,键盘自动弹出
        inputEditText.performClick();

        //延时展示键盘
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //设置焦点
                if (imm != null) {
                    inputEditText.requestFocus();
                    imm.showSoftInput(inputEditText, 0);
                }
            }
        }, 100);

        // On the keyboard's search action this opens the full results screen for the current tab
        // and hides the keyboard. Returning false leaves the editor's own handling of the action
        // in place.
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearchMore(null);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            return false;
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stops here, so deleting the text never clears the results or the
                // stored query. Every non-empty edit logs an event and sends a new request to the
                // current tab's search, one per keystroke.
                if (s == null || StringUtil.isEmpty(s)) {
                    return;
                }
                search = s.toString();

                ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::Search_B::_C::_D::_E::_F::_G::" + search);

                if (pagePostion == 0) {
                    searchProduct();
                } else {
                    searchQuestion();
                }
            }
        });
    }

    /**
     * Sends search as the keyword to the question endpoint and, on success, fills the list with
     * one row per item: the title with the query highlighted and the comment count. The reply is
     * laid out with the value search holds when it arrives, not the keyword that was sent.
     */
    private void searchQuestion() {
        if (StringUtil.isEmpty(search)) {
            return;
        }

        SearchRequest request = new SearchRequest();
        request.setKeyword(search);

        APIClient.getInstance().apiInterface.searchQuestionResult(request).enqueue(new ZCallBackWithProgress<RespBody<SearchQuestionTitleResponse>>() {
            @Override
            public void callBack(RespBody<SearchQuestionTitleResponse> response) {
                // On a failed call nothing changes, and the screen keeps what it showed before.
                if (fail) {
                    return;
                }

                // The header shortens long queries: any length above 3 keeps the first four
                // characters plus an ellipsis. So "chicken" shows as "chic…", "beef" as "beef…",
                // and "egg" stays whole.
                String condition = search;
                if (search.length() > 3) {
                    condition = search.substring(0, 4) + "…";
                }

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Results count only when data is non-null and its list is non-empty. The list
                // itself must be non-null, since isEmpty is called on it directly.
                if (response.data != null && !response.data.getList().isEmpty()) {
                    emptyLayout.setVisibility(View.GONE);
                    checkMoreTv.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    // Html.fromHtml turns the font tag into styling, so the shortened query
                    // appears coloured inside the header sentence.
                    String title = "搜索“<font color=#FF8000>" + condition + "</font> ”的结果";
                    searchResultTv.setText(Html.fromHtml(title));
                    searchTotalTv.setText("共" + response.data.getTotal() + "条结果");
                    // Old rows are removed before the loop, so each reply replaces the list
                    // instead of adding to it.
                    searchResultLinearLayout.removeAllViews();

                    for (RecommendItem p : response.data.getList()) {
                        View view = layoutInflater.inflate(R.layout.search_question_item, null);

                        TextView titleTv = view.findViewById(R.id.text);
                        TextView numberTv = view.findViewById(R.id.number_tv);

                        final String text = p.getTitle();
                        numberTv.setText(p.getCommentNum() + " 回答");

                        SpannableString msp = new SpannableString(text);
                        // Only the first case-sensitive match in the title is coloured; with no
                        // match the plain title is shown. For the title "Fried rice" and the query
                        // "rice", indexOf gives 6 and the span covers 6 to 10.
                        int startIndex = text.indexOf(search);
                        if (startIndex >= 0) {
                            msp.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)), startIndex, startIndex + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            titleTv.setText(msp);
                        } else {
                            titleTv.setText(text);
                        }

                        // The listener keeps this row's item p, logs its title and opens the
                        // question detail screen with the topic id under TOPIC_ID.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::搜索结果列表_B::_C::_D::_E::_F::_G::" + p.getTitle());

                                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                                intent.putExtra("TOPIC_ID", p.getTopicId());
                                v.getContext().startActivity(intent);
                            }
                        });

                        searchResultLinearLayout.addView(view);
                    }
                    searchResultLinearLayout.requestLayout();
                } else {
                    // Null data or an empty list shows the empty layout but still updates the
                    // header. The total reads 0 when data is null.
                    nestedScrollView.setVisibility(View.GONE);
                    checkMoreTv.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    searchResultLinearLayout.removeAllViews();

                    String title = "搜索“<font color=#FF8000>" + condition + "</font> ”的结果";
                    searchResultTv.setText(Html.fromHtml(title));
                    searchTotalTv.setText("共" + (response.data != null ? response.data.getTotal() : 0) + "条结果");
                }
            }
        });
    }

    /**
     * Same flow as searchQuestion, against the product endpoint. Rows use the search_item layout
     * and show only the highlighted title, and a tap opens the product detail screen with the id
     * under PRODUCT_ID.
     */
    private void searchProduct() {

        if (StringUtil.isEmpty(search)) {
            return;
        }

        SearchRequest request = new SearchRequest();
        request.setKeyword(search);

        APIClient.getInstance().apiInterface.searchProduct(request).enqueue(new ZCallBackWithProgress<RespBody<SearchResultResponse>>() {
            @Override
            public void callBack(RespBody<SearchResultResponse> response) {
                if (fail) {
                    return;
                }

                String condition = search;
                if (search.length() > 3) {
                    condition = search.substring(0, 4) + "…";
                }

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (response.data != null && !response.data.getList().isEmpty()) {
                    emptyLayout.setVisibility(View.GONE);
                    checkMoreTv.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    String title = "搜索“<font color=#FF8000>" + condition + "</font> ”的结果";
                    searchResultTv.setText(Html.fromHtml(title));
                    searchTotalTv.setText("共" + response.data.getTotal() + "条结果");
                    searchResultLinearLayout.removeAllViews();

                    for (Product p : response.data.getList()) {
                        View view = layoutInflater.inflate(R.layout.search_item, null);

                        TextView titleTv = view.findViewById(R.id.text);

                        final String text = p.getTitle();
                        SpannableString msp = new SpannableString(text);
                        int startIndex = text.indexOf(search);
                        if (startIndex >= 0) {
                            msp.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)), startIndex, startIndex + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            titleTv.setText(msp);
                        } else {
                            titleTv.setText(text);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::搜索结果列表_B::_C::_D::_E::_F::_G::" + p.getTitle());

                                Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                                intent.putExtra("PRODUCT_ID", p.getProductId());
                                v.getContext().startActivity(intent);
                            }
                        });

                        searchResultLinearLayout.addView(view);
                    }
                    searchResultLinearLayout.requestLayout();
                } else {
                    // Here the empty case leaves the header title and total text as they were, and
                    // only the visibility and rows change.
                    nestedScrollView.setVisibility(View.GONE);
                    checkMoreTv.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    searchResultLinearLayout.removeAllViews();
                }
            }
        });
    }

    /**
     * Opens the full results screen for the current tab, with the raw input text under CONDITION
     * rather than the stored search. It does nothing when the box is empty. The keyboard action
     * calls it with a null view, and view is never read.
     */
    public void onClickSearchMore(View view) {
        if (StringUtil.isEmpty(inputEditText.getText())) {
            return;
        }

        ZApplication.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::搜索结果列表_B::_C::_D::_E::_F::_G::查看全部结果");

        if (pagePostion == 0) {
            //选项卡作品
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("CONDITION", inputEditText.getText().toString());
            startActivity(intent);
        } else {
            //选项卡问答
            Intent intent = new Intent(this, SearchQuestionResultActivity.class);
            intent.putExtra("CONDITION", inputEditText.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Opens the suggestion list screen without passing any query.
     */
    public void onClickSuggest(View view) {
        startActivity(new Intent(this, SuggestListActivity.class));
    }
}
