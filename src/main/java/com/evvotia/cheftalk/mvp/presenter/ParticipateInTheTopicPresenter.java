/*
 * Loads topic categories as tags, shows the first category's subjects in a second list, and tracks
 * which subjects the user has picked. getListByCategory refills the injected mTags and mSubjects
 * lists in place and notifies tagAdapter and mRightAdapter. It then installs click listeners on
 * both adapters, which share the selects, oldPosition and tabName fields. setSelects must run
 * before the response arrives, or before a tag click, for earlier picks to be marked. refreshData
 * clears a pick in every category, and searchTopics sends a keyword and hands the matches to the
 * view.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSearchBean;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.callback.PacteraSubscriber;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ParticipateInTheTopicPresenter extends BasePresenter<ParticipateInTheTopicContract.Model, ParticipateInTheTopicContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    TopicTagAdapter tagAdapter;
    @Inject
    TopicListAdapter mRightAdapter;
    @Inject
    List<TopicSelectBean> mTags;
    @Inject
    List<Subject> mSubjects;
    /**
     * Index of the tag clicked last. It starts at 0, so the first click also redraws row 0, the
     * category whose subjects are shown first.
     */
    private int oldPosition;

    /**
     * Subjects already picked, set through setSelects. Null means none and skips all title
     * matching below.
     */
    List<Subject> selects;

    public void setSelects(List<Subject> selects) {
        this.selects = selects;
    }

    @Inject
    public ParticipateInTheTopicPresenter(ParticipateInTheTopicContract.Model model, ParticipateInTheTopicContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getListByCategory() {
        Map map = ZR.getDataMap();
        // If appid, timestamp or sign is absent from the map, get returns null and toString throws
        // before the request is made.
        mModel.getListByCategory(map.get("appid").toString(),
                map.get("timestamp").toString(),
                map.get("sign").toString())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new PacteraSubscriber<RespBody, List<TopicSelectBean>>(mErrorHandler, true) {
                    // An anonymous TypeToken subclass keeps the full generic type
                    // List<TopicSelectBean>, which a class literal cannot express because of
                    // erasure.
                    @Override
                    public Type getTypeToken() {
                        return new TypeToken<List<TopicSelectBean>>() {
                        }
                                .getType();
                    }

                    @Override
                    public void callBack(List<TopicSelectBean> mData) {
                        if (mData == null || mData.isEmpty())
                            return;

                        mTags.clear();
                        mTags.addAll(mData);
                        tagAdapter.notifyDataSetChanged();

                        // mData was non-empty, so index 0 exists and tabName starts as the first
                        // category's name.
                        if (mTags != null && mTags.size() >= 0) {
                            tabName = mTags.get(0).getCategoryName();
                        }

                        tagAdapter.setOnItemClickListener((adapter, view, position1) -> {
                            tagAdapter.setSelectPosition(position1);
                            // Both the old and the new row are redrawn so the highlight moves.
                            // Clicking tag 2 after tag 0 redraws rows 0 and 2, then stores 2.
                            tagAdapter.notifyItemChanged(oldPosition);
                            tagAdapter.notifyItemChanged(position1);
                            oldPosition = position1;

                            tabName = mTags.get(position1).getCategoryName();

                            mRootView.setSelectClassName(mTags.get(position1).getCategoryName());

                            // Sets the flag on every subject whose title matches a pick; nothing
                            // is unmarked here. If the category has no subject list, the previous
                            // category's subjects stay on screen.
                            List<Subject> lefts = mTags.get(position1).getSubjects();
                            if (lefts != null) {
                                //在集合中刷选选择的选项
                                if (selects != null) {
                                    for (Subject select : selects) {
                                        for (int i = 0; i < lefts.size(); i++) {
                                            if (select.getTitle().equals(lefts.get(i).getTitle())) {
                                                lefts.get(i).setSelect(true);
                                            }
                                        }
                                    }
                                }
                                // mSubjects gets the category's own Subject objects, not copies,
                                // so later flag changes also show in mTags.
                                mSubjects.clear();
                                mSubjects.addAll(lefts);
                                mRightAdapter.notifyDataSetChanged();
                            }
                        });


                        // Unlike a tag click, the first load replaces each matching entry with the
                        // picked Subject object itself.
                        List<Subject> subjects = mData.get(0).getSubjects();

                        if (subjects != null && !subjects.isEmpty()) {
                            if (selects != null) {
                                for (Subject select : selects) {
                                    for (int i = 0; i < subjects.size(); i++) {
                                        if (select.getTitle().equals(subjects.get(i).getTitle())) {
                                            subjects.set(i, select);
                                        }
                                    }
                                }
                            }

                            mSubjects.clear();
                            mSubjects.addAll(subjects);
                            mRightAdapter.notifyDataSetChanged();
                        }

                        // Toggles first, then checks the limit. With getTotalSize() at 3, tapping
                        // an unselected subject shows a toast and flips the flag back. A
                        // deselecting tap is never blocked, because isSelect() is then false.
                        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Subject subject = mRightAdapter.getData().get(position);
                            subject.setSelect(!subject.isSelect());
                            if (subject.isSelect() && mRootView.getTotalSize() >= 3) {
                                ZToast.showToast(mRootView.getActivity(), "\u6700\u591a\u53ea\u80fd\u6dfb\u52a03\u4e2a\u8bdd\u9898", 164);
                                subject.setSelect(!subject.isSelect());
                                return;
                            }

                            if (subject.isSelect()) {
                                // Only a newly selected subject sends the event; its label joins
                                // tabName, the title, the id and the position.
                                if (position >= 0) {
                                    com.evvotia.cheftalk.app.Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074", "Click", "A::\u53d1\u5e03:\u6dfb\u52a0\u8bdd\u9898_B::\u8bdd\u9898:" + tabName + "-" + subject.getTitle() + "_C::" + subject.getId() + "_D::" + position + "_E::_F::_G::" + "\u9009\u62e9");
                                }
                            }

                            // The subject goes back to the adapter and the view whether it ended
                            // selected or deselected.
                            mRightAdapter.setData(position, subject);
                            mRootView.setSelectTag(subject);
                        });
                    }
                });
    }

    /**
     * Name of the category on screen, used only in the event label. It stays empty until the first
     * successful load.
     */
    private String tabName = "";

    /**
     * Clears the flag on the first subject with a matching title in every category, not just the
     * visible one. Categories without a subject list are skipped.
     */
    public void refreshData(Subject subject) {
        List<TopicSelectBean> data = tagAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            List<Subject> tempSubjects = data.get(i).getSubjects();
            if (tempSubjects == null)
                continue;
            for (int i1 = 0; i1 < tempSubjects.size(); i1++) {
                // equals is called on the argument's title, so a null title there throws, while a
                // null title in the list just fails to match.
                if (subject.getTitle().equals(tempSubjects.get(i1).getTitle())) {
                    tempSubjects.get(i1).setSelect(false);
                    break;
                }
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }

    public void searchTopics(String keyword) {
        Map map = ZR.getDataMap();
        map.put("title", keyword);
        mModel.searchHuaTiByType(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new PacteraSubscriber<RespBody, TopicSearchBean>(mErrorHandler, true) {
                    @Override
                    public Type getTypeToken() {
                        return new TypeToken<TopicSearchBean>() {
                        }.getType();
                    }

                    @Override
                    public void callBack(TopicSearchBean mData) {
                        // A null response does nothing. A null or empty subject list still reaches
                        // setSearchData, and setNoSearchData is called after it.
                        if (mData != null) {
                            mRootView.setSearchData(mData.getSubjects());
                            if (mData.getSubjects() == null || mData.getSubjects().size() == 0) {
                                mRootView.setNoSearchData();
                            }
                        }
                    }
                });
    }
}
