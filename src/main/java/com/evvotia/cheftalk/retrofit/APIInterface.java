/*
 * Declares the app's server endpoints for Retrofit, which builds an implementation at runtime that
 * turns each method call into one HTTP request and parses the reply into the declared generic
 * type. Input travels in one of three ways: a typed request object or raw Map written as the POST
 * body, signed appid, timestamp and sign query values on a few GETs, or multipart parts for
 * uploads. Nearly every reply is read as RespBody<T>; a few use another envelope or none at all.
 * Most methods return a one-shot Call, the Observable ones need an RxJava call adapter, and
 * several paths are declared more than once to read one endpoint into different models.
 */
package com.evvotia.cheftalk.retrofit;

import com.aliyun.svideo.editor.VideoRequest;
import com.google.gson.JsonObject;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ApiInspirationThemeDetailData;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.RelateSubjectData;
import com.evvotia.cheftalk.activity.qb.module.demo.SaveSamplingOrderRes;
import com.evvotia.cheftalk.activity.qb.module.demo.request.SamplingAppealRequest;
import com.evvotia.cheftalk.activity.qb.module.demo.request.SaveSamplingOrderRequest;
import com.evvotia.cheftalk.activity.qb.module.demo.response.OauthDistrict2Response;
import com.evvotia.cheftalk.activity.qb.module.demo.search.QBDealerSearch;
import com.evvotia.cheftalk.activity.qb.module.demo.search.response.QBSearchCompanyResponse;
import com.evvotia.cheftalk.activity.qb.module.demo.search.response.QBSearchResponse;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefContent;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.MergeSixth;
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.ApiHomePageVideoListData;
import com.evvotia.cheftalk.activity.qb.module.postDetail.ApiPostBoData;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailButtonStatus;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailStockPop;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemListData;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangTagListData;
import com.evvotia.cheftalk.activity.qb.response.QbRecipeMenuItem;
import com.evvotia.cheftalk.activity.qbOther.login.MergeFifthlyBean;
import com.evvotia.cheftalk.activity.qbOther.login.MergeThirdlyBean;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo;
import com.evvotia.cheftalk.activity.qbOther.main.UserFeedBackPopData;
import com.evvotia.cheftalk.activity.qbOther.privilegeDetails.response.QBPrivilegeDetailsSubListItem;
import com.evvotia.cheftalk.bean.ActivityBean;
import com.evvotia.cheftalk.bean.BaseMenuList;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.DetailBean;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.bean.MenuTag;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.bean.PostRelatedSku;
import com.evvotia.cheftalk.bean.QRCode;
import com.evvotia.cheftalk.bean.QbGetShareContent;
import com.evvotia.cheftalk.bean.Reply;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicDetails;
import com.evvotia.cheftalk.bean.TopicLableSearchBean;
import com.evvotia.cheftalk.bean.TopicPraiseBean;
import com.evvotia.cheftalk.bean.UploadVersion;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.BrowerRequest;
import com.evvotia.cheftalk.request.CantingResponse;
import com.evvotia.cheftalk.request.CantingTypeRequest;
import com.evvotia.cheftalk.request.ChuzhiRecordsRequest;
import com.evvotia.cheftalk.request.CirclePostRequest;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.request.CommentKitchenRequest;
import com.evvotia.cheftalk.request.CommentReplyListRequest;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.ConditionRequest;
import com.evvotia.cheftalk.request.DealerSearch;
import com.evvotia.cheftalk.request.DianMingSearch;
import com.evvotia.cheftalk.request.DraftIdRequest;
import com.evvotia.cheftalk.request.FollowRequest;
import com.evvotia.cheftalk.request.GetMessageCode;
import com.evvotia.cheftalk.request.GradeRequest;
import com.evvotia.cheftalk.request.InsertTag;
import com.evvotia.cheftalk.request.JoinCircleRequest;
import com.evvotia.cheftalk.request.LoginRequest;
import com.evvotia.cheftalk.request.MessagePoster;
import com.evvotia.cheftalk.request.NewAnswerRequest;
import com.evvotia.cheftalk.request.NotifySetUp;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.RecipeCommenRequest;
import com.evvotia.cheftalk.request.RecipeCountRequest;
import com.evvotia.cheftalk.request.RecipeDetailRequest;
import com.evvotia.cheftalk.request.RecipeFavOrPraiseRequest;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.request.RecipeSearchRequest;
import com.evvotia.cheftalk.request.RenqiRequest;
import com.evvotia.cheftalk.request.SearchRequest;
import com.evvotia.cheftalk.request.SearchTopicRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.request.StartUpRequest;
import com.evvotia.cheftalk.request.TopicRequest;
import com.evvotia.cheftalk.request.UfsGradePrizeRecord;
import com.evvotia.cheftalk.request.UpdateUserRequest;
import com.evvotia.cheftalk.request.YouLiaoAskRequest;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.request.YouliaoDetectRequest;
import com.evvotia.cheftalk.request.ZuopinXiangqingClickRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.AccountsNewKolBannerResponse;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.resp.BaseResult;
import com.evvotia.cheftalk.resp.CantingType;
import com.evvotia.cheftalk.resp.ChallengeTaskResponse;
import com.evvotia.cheftalk.resp.CheckIn;
import com.evvotia.cheftalk.resp.ChuzhiRecordResponse;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleDetail;
import com.evvotia.cheftalk.resp.CircleTags;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.CompleteMissionBean;
import com.evvotia.cheftalk.resp.DraftEditBean;
import com.evvotia.cheftalk.resp.FamousChefInfo;
import com.evvotia.cheftalk.resp.FollowPageResp;
import com.evvotia.cheftalk.resp.GeoInfo;
import com.evvotia.cheftalk.resp.GeoInfoBaseBean;
import com.evvotia.cheftalk.resp.GeoInfoData;
import com.evvotia.cheftalk.resp.Grade;
import com.evvotia.cheftalk.resp.GuiderResponse;
import com.evvotia.cheftalk.resp.HomeGuanzhuResponse;
import com.evvotia.cheftalk.resp.HuatiResponse;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.resp.InviteRecordResponse;
import com.evvotia.cheftalk.resp.InviteResponse;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.resp.JoinTopicResponse;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.LoginResponse;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.MemberDetailResponse;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.MemberInfoRequest;
import com.evvotia.cheftalk.resp.MenuList;
import com.evvotia.cheftalk.resp.MessageList;
import com.evvotia.cheftalk.resp.MessageState;
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData;
import com.evvotia.cheftalk.resp.MyChuzhiResponse;
import com.evvotia.cheftalk.resp.NewCanTingRequest;
import com.evvotia.cheftalk.resp.OpenNoticeRequest;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.PublishProductResponse;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.QBProductStatusResponse;
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign;
import com.evvotia.cheftalk.resp.QbAdamSamplingStatusCountResponse;
import com.evvotia.cheftalk.resp.QbApplyCollarSample;
import com.evvotia.cheftalk.resp.QbBlackListAppealResponse;
import com.evvotia.cheftalk.resp.QbHistoryHotWordActivityResponse;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.RecipeActiveIcon;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeHotResponse;
import com.evvotia.cheftalk.resp.RecipeKeyWordItem;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.RecipeRelevancy;
import com.evvotia.cheftalk.resp.ReciptFilterTagList;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.resp.RecommendData;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.RecommendTabBean;
import com.evvotia.cheftalk.resp.RenqiResponse;
import com.evvotia.cheftalk.resp.SearchCountResp;
import com.evvotia.cheftalk.resp.SearchHuTiList;
import com.evvotia.cheftalk.resp.SearchPostResp;
import com.evvotia.cheftalk.resp.SearchQuestionTitleResponse;
import com.evvotia.cheftalk.resp.SearchResultResponse;
import com.evvotia.cheftalk.resp.ShareHaibaoResponse;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.SignResponse;
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.SuggestProduct;
import com.evvotia.cheftalk.resp.SuggestQuestionResponse;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.resp.TagListBean;
import com.evvotia.cheftalk.resp.TaskResponse;
import com.evvotia.cheftalk.resp.TopicLable;
import com.evvotia.cheftalk.resp.TopicList;
import com.evvotia.cheftalk.resp.TopicResponse;
import com.evvotia.cheftalk.resp.URLBase;
import com.evvotia.cheftalk.resp.UploadVideoResponse;
import com.evvotia.cheftalk.resp.VideoListResponse;
import com.evvotia.cheftalk.resp.VideoTagListResponse;
import com.evvotia.cheftalk.resp.WeekResponse;
import com.evvotia.cheftalk.resp.YouLiaoResponse;
import com.evvotia.cheftalk.resp.YouliaoDetailResponse;
import com.evvotia.cheftalk.resp.ZhuanchangResponse;
import com.evvotia.cheftalk.resp.ZhuantiRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.resp.base.ZRespBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state and orders no calls. Every path without a scheme is resolved against the base URL
 * given to the Retrofit builder, so a path with no leading slash keeps that URL's own path
 * segments. A Call returned here can be executed or enqueued only once; a retry needs clone(), or
 * Retrofit throws IllegalStateException.
 */
public interface APIInterface {

    /**
     * The raw Map is written out by the converter as the JSON body, so its keys must already be
     * the server's field names and nothing checks them at compile time. A null map is not sent as
     * an empty body: Retrofit fails the call with IllegalArgumentException. The same holds for
     * every Map and request-object body below.
     */
    @POST("adam/find/recommend/page/noAd")
    Call<RespBody<ArrayList<RecommendTabBean>>> getListRecommend(@Body Map map);

    @POST("adam/find/tagContent/page")
    Call<RespBody<List<PostBo>>> getListTagContent(@Body Map map);

    /**
     * Shares its path with searchRecipeWordByType and qbZhiJiang. The declared element type only
     * tells the converter how to read the reply and does not change the request, so the map has to
     * ask for results that have the Member shape, or parsing will not match.
     */
    @POST("adam/recipe/search/searchWordByType")
    Call<RespBody<List<Member>>> searchUserWordByType(@Body Map map);

    @POST("adam/video/searchByKeyWords")
    Call<RespBody<List<VideoListResponse.VideoList>>> searchVideoByType(@Body Map map);

    @POST("adam/content/searchPost")
    Call<RespBody<List<SearchPostResp>>> searchPostByType(@Body Map map);

    /**
     * Unlike the other searches around it, this one reads a single SearchHuTiList object rather
     * than a list, so the reply's payload must be a JSON object.
     */
    @POST("adam/subject/searchByTitle")
    Call<RespBody<SearchHuTiList>> searchHuaTiByType(@Body Map map);

    @POST("adam/recipe/search/searchWordByType")
    Call<RespBody<List<ReciptRecommendList>>> searchRecipeWordByType(@Body Map map);

    /**
     * The path has no adam/ prefix, so it reaches a different route from the
     * adam/recipe/search/searchWordByType methods even though the final segment is the same.
     */
    @POST("recipe/searchWordByType")
    Call<RespBody<List<ReciptThemeList>>> searchTopicWordByType(@Body Map map);

    @POST("adam/recipe/ylProduct/getMoreRelatedRecipe")
    Call<RespBody<MoreRelatedRecipeData>> getMoreRelatedRecipe(@Body Map map);

    /**
     * Built as GET adam/circle/tag-list/{circleId} with appid, timestamp and sign appended as
     * query pairs in parameter order. The int is written as decimal text into the path segment. A
     * null string drops its pair from the URL instead of failing, so an unsigned request still
     * goes out; nothing here computes the three values, the caller supplies them.
     */
    @GET("adam/circle/tag-list/{circleId}")
    Call<RespBody<List<CircleTags>>> circleTag(@Path("circleId") int circleId, @Query("appid") String APPID, @Query("timestamp") String TIMESTAMP, @Query("sign") String SIGN);

    /**
     * Same request as circleTag, returned as an RxJava Observable. It works only if the Retrofit
     * instance has an RxJava 2 call adapter factory, and each subscription issues its own request,
     * so subscribing twice calls the server twice.
     */
    @GET("adam/circle/tag-list/{circleId}")
    Observable<RespBody<List<CircleTags>>> observableCircleTag(@Path("circleId") int circleId, @Query("appid") String APPID, @Query("timestamp") String TIMESTAMP, @Query("sign") String SIGN);

    /**
     * Shares path and JoinCircleRequest body with getCircleDetail below; only the return form
     * differs, so both always reach the same endpoint and read the same CircleDetail model.
     */
    @POST("adam/circle/detail")
    Observable<RespBody<CircleDetail>> observableGetCircleDetail(@Body JoinCircleRequest joinCircleRequest);
    @POST("adam/circle/detail")
    Call<RespBody<CircleDetail>> getCircleDetail(@Body JoinCircleRequest joinCircleRequest);

    @POST("adam/recipe/famousChefInfo")
    Call<RespBody<FamousChefInfo>> getFamousChefInfo(@Body Map map);

    @POST("adam/center/myRecipes")
    Call<RespBody<List<ReciptRecommendList>>> getMyRecipes(@Body Map map);

    @POST("adam/message/my-list")
    Call<RespBody<List<MessageList>>> getMessageList(@Body Map map);

    @POST("adam/member/my-receipe-favorite-web")
    Call<RespBody<List<ReciptRecommendList>>> getMyFavoriteRecipes(@Body Map map);

    @POST("adam/member/my-content")
    Call<RespBody<List<RecipeProduct>>> getMyContent(@Body Map map);

    /**
     * Reads adam/recipe/list into QbRecipeMenuItem, while getReciptList just below uses
     * recipe/list with no adam/ prefix and a MenuList model; they are separate routes, not two
     * views of one.
     */
    @POST("adam/recipe/list")
    Observable<RespBody<List<QbRecipeMenuItem>>> qbObservableGetRecipeList(@Body Map map);

    @POST("recipe/list")
    Call<RespBody<List<MenuList>>> getReciptList(@Body Map map);
    @POST("tag/list")
    Call<RespBody<List<TagList>>> getTagList(@Body Map map);
    @POST("adam/find/tag-list-city")
    Call<RespBody<List<TagListBean>>> getTagListCity(@Body Map map);
    /**
     * Takes a typed CantingTypeRequest rather than a Map, so the body's field names come from that
     * class's serialized fields.
     */
    @POST("tencent/shop/category")
    Call<RespBody<List<CantingType>>> getRestrautType(@Body CantingTypeRequest cantingTypeRequest);

    @POST("adam/recipe/FixedRecipeTags")
    Call<RespBody<ReciptFilterTagList>> getReciptRecipeTags(@Body BaseRequest baseRequest);

    /**
     * getReciptRecommendList, getReciptThemeDetail and getReciptThemeList all send a
     * RecipeRecommendRequest, but to three paths with three reply shapes: a recipe list, one theme
     * detail object and a theme list.
     */
    @POST("recipe/recipeRecommend")
    Call<RespBody<List<ReciptRecommendList>>> getReciptRecommendList(@Body RecipeRecommendRequest recommendRequest);

    @POST("recipe/getThemeDetail")
    Call<RespBody<ReciptThemeDetail>> getReciptThemeDetail(@Body RecipeRecommendRequest recipeRecommendRequest);

    @POST("recipe/getThemeList")
    Call<RespBody<List<ReciptThemeList>>> getReciptThemeList(@Body RecipeRecommendRequest recommendRequest);

    @POST("recipe/getRecipeList")
    Call<RespBody<List<ReciptRecommendList>>> getReciptSearchList(@Body RecipeSearchRequest searchRequest);

    /**
     * getRecipeDetails and getRecipeReleteDetails send the same RecipeDetailRequest to two paths
     * and both parse into RecipeDetailResponse, so one model must fit both replies.
     */
    @POST("recipe/getRecipeDetails")
    Call<RespBody<RecipeDetailResponse>> getRecipeDetails(@Body RecipeDetailRequest detailRequest);

    @POST("recipe/getRecipeReleteDetails")
    Call<RespBody<RecipeDetailResponse>> getRecipeReleteDetails(@Body RecipeDetailRequest detailRequest);

    /**
     * The payload is left as an untyped Map, so callers read fields by key and cast values
     * themselves. qbGetAppRecipeMinor posts the same request type to this path but keeps the
     * payload as Object.
     */
    @POST("adam/recipe/getAppRecipeMinor")
    Call<RespBody<Map>> getAppRecipeMinor(@Body RecipeDetailRequest detailRequest);

    /**
     * qbGetAppRecipeMain reaches this same path with a Map body and an Object payload; here the
     * body is a RecipeDetailRequest and the payload a Map.
     */
    @POST("adam/recipe/getAppRecipeMain")
    Call<RespBody<Map>> getAppRecipeMain(@Body RecipeDetailRequest detailRequest);

    /**
     * Same path and body as qrcode; the H5 page reads the activity's link from the result.
     */
    @POST("activity/invite/poster")
    Call<BaseResult<ActivityBean>> activityPoster(@Body ConditionRequest conditionRequest);

    @POST("member/detailV2")
    Call<RespBody<MemberDetailResponse>> getMemberDetail(@Body BaseRequest baseRequest);

    @POST("dailyQuest/record/list")
    Call<RespBody<List<ChuzhiRecordResponse>>> getRecordList(@Body ChuzhiRecordsRequest recordsRequest);

    /**
     * The trailing 0910 is a fixed part of the route, not a filled-in parameter; the same holds
     * for communityKitchenCircle below.
     */
    @POST("community/topic/tag/list/0910")
    Call<RespBody<List<TopicList>>> communityTopicTagList(@Body BaseRequest baseRequest);

    @POST("community/topic/recommend/0910")
    Call<RespBody<SuggestQuestionResponse>> communityKitchenCircle(@Body BaseRequest baseRequest);

    @POST("community/topic/menu/list")
    Call<RespBody<List<MenuTag>>> kitchenCircleMenu(@Body Map params);

    @POST("community/topic/recommend/nearest")
    Call<RespBody<List<CommentDetail>>> communityTopicRecommendNest(@Body BaseRequest baseRequest);

    @POST("community/comment/detail")
    Call<RespBody<CommentDetail>> communityCommentDetail(@Body Map params);

    @POST("community/topic/comment/list")
    Call<RespBody<List<RecommendItem>>> communityTopicCommentList(@Body BaseRequest baseRequest);

    @POST("community/topic/topicPraise")
    Call<RespBody<TopicPraiseBean>> topicPraise(@Body Map params);

    @POST("community/comment/reply/list")
    Call<RespBody<List<CommentVO>>> communityCommentReplyList(@Body CommentReplyListRequest replyListRequest);

    @POST("community/comment/reply")
    Call<RespBody<CommentVO>> communityCommentReply(@Body CommentReplyRequest replyRequest);

    /**
     * The payload is kept as a Gson JsonObject tree, so fields are read by name at the call site
     * and a missing field shows up there rather than as a parse failure. communityCommentPraiseCai
     * posts the same CommentRequest to the cai route and reads the same form.
     */
    @POST("community/comment/praise")
    Call<RespBody<JsonObject>> communityCommentPraise(@Body CommentRequest commentRequest);

    @POST("community/comment/cai")
    Call<RespBody<JsonObject>> communityCommentPraiseCai(@Body CommentRequest commentRequest);

    /**
     * RespBody is used here with no type argument, so callers get the envelope and no typed
     * payload. Every later method declared as raw Call<RespBody> works the same way.
     */
    @POST("community/topic/collect")
    Call<RespBody> communityTopicCollect(@Body TopicRequest topicRequest);

    @POST("community/topic/collect/cancel")
    Call<RespBody> communityTopicCollectCancel(@Body TopicRequest topicRequest);

    /**
     * communityTopicAdd, communityDraftAdd and communityDraftCommentAdd all post a
     * NewAnswerRequest; only the first reads a typed PublishTopicSuccess, and the two draft routes
     * return the bare envelope.
     */
    @POST("community/topic/addNew")
    Call<RespBody<PublishTopicSuccess>> communityTopicAdd(@Body NewAnswerRequest newAnswerRequest);

    @POST("community/topic/draft/add")
    Call<RespBody> communityDraftAdd(@Body NewAnswerRequest newAnswerRequest);

    @POST("community/comment/draft/add")
    Call<RespBody> communityDraftCommentAdd(@Body NewAnswerRequest newAnswerRequest);

    @POST("community/comment/collect")
    Call<RespBody> communityCommentCollect(@Body CommentRequest commentRequest);

    @POST("community/comment/collect/cancel")
    Call<RespBody> communityCommentCollectCancel(@Body CommentRequest commentRequest);

    /**
     * Both delete routes take a ProductRequest, one for a topic and one for a comment.
     * communityCommentDelete further down posts to the same comment/delete path as
     * communityDeleteDraft.
     */
    @POST("community/topic/delete")
    Call<RespBody> communityTopicDeleteDraft(@Body ProductRequest productRequest);

    @POST("community/comment/delete")
    Call<RespBody> communityDeleteDraft(@Body ProductRequest productRequest);

    @POST("community/comment/2/list")
    Call<RespBody<List<CommentVO>>> getCommentAnswerReplyList(@Body ProductRequest productRequest);

    @POST("comment/product/list")
    Call<RespBody<List<CommentVO>>> getCommentProductCommentList(@Body Map params);

    @POST("comment/reply/list")
    Call<RespBody<List<CommentVO>>> getCommentProductReplyList(@Body ProductRequest productRequest);

    @POST("comment/kitchen/list")
    Call<RespBody<List<CommentVO>>> commentKitchen(@Body CommentKitchenRequest kitchenRequest);

    @POST("adam/content/commentReport")
    Call<RespBody<Object>> commentReport(@Body Map params);

    @POST("adam/member/my-content-favorite")
    Call<RespBody<List<RecipeProduct>>> getMyFavoriteContent(@Body Map params);

    @POST("adam/recipe/saveRecipeCommentReport")
    Call<RespBody<Object>> commentRecipeReport(@Body Map params);

    /**
     * Overloaded by a BaseRequest form further down. Both post to adam/member/my-draft, but this
     * one reads the list as RecipeProduct and the other as DraftEditBean, and Java picks between
     * them by the argument's static type.
     */
    @POST("adam/member/my-draft")
    Call<RespBody<List<RecipeProduct>>> getMyDraft(@Body Map params);

    @POST("adam/center/myPraisedContent")
    Call<RespBody<List<RecipeProduct>>> getMyZanContent(@Body Map params);

    /**
     * commentId is a long written as decimal text in the query, followed by artId and the same
     * appid, timestamp and sign trio as circleTag. A null artId is left out of the URL rather than
     * sent empty.
     */
    @GET("recipe/getRecipeReply")
    Call<RespBody<List<RecipeCommentResponse>>> getRecipeReply(@Query("commentId") long commentId, @Query("artId") String artId, @Query("appid") String APPID, @Query("timestamp") String TIMESTAMP, @Query("sign") String SIGN);

    /**
     * index is a primitive int, so it is always sent, 0 included, whereas the String parameters
     * drop out of the URL when null.
     */
    @GET("recipe/getRecipeComment")
    Call<RespBody<List<RecipeCommentResponse>>> getRecipeCommentList(@Query("index") int index, @Query("artId") String artId, @Query("appid") String APPID, @Query("timestamp") String TIMESTAMP, @Query("sign") String SIGN);

    @POST("adam/center/myPraisedRecipes")
    Call<RespBody<List<ReciptRecommendList>>> getMyZanRecipes(@Body Map params);

    /**
     * The payload is a boxed Integer and may be null, so unboxing it without a check can throw
     * NullPointerException. The same applies to every Integer and Boolean payload in this
     * interface.
     */
    @POST("adam/recipe/favAuthorRecipesCount")
    Call<RespBody<Integer>> getFavAuthorRecipesCount(@Body Map params);

    @POST("adam/recipe/theme/relate-subject")
    Call<RespBody<RelateSubjectData>> relateSubject(@Body Map params);

    /**
     * type fills the {type} segment as decimal text; the signed query trio follows as in
     * circleTag.
     */
    @GET("adam/content/reportOption/{type}")
    Call<RespBody<List<KeyValue>>> getReportOption(@Path("type") int type, @Query("appid") String APPID, @Query("timestamp") String TIMESTAMP, @Query("sign") String SIGN);

    @POST("adam/guide/click")
    Call<RespBody<Object>> qbGuideClick(@Body Map params);


    @POST("adam/search/historyHotWordActivity")
    Call<RespBody<QbHistoryHotWordActivityResponse>> qbHistoryHotWordActivity(@Body Map params);

    @POST("adam/ad/find/ad-list")
    Call<RespBody<List<ShowAdCoverBo>>> getAdListCity(@Body Map params);

    @POST("ad/start/click")
    Call<RespBody> adStart(@Body ShowAdBo showAdBo);

    @POST("yl/product/exposure/add")
    Call<RespBody> addShow(@Body YouLiaoAskRequest askRequest);

    /**
     * getListQuestion is overloaded on the body type and both forms post to the same path with the
     * same reply type. Java resolves the call by the argument's static type, and a bare null
     * literal does not compile, because the two parameter types are unrelated.
     */
    @POST("yl/product/question/list")
    Call<RespBody<List<IssueList>>> getListQuestion(@Body Map map);

    @POST("yl/product/question/list")
    Call<RespBody<List<IssueList>>> getListQuestion(@Body YouLiaoRelateListRequest relateListRequest);

    @POST("yl/product/show/list")
    Call<RespBody<List<IssueList>>> getShowListQuestion(@Body Map map);

    @POST("yl/product/issue/add")
    Call<RespBody> askQuestion(@Body YouLiaoAskRequest askRequest);

    /**
     * Its payload is declared as an Integer, read from the yl/product/want route with the same
     * request type as getYlProductRelateList.
     */
    @POST("yl/product/want")
    Call<RespBody<Integer>> getWantUrl(@Body YouLiaoRelateListRequest relateListRequest);

    @POST("adam/recipe/recipeActiveIcon")
    Call<RespBody<RecipeActiveIcon>> recipeActiveIcon(@Body Map map);
    @POST("adam/recipe/RecipeRelevancyList")
    Call<RespBody<RecipeRelevancy>> recipeRelevancyList(@Body Map params);

    /**
     * browseProduct, browseYouliaoProduct and browseZuopin each post a Map to a record route and
     * read back only the bare envelope.
     */
    @POST("record/product/list/user/add")
    Call<RespBody> browseProduct(@Body Map func);

    @POST("record/comment/user/show/add")
    Call<RespBody> browseYouliaoProduct(@Body Map func);

    @POST("record/comment/detail/comment/show/add")
    Call<RespBody> browseZuopin(@Body Map func);

    @POST("dailyQuest/browerNew")
    Call<RespBody<PublishTopicSuccess>> browserTime(@Body BrowerRequest browerRequest);

    @POST("basic/upload/version")
    Call<RespBody<UploadVersion>> upgradeApk(@Body Map paramMap);

    /**
     * adSignIn and addSignIn post the same BaseRequest to two different routes and both read a
     * SignResponse.
     */
    @POST("ad/sign/in")
    Call<RespBody<SignResponse>> adSignIn(@Body BaseRequest baseRequest);

    @POST("dailyQuest/addSignIn")
    Call<RespBody<SignResponse>> addSignIn(@Body BaseRequest baseRequest);

    /**
     * getProductDetail and draftDetail further down both parse into ProductDetail, one by
     * ProductRequest and one by DraftIdRequest.
     */
    @POST("product/details")
    Call<RespBody<ProductDetail>> getProductDetail(@Body ProductRequest request);
    /**
     * ProductRequest serves as the body for comments, deletes, thumbs, complaints, dislikes and
     * advice across these routes, so each server route reads only the fields it needs from the one
     * shape.
     */
    @POST("comment/product/addNew")
    Call<RespBody<ShareResponse>> addProductComment(@Body ProductRequest commentRequest);

    @POST("comment/reply/add")
    Call<RespBody> addCommentReply(@Body CommentReplyRequest commentReplyRequest);

    @POST("product/delete")
    Call<RespBody> deleteProduct(@Body ProductRequest commentRequest);

    @POST("thumbUp/comment")
    Call<RespBody> thumbUpComment(@Body ProductRequest thumbUpRequest);

    /**
     * getMyCollection and memberDraft both send a CollectRequest and read a ShouCangResponse, but
     * to different routes.
     */
    @POST("member/collection")
    Call<RespBody<ShouCangResponse>> getMyCollection(@Body CollectRequest collectRequest);

    @POST("member/product")
    Call<RespBody<List<Product>>> getMyProduct(@Body BaseRequest baseRequest);

    @POST("member/draft")
    Call<RespBody<ShouCangResponse>> memberDraft(@Body CollectRequest collectRequest);

    @POST("share/link")
    Call<RespBody<ShareResponse>> share(@Body Map request);

    /**
     * Reads the same ShouCangResponse model as getMyCollection, but from a BaseRequest body;
     * memberThumbUp2 at the end of the interface reads the same model from a CollectRequest.
     */
    @POST("member/thumbUp")
    Call<RespBody<ShouCangResponse>> getMyThumUp(@Body BaseRequest baseRequest);

    @POST("thumbUp/product")
    Call<RespBody> thumbUpProduct(@Body ProductRequest request);

    @POST("collection/clear")
    Call<RespBody> clearCollection(@Body ProductRequest request);

    @POST("follower/clear")
    Call<RespBody<PublishTopicSuccess>> clearFollow(@Body FollowRequest request);

    @POST("product/complain")
    Call<RespBody> productComplain(@Body ProductRequest request);

    @POST("product/dislike")
    Call<RespBody> productDislike(@Body ProductRequest request);

    @POST("product/dislike/clear")
    Call<RespBody> productDislikeClear(@Body ProductRequest request);

    @POST("product/advise")
    Call<RespBody> adviseProduct(@Body ProductRequest request);

    @POST("community/comment/advise")
    Call<RespBody> communityAdvise(@Body ProductRequest request);

    @POST("record/product/detail/user/add")
    Call<RespBody> productDetailShow(@Body YouliaoDetectRequest request);

    @POST("record/product/detail/user/click/add")
    Call<RespBody> productDetailClick(@Body YouliaoDetectRequest request);

    @POST("record/comment/detail/product/click/add")
    Call<RespBody> productClickAdd(@Body ZuopinXiangqingClickRequest request);

    /**
     * qbProductListStatus and getYouliaoProductList parse two different routes into the same
     * YouLiaoResponse list, so that model has to fit both replies.
     */
    @POST("adam/sampling/productListStatus")
    Call<RespBody<List<YouLiaoResponse>>> qbProductListStatus(@Body Map params);

    @POST("yl/product/list")
    Call<RespBody<List<YouLiaoResponse>>> getYouliaoProductList(@Body Map params);

    @POST("adam/sampling/stockPop")
    Call<RespBody<QbYouLiaoDetailStockPop>> qbSamplingStockPop(@Body Map params);

    @POST("adam/sampling/buttonStatus")
    Call<RespBody<QbYouLiaoDetailButtonStatus>> qbSamplingButtonStatus(@Body Map params);

    /**
     * qbProductDetails and getYouliaoDetail likewise share the YouliaoDetailResponse model across
     * two routes.
     */
    @POST("adam/sampling/productDetails")
    Call<RespBody<YouliaoDetailResponse>> qbProductDetails(@Body Map params);

    @POST("yl/product/details")
    Call<RespBody<YouliaoDetailResponse>> getYouliaoDetail(@Body Map params);
    /**
     * createRestaurant, dealerAdd and updateNewShop all post a NewCanTingRequest and read a String
     * payload. checkNewShopStatus uses the same class as its reply type, so one shape serves in
     * both directions.
     */
    @POST("member/tencent/addNewShopV2")
    Call<RespBody<String>> createRestaurant(@Body NewCanTingRequest request);

    @POST("member/tencent/dealer/addV2")
    Call<RespBody<String>> dealerAdd(@Body NewCanTingRequest request);

    @POST("member/tencent/updateNewShopV2")
    Call<RespBody<String>> updateNewShop(@Body NewCanTingRequest request);

    /**
     * The body type MemberInfoRequest is defined in the resp package, but here it is serialized as
     * the request.
     */
    @POST("member/updateV2")
    Call<RespBody> updateMember(@Body MemberInfoRequest request);

    @POST("follower/addNew")
    Call<RespBody<ShareResponse>> follow(@Body FollowRequest followRequest);

    @POST("follower/list")
    Call<RespBody<List<HomeGuanzhuResponse>>>  getFollowList(@Body BaseRequest baseRequest);

    /**
     * login and loginWeiChat post the same LoginRequest class to two routes and read different
     * payloads, LoginResponse and MemberInfo.
     */
    @POST("loginV2")
    Call<RespBody<LoginResponse>> login(@Body LoginRequest loginRequest);

    @POST("wx/authorization")
    Call<RespBody<MemberInfo>> loginWeiChat(@Body LoginRequest loginRequest);

    /**
     * shouldGuiderPublish and shareProduct post a BaseRequest to two dailyQuest routes and both
     * read a GuiderResponse.
     */
    @POST("dailyQuest/publishProduct")
    Call<RespBody<GuiderResponse>> shouldGuiderPublish(@Body BaseRequest baseRequest);

    @POST("dailyQuest/shareProduct")
    Call<RespBody<GuiderResponse>> shareProduct(@Body BaseRequest baseRequest);

    @Multipart
    @POST("file/upload")
    Call<RespBody<String>> postProductImage(@Part("appid") RequestBody appid,
                                            @Part("timestamp") RequestBody timestamp,
                                            @Part("sign") RequestBody sign,
                                            @Part("aid") RequestBody aid,
                                            @Part MultipartBody.Part fileToUpload);

    @POST("product/draft/list")
    Call<RespBody<List<Product>>> getMyProductDraft(@Body BaseRequest baseRequest);

    /**
     * Posts a finished post to adam/content/savePost; saveDraftProduct further down posts a draft
     * to savePostDraft with the same Map style but reads only the bare envelope.
     */
    @POST("adam/content/savePost")
    Call<RespBody<PublishProductResponse>> publishProduct(@Body Map map);

    @POST("community/comment/addNew")
    Call<RespBody<PublishTopicSuccess>> publishAnswer(@Body NewAnswerRequest publishTopicRequest);

    /**
     * The NotifySetUp class is both this method's body and getNotifyList's payload, so a settings
     * object read back has the same shape as one sent.
     */
    @POST("notify/setup")
    Call<RespBody> notifySetUp(@Body NotifySetUp notifySetUp);

    @POST("notify/list")
    Call<RespBody<NotifySetUp>> getNotifyList(@Body BaseRequest baseRequest);

    @POST("dailyQuest/openNotice")
    Call<RespBody> openNotice(@Body OpenNoticeRequest openNoticeRequest);

    @POST("record/user/runFansTask")
    Call<RespBody> recordUserRun(@Body StartUpRequest startUpRequest);

    @POST("adam/member/sqgy")
    Call<RespBody<String>> getSqgyUrl(@Body BaseRequest baseRequest);

    /**
     * saveRecipeCommentReply and operateRecipeFavOrPraise each answer a boxed Integer payload.
     */
    @POST("recipe/saveCommentReply")
    Call<RespBody<Integer>> saveRecipeCommentReply(@Body RecipeCommenRequest commenRequest);

    @POST("recipe/operateFavOrPraise")
    Call<RespBody<Integer>> operateRecipeFavOrPraise(@Body RecipeFavOrPraiseRequest favOrPraiseRequest);

    /**
     * The annotation holds a full URL, which Retrofit uses in place of the base URL, so this
     * request ignores it. The reply is parsed straight into GeoInfoData with no RespBody envelope,
     * so envelope checks used elsewhere do not apply to it.
     */
    @GET("https://oauth.sample-host.example/assets/district.json")
    Call<GeoInfoData> getGenInfoData();

    /**
     * Reads a list of KeyValue pairs; searchRecipeHot below is the other method that sends a
     * BaseDataRequest.
     */
    @POST("base/select/data")
    Call<RespBody<List<KeyValue>>> selectData(@Body BaseDataRequest baseDataRequest);

    @POST("community/comment/complain")
    Call<RespBody> communityCommentComplain(@Body ProductRequest productRequest);

    @POST("community/comment/delete")
    Call<RespBody> communityCommentDelete(@Body ProductRequest productRequest);

    /**
     * liveChatUrl, getApplyUrl and samplingUrl each post a ProductRequest and read a single String
     * payload.
     */
    @POST("yl/liveChatUrl")
    Call<RespBody<String>> liveChatUrl(@Body ProductRequest commentRequest);

    @POST("adam/ad/app/popup/ad-activityNew-list")
    Call<RespBody<List<ImageResponse>>> adActivityNewList(@Body BaseRequest baseRequest);
    
    @POST("adam/ad/app/info/ad-activity-list")
    Call<RespBody<List<ImageResponse>>> adUserList(@Body BaseRequest baseRequest);

    /**
     * getProvinceVersion answers a plain String, getAllVersion a GeoInfoBaseBean, and
     * getAllProvince further down the full ArrayList of GeoInfo, all from BaseRequest bodies.
     */
    @POST("tencent/province/version")
    Call<RespBody<String>> getProvinceVersion(@Body BaseRequest baseRequest);

    @POST("tencent/province/all-version")
    Call<RespBody<GeoInfoBaseBean>> getAllVersion(@Body BaseRequest baseRequest);

    @POST("yl/applyUrl")
    Call<RespBody<String>> getApplyUrl(@Body ProductRequest commentRequest);


    /**
     * getAssoWords, searchCount and delRecipeSearchHistory belong to search: the first two take a
     * Map, the last a BaseRequest with no typed payload.
     */
    @POST("adam/search/getAssoWords")
    Call<RespBody<List<RecipeKeyWordItem>>> getAssoWords(@Body Map paramMap);

    @POST("adam/search/count")
    Call<RespBody<SearchCountResp>> searchCount(@Body Map params);
    @POST("recipe/delSearchHistory")
    Call<RespBody> delRecipeSearchHistory(@Body BaseRequest baseRequest);

    @POST("adam/member/isBlocked")
    Call<RespBody<Boolean>> isBlocked(@Body Map params);

    /**
     * Reads a single ImageResponse, while adActivityNewList and adUserList read lists of the same
     * model from other routes.
     */
    @POST("adam/ad/app/popup/ad-activity-list")
    Call<RespBody<ImageResponse>> getLayer(@Body BaseRequest baseRequest);

    /**
     * Uses the nested VideoListResponse.VideoList type, the same element type searchVideoByType
     * reads as a list.
     */
    @POST("adam/video/info")
    Call<RespBody<VideoListResponse.VideoList>> getVideoDetail(@Body Map params);

    @POST("adam/recipe/recipe-list")
    Call<RespBody<List<ReciptRecommendList>>> qbRecipeList(@Body RecipeRecommendRequest recommendRequest);

    /**
     * 视频分类列表
     */
    @POST("adam/video/cate-list")
    Call<RespBody<List<VideoTagListResponse>>> getVideoTagList(@Body Map params);

    /**
     * Each map entry becomes a query pair through its value's toString. Retrofit throws
     * IllegalArgumentException on a null map, key or value, so unset entries must be left out
     * rather than mapped to null. qbIsReadNewSauceTag, qbIsReadNewSauceTagLog and updateNewList
     * follow the same rule.
     */
    @GET("adam/recipe/isReadNewList")
    Call<RespBody<Boolean>> isReadNewList(@QueryMap Map<String, Object> params);

    @POST("adam/message/unread-message")
    Call<RespBody<MessageState>> getUnreadMessageCount(@Body Map params);

    /**
     * getRecommendFollower and getFirstRecommendFollower read the same SuggestFollowResp list from
     * two paging routes.
     */
    @POST("adam/following/recommend/page")
    Call<RespBody<List<SuggestFollowResp>>> getRecommendFollower(@Body Map params);

    @POST("adam/following/recommendUser/page")
    Call<RespBody<List<SuggestFollowResp>>> getFirstRecommendFollower(@Body Map params);
    
    /**
     * getFollowFans and getFollowAttention both read Member lists, one of fans and one of follows,
     * from their own routes.
     */
    @POST("adam/member/my-fans-list")
    Call<RespBody<List<Member>>> getFollowFans(@Body Map params);

    @POST("adam/member/my-follow-list")
    Call<RespBody<List<Member>>> getFollowAttention(@Body Map params);

    @POST("adam/following/page")
    Call<RespBody<List<FollowPageResp>>> getFollowPage(@Body Map params);

    /**
     * 我的草稿
     */
    @POST("adam/member/my-draft")
    Call<RespBody<List<DraftEditBean>>> getMyDraft(@Body BaseRequest baseRequest);

    /**
     * 编辑草稿
     */
    @POST("adam/content/savePostDraft")
    Call<RespBody> saveDraftProduct(@Body Map requestMap);

    /**
     * 最新发布的帖子列表
     */
    @POST("adam/subject/latest")
    Call<RespBody<List<PostBo>>> latest(@Body Map map);

    //更新会员信息
    @POST("member/updateUserByAid")
    Call<RespBody<String>> updateUserByAid(@Body UpdateUserRequest map);

    /**
     * Sends a typed ShareSuccess object and reads a ShareResponse, the same payload type as share
     * and follow.
     */
    @POST("share/addNew")
    Call<RespBody<ShareResponse>> shareAdd(@Body ShareSuccess map);


    /**
     * exitCircle, joinCircle and getCircleDetail all take a JoinCircleRequest; exit and join read
     * only an untyped Object payload.
     */
    @POST("adam/circle/unJoin")
    Call<RespBody<Object>> exitCircle(@Body JoinCircleRequest joinCircleRequest);

    /**
     * 热门话题
     */
    @POST("adam/h5/hotContent")
    Call<RespBody<List<PostBo>>> hotContent(@Body Map paramMap);

    /**
     * 积分明细
     */
    @POST("adam/member/my-score-detail-list")
    Call<RespBody<List<DetailBean>>> getDetaiList(@Body Map paramMap);

    /**
     * 话题详情页
     */
    @GET("adam/subject/details/{id}/{aid}")
    Call<RespBody<TopicDetails>> topicDetails(@Path("id") long id, @Path("aid") String aid, @QueryMap Map<String, Object> params);

    /**
     * Sends an InsertTag object and reads only the bare envelope.
     */
    @POST("tag/insert")
    Call<RespBody> insertTag(@Body InsertTag paramMap);

    /**
     * 文章详情页
     */
    @POST("adam/content/postDetail")
    Call<RespBody<ApiPostBoData>> postDetail(@Body Map paramMap);

    /**
     * 评论列表
     */
    @POST("adam/content/postCommentList")
    Call<RespBody<List<CommentPostBo>>> postCommentList(@Body Map paramMap);

    /**
     * 点赞文章
     */
    @POST("adam/content/postpraise")
    Call<RespBody<Object>> praiseTopic(@Body Map paramMap);

    /**
     * Posts to postReport and reads an Object payload; reportPost further down reaches a different
     * route, adam/content/reportPost.
     */
    @POST("adam/content/postReport")
    Call<RespBody<Object>> postTopic(@Body Map paramMap);

    /**
     * 评论列表-点赞
     */
    @POST("adam/content/commentPraise")
    Call<RespBody<Object>> postCommentPraise(@Body Map paramMap);

    /**
     *    话题收藏、取消话题
     */
    @POST("adam/content/postfavorite")
    Call<RespBody<Object>> collectTopic(@Body Map paramMap);

    /**
     *   添加话题的评论
     */
    @POST("adam/content/postcomment")
    Call<RespBody<CommentPostBo>> commentTopic(@Body Map paramMap);

    /**
     *    回复评论
     */
    @POST("adam/content/postReply")
    Call<RespBody<Reply>> postReply(@Body Map paramMap);

    /**
     * 删除话题
     */
    @POST("adam/content/deletePost")
    Call<RespBody<Object>> deleteTopic(@Body Map paramMap);

    @POST("adam/subject/keywords")
    Call<RespBody<List<Subject>>> getSubjectKeywords(@Body Map paramMap);

    @POST("adam/circle/join")
    Call<RespBody<Object>> joinCircle(@Body JoinCircleRequest joinCircleRequest);

    /**
     * Reads a boxed Boolean from is-upgrade; UpgradeisUpgrade posts a Map to update-is-upgrade and
     * also answers a Boolean.
     */
    @POST("adam/member/is-upgrade")
    Call<RespBody<Boolean>> isUpgrade(@Body BaseRequest baseRequest);


    @POST("adam/member/followAll")
    Call<RespBody<Object>> memberFollowAll(@Body Map map);

    //我的系统消息点击已读
    @POST("adam/message/my-list-update-read")
    Call<RespBody<Boolean>> myListUpdateRead(@Body Map map);

    /**
     * Answers a String payload, while myListUpdateRead just above answers a Boolean.
     */
    @POST("adam/message/update-message")
    Call<RespBody<String>> updateMessageState(@Body Map map);

    @POST("adam/merge/isNewKolBanner")
    Call<RespBody<AccountsNewKolBannerResponse>> qbIsNewKolBanner(@Body Map params);

    @POST("adam/sampling/ApplyCollarSample")
    Call<RespBody<QbApplyCollarSample>> qbApplyCollarSample(@Body Map params);

    @POST("adam/sampling/statusCount")
    Call<RespBody<QbAdamSamplingStatusCountResponse>> qbAdamSamplingStatusCount(@Body Map params);

    /**
     * samplingAppeal and newSamplingAppeal post the same SamplingAppealRequest class to two
     * routes, appeal and appealNewV2.
     */
    @POST("adam/sampling/appeal")
    Call<RespBody<Object>> samplingAppeal(@Body SamplingAppealRequest samplingAppealRequest);

    @POST("adam/sampling/appealNewV2")
    Call<RespBody<Object>> newSamplingAppeal(@Body SamplingAppealRequest samplingAppealRequest);

    @POST("adam/sampling/isAppeal")
    Call<RespBody<Boolean>> isAppeal(@Body Map params);

    /**
     * Sends a typed SaveSamplingOrderRequest and reads a SaveSamplingOrderRes.
     */
    @POST("adam/sampling/orderCreateV2")
    Call<RespBody<SaveSamplingOrderRes>> qbOrderCreate(@Body SaveSamplingOrderRequest request);

    @POST("adam/sampling/skuTips")
    Call<RespBody<String>> qbSamplingSkuTips(@Body Map params);

    /**
     * The index route returns the whole QbSamplingOrderIndexResponse, while qbSamplingOrderView
     * returns one value of its nested Items type.
     */
    @POST("adam/sampling/orderIndexV2")
    Call<RespBody<QbSamplingOrderIndexResponse>> qbSamplingOrderIndex(@Body Map map);

    @POST("adam/sampling/orderViewV2")
    Call<RespBody<QbSamplingOrderIndexResponse.Items>> qbSamplingOrderView(@Body Map map);

    /**
     * The payload is Object, so it is read into whatever generic structure the converter builds
     * for an untyped value and callers must inspect it themselves.
     */
    @POST("adam/recipe/getAppRecipeMain")
    Call<RespBody<Object>> qbGetAppRecipeMain(@Body Map detailRequest);

    @POST("adam/recipe/getAppRecipeMinor")
    Call<RespBody<Object>> qbGetAppRecipeMinor(@Body RecipeDetailRequest detailRequest);

    @POST("adam/sampling/blackListAppeal")
    Call<RespBody<QbBlackListAppealResponse>> qbBlackListAppeal(@Body Map params);

    @POST("adam/merge/challengeTask")
    Call<RespBody<ChallengeTaskResponse>> qbChallengeTask(@Body Map params);

    @POST("adam/member/user-sign")
    Call<RespBody<QbAdamMemberUserSign>> qbAdamMemberUserSign(@Body Map params);

    @POST("adam/sampling/productStatus")
    Call<RespBody<List<QBProductStatusResponse>>> qbProductStatus(@Body Map params);

    /**
     * The payload is a list of lists, so the reply's data must be a JSON array of arrays of
     * QBPrivilegeDetailsSubListItem.
     */
    @POST("adam/grade/privilegeDetails")
    Call<RespBody<List<List<QBPrivilegeDetailsSubListItem>>>> qbPrivilegeDetails(@Body Map params);

    @POST("adam/circle/recommend-list")
    Call<RespBody<List<RecommendCircleBo>>> recommendList(@Body Map params);

    /**
     * Three methods map adam/video/list: this one reads a single ApiHomePageVideoListData,
     * videoList reads a list of them, and getVideoList reads a VideoListResponse. The request is
     * the same in each case, so which declaration fits depends on the shape the server returns for
     * the given map.
     */
    @POST("adam/video/list")
    Call<RespBody<ApiHomePageVideoListData>> qbHomePageVideoList(@Body Map params);

    @POST("adam/video/togetherList")
    Call<RespBody<List<ApiHomePageVideoListData>>> togetherList(@Body Map params);

    @POST("adam/video/list")
    Call<RespBody<List<ApiHomePageVideoListData>>> videoList(@Body Map params);

    @POST("adam/mingChu/content-list")
    Call<RespBody<List<FamousChefContent>>> getFamousChefContentList(@Body Map params);

    /**
     * qbNearCanting and qbSearchCanting reuse the DianMingSearch routes of nearCanting and
     * searchCanting but parse into QBSearchResponse instead of CantingResponse.
     */
    @POST("member/tencent/lbsSearch")
    Call<RespBody<QBSearchResponse>> qbNearCanting(@Body DianMingSearch dianMingSearch);

    @POST("member/tencent/search")
    Call<RespBody<QBSearchResponse>> qbSearchCanting(@Body DianMingSearch dianMingSearch);

    /**
     * Same route as searchCompany, but with a QBDealerSearch body and a QBSearchCompanyResponse
     * reply rather than DealerSearch and CantingResponse.
     */
    @POST("member/tencent/dealer/search")
    Call<RespBody<QBSearchCompanyResponse>> qbSearchCompany(@Body QBDealerSearch dealerSearch);

    @POST("adam/find/recommend/pageInspiredAd")
    Call<RespBody<List<ApiPageInspiredData>>> qbPageInspired(@Body Map params);

    @GET("adam/recipe/search/isReadNewSauceTag")
    Call<RespBody<Boolean>> qbIsReadNewSauceTag(@QueryMap Map<String, Object> queryMap);

    @GET("adam/recipe/search/isReadNewSauceTagLog")
    Call<RespBody<Boolean>> qbIsReadNewSauceTagLog(@QueryMap Map<String, Object> queryMap);

    @POST("adam/merge/mergeThirdly")
    Call<RespBody<MergeThirdlyBean>> mergeThirdly(@Body Map params);

    @POST("member/geekApply")
    Call<RespBody<String>> getGeekApply(@Body Map params);

    @POST("adam/member/update-is-upgrade")
    Call<RespBody<Boolean>> UpgradeisUpgrade(@Body Map params);

    /**
     * A GET, so its inputs travel only in the query string and there is no body.
     */
    @GET("adam/themes/updateNewList")
    Call<RespBody<Object>> updateNewList(@QueryMap Map<String, Object> queryMap);

    /**
     * myInvite, qrcode, activate and unactivate all send a ConditionRequest; activate and
     * unactivate read the same InviteRecordResponse list from two routes.
     */
    @POST("activity/invite/mine")
    Call<RespBody<InviteResponse>> myInvite(@Body ConditionRequest conditionRequest);

    /**
     * Reads this poster route into a RespBody<QRCode>, while activityPoster reads it into a
     * BaseResult<ActivityBean> envelope.
     */
    @POST("activity/invite/poster")
    Call<RespBody<QRCode>> qrcode(@Body ConditionRequest conditionRequest);

    @POST("activity/invite/mine/activate")
    Call<RespBody<List<InviteRecordResponse>>> activate(@Body ConditionRequest conditionRequest);

    @POST("activity/invite/mine/unactivate")
    Call<RespBody<List<InviteRecordResponse>>> unactivate(@Body ConditionRequest conditionRequest);

    /**
     * 提交反馈
     */
    @POST("adam/recipe/saveUserFeedBack")
    Call<RespBody<Boolean>> saveUserFeedBack(@Body Map params);

    @POST("adam/content/getShareContent")
    Call<RespBody<QbGetShareContent>> qbGetShareContent(@Body Map params);

    /**
     * 首页弹框
     */
    @POST("adam/recipe/userFeedBackPop")
    Call<RespBody<UserFeedBackPopData>> userFeedBackPop(@Body Map params);

    /**
     * istPointIssued answers a boxed Boolean and taskList a CompleteMissionBean, both from Map
     * bodies.
     */
    @POST("adam/task/istPointIssued")
    Call<RespBody<Boolean>> istPointIssued(@Body Map paramMap);

    @POST("adam/task/task-list-activity")
    Call<RespBody<CompleteMissionBean>> taskList(@Body Map paramMap);

    @POST("wx/fans")
    Call<RespBody> wxfans(@Body BaseRequest baseRequest);

    /**
     * The first captcha step sends a Map and reads a URLBase payload; getMessageCode then posts a
     * typed GetMessageCode and reads only the bare envelope.
     */
    @POST("getTianyuCaptcha")
    Call<RespBody<URLBase>>  getTianyuAccessToken(@Body Map params);

    @POST("checkTianyuCaptchaV2")
    Call<RespBody>  getMessageCode(@Body GetMessageCode getMessageCode);

    /**
     * Reads the reply into a ZRespBody envelope rather than RespBody. It is overloaded with the
     * VideoRequest form below, and Java picks between the two by the argument's static type.
     */
    @POST("vod/createUploadVideo")
    Call<ZRespBody<UploadVideoResponse>> createUploadVideo(@Body Map params);

    /**
     * The same call in the short-video module's own envelope and credential types.
     */
    @POST("vod/createUploadVideo")
    Call<com.aliyun.svideo.editor.ZRespBody<com.aliyun.svideo.editor.publish.UploadVideoResponse>> createUploadVideo(@Body VideoRequest videoRequest);

    /**
     * A third view of adam/recipe/search/searchWordByType, this time read as ZhiJiangItemListData;
     * qbZhiJiangSearchSauceByTag reads the same element type from another route.
     */
    @POST("adam/recipe/search/searchWordByType")
    Call<RespBody<List<ZhiJiangItemListData>>> qbZhiJiang(@Body Map paramMap);

    @POST("adam/recipe/search/taste/all")
    Call<RespBody<ZhiJiangTagListData>> qbZhiJiangTagList(@Body Map params);

    @POST("adam/recipe/search/taste/searchSauceByTag")
    Call<RespBody<List<ZhiJiangItemListData>>> qbZhiJiangSearchSauceByTag(@Body Map paramMap);


    /**
     * The path is sent exactly as written, so its spelling must match the server route character
     * for character.
     */
    @POST("recipe/searcHotWord")
    Call<RespBody<List<RecipeHotResponse>>> searchRecipeHot(@Body BaseDataRequest baseDataRequest);

    @POST("recipe/searchHistory")
    Call<RespBody<List<RecipeHotResponse>>> searchRecipeHistory(@Body BaseRequest baseRequest);

    /**
     * Reads a single CommentDetail, the model that communityCommentDetail also reads and that
     * communityTopicRecommendNest and memberComment read as lists.
     */
    @POST("community/topic/everyday")
    Call<RespBody<CommentDetail>> everyday(@Body BaseRequest baseRequest);

    @POST("adam/ad/app/popup/ad-log")
    Call<RespBody> adLog(@Body Map params);

    @POST("adam/sampling/adProduct")
    Call<RespBody<String>> adProduct(@Body Map params);

    @POST("member/checkNewShopStatusV2")
    Call<RespBody<NewCanTingRequest>> checkNewShopStatus(@Body BaseRequest baseRequest);

    @POST("thumbUp/clear")
    Call<RespBody> clearThumbUpProduct(@Body ProductRequest request);

    /**
     * Sends a ZhuantiRequest, a class defined in the resp package, and reads a ZhuanchangResponse.
     */
    @POST("community/subject/special")
    Call<RespBody<ZhuanchangResponse>> communitySubjectSpecial(@Body ZhuantiRequest zhuantiRequest);

    @POST("product/draft/delete")
    Call<RespBody> deleteDraft(@Body DraftIdRequest draftIdRequest);

    @POST("adam/aes/encryDecry2")
    Call<RespBody<String>> encryDecry(@Body Map params);

    /**
     * Sends a typed CirclePostRequest and reads RecipeProduct items, the same model the
     * my-content, favourite and praised lists use.
     */
    @POST("adam/circle/content/getContentByTag")
    Call<RespBody<List<RecipeProduct>>> getContentByTag(@Body CirclePostRequest circlePostRequest);

    @POST("community/topic/menuList")
    Call<RespBody<BaseMenuList>> getMenuList(@Body Map params);

    @POST("message/poster")
    Call<RespBody<ShareHaibaoResponse>> getMessagePoster(@Body MessagePoster messagePoster);

    /**
     * Reads the same MessageState model as getUnreadMessageCount, but from a BaseRequest and a
     * different route.
     */
    @POST("message/read/records")
    Call<RespBody<MessageState>> getMessageState(@Body BaseRequest baseRequest);

    /**
     * Sends a RecipeCountRequest and answers one boxed Integer.
     */
    @POST("recipe/getRecipeCountByTags")
    Call<RespBody<Integer>> getRecipeCountByTags(@Body RecipeCountRequest countRequest);

    @POST("topic/list")
    Call<RespBody<TopicResponse>> getTopicList(@Body BaseRequest baseRequest);

    /**
     * getTopicTitleList, topicLableList and topicOverList all send a SearchTopicRequest, each to
     * its own route with its own reply type.
     */
    @POST("topic/search/tag/list")
    Call<RespBody<JoinTopicResponse>> getTopicTitleList(@Body SearchTopicRequest searchTopicRequest);

    @POST("chefDayActivity/getTrackingTogether")
    Call<RespBody> getTrackingTogether(@Body Map params);

    @POST("adam/member/user-infoV2")
    Call<RespBody<Member>> getUserInfo(@Body Map params);

    @POST("adam/video/list")
    Call<RespBody<VideoListResponse>> getVideoList(@Body Map params);

    @POST("adam/circle/join-list")
    Call<RespBody<List<Circle>>> getjoinList(@Body Map params);

    @POST("grade/save")
    Call<RespBody> gradeSave(@Body UfsGradePrizeRecord prizeRecord);

    @POST("adam/theme/inspirationThemeDetail")
    Call<RespBody<ApiInspirationThemeDetailData>> inspirationThemeDetail(@Body Map params);

    @POST("adam/kol/isKOL")
    Call<RespBody> isKol(@Body Map params);

    @POST("dailyQuest/isSign")
    Call<RespBody<Boolean>> isSign(@Body BaseRequest baseRequest);

    @POST("member/comment")
    Call<RespBody<List<CommentDetail>>> memberComment(@Body Map params);

    @POST("adam/member/follow")
    Call<RespBody<MemberFollow>> memberFollow(@Body Map params);

    /**
     * mergeFifthly and mergeSixth read typed beans from two merge routes; qbObservableMergeSixth
     * further down maps the same mergeSixth route as an Observable.
     */
    @POST("adam/merge/mergeFifthly")
    Call<RespBody<MergeFifthlyBean>> mergeFifthly(@Body Map params);

    @POST("adam/merge/mergeSixth")
    Call<RespBody<MergeSixth>> mergeSixth(@Body Map params);

    @POST("member/myChuzhi")
    Call<RespBody<MyChuzhiResponse>> myChuzhi(@Body BaseRequest baseRequest);

    /**
     * Same lbsSearch route and body type as qbNearCanting, read here into CantingResponse;
     * searchCanting and searchCompany below pair with their qb forms in the same way.
     */
    @POST("member/tencent/lbsSearch")
    Call<RespBody<CantingResponse>> nearCanting(@Body DianMingSearch dianMingSearch);

    /**
     * Maps the same adam/content/postDetail route as postDetail but parses into PostDetail rather
     * than ApiPostBoData and returns an Observable, so each subscription sends its own request.
     */
    @POST("adam/content/postDetail")
    Observable<RespBody<PostDetail>> observablePostDetail(@Body Map params);

    /**
     * Reads a list of the same PostDetail model as observablePostDetail, also as an Observable.
     */
    @POST("adam/content/recommendedPost")
    Observable<RespBody<List<PostDetail>>> observableRecommendedPost(@Body Map params);

    @POST("adam/mingChu/click")
    Call<RespBody<Boolean>> onClick(@Body Map params);

    @POST("adam/statistics/log/pointDetail")
    Call<RespBody> pointDetail(@Body Map params);

    @POST("oauth/district2")
    Call<RespBody<OauthDistrict2Response>> qbGetOauthDistrict2(@Body BaseRequest baseRequest);

    /**
     * The Observable twin of mergeSixth: same path, body and model, requested again on each
     * subscription.
     */
    @POST("adam/merge/mergeSixth")
    Observable<RespBody<MergeSixth>> qbObservableMergeSixth(@Body Map params);

    @POST("adam/subject/recommended")
    Call<RespBody<List<PostBo>>> recommended(@Body Map params);

    @POST("adam/content/relatedSku")
    Call<RespBody<List<PostRelatedSku>>> relatedSku(@Body Map params);

    @POST("yl/samplingUrl")
    Call<RespBody<String>> samplingUrl(@Body ProductRequest productRequest);

    @POST("adam/search/activity-list")
    Call<RespBody<List<RecipeProduct>>> searchActivityList(@Body BaseRequest baseRequest);

    @POST("member/tencent/search")
    Call<RespBody<CantingResponse>> searchCanting(@Body DianMingSearch dianMingSearch);

    @POST("member/tencent/dealer/search")
    Call<RespBody<CantingResponse>> searchCompany(@Body DealerSearch dealerSearch);

    @POST("dailyQuest/signInDay")
    Call<RespBody<List<CheckIn>>> signInDay(@Body BaseRequest baseRequest);

    @POST("community/topic-label/list")
    Call<RespBody<List<TopicLable>>> topicLableList(@Body SearchTopicRequest searchTopicRequest);

    /**
     * topicLableList sends a SearchTopicRequest, while this search takes a Map and reads
     * TopicLableSearchBean rather than TopicLable.
     */
    @POST("community/topic-label/search")
    Call<RespBody<List<TopicLableSearchBean>>> topicLableSearch(@Body Map params);

    @POST("tencent/province/all")
    Call<RespBody<ArrayList<GeoInfo>>> getAllProvince(@Body BaseRequest baseRequest);

    /**
     * communityTopicDetail, communityTopicRelate and communityCommentList all post a TopicRequest
     * and read QuestionDetail, one object from the detail route and lists from the other two.
     */
    @POST("community/topic/detail")
    Call<RespBody<QuestionDetail>> communityTopicDetail(@Body TopicRequest topicRequest);

    @POST("community/topic/relate")
    Call<RespBody<List<QuestionDetail>>> communityTopicRelate(@Body TopicRequest topicRequest);

    @POST("community/comment/list")
    Call<RespBody<List<QuestionDetail>>> communityCommentList(@Body TopicRequest topicRequest);

    /**
     * searchQuestionResult and searchQuestionListResult post the same SearchRequest to two routes:
     * one reads a title summary object, the other a RecommendItem list.
     */
    @POST("community/topic/search")
    Call<RespBody<SearchQuestionTitleResponse>> searchQuestionResult(@Body SearchRequest searchRequest);

    @POST("community/topic/search/list")
    Call<RespBody<List<RecommendItem>>> searchQuestionListResult(@Body SearchRequest searchRequest);

    @POST("member/topic")
    Call<RespBody<List<QuestionDetail>>> memberTopic(@Body CollectRequest collectRequest);

    @POST("collection/addNew")
    Call<RespBody> shoucangProtect(@Body ProductRequest request);

    /**
     * searchProduct and searchProductResult also share SearchRequest, one reading a
     * SearchResultResponse summary and the other a Product list.
     */
    @POST("product/search")
    Call<RespBody<SearchResultResponse>> searchProduct(@Body SearchRequest searchRequest);

    @POST("product/search/list")
    Call<RespBody<List<Product>>> searchProductResult(@Body SearchRequest searchRequest);

    @POST("product/recommend/list")
    Call<RespBody<SuggestProduct>> getRecommendProduct(@Body BaseRequest baseRequest);

    @POST("product/new/list")
    Call<RespBody<List<Product>>> getNewProduct(@Body BaseRequest baseRequest);

    @POST("product/draft/details")
    Call<RespBody<ProductDetail>> draftDetail(@Body DraftIdRequest draftIdRequest);

    @POST("ad/banner/list")
    Call<RespBody<List<ImageResponse>>> getBannerList(@Body BaseRequest baseRequest);

    @POST("topic/activity/list")
    Call<RespBody<List<ActivityResponse>>> topicActivityList(@Body BaseRequest baseRequest);

    @POST("topic/over/list")
    Call<RespBody<HuatiResponse>> topicOverList(@Body SearchTopicRequest searchTopicRequest);

    /**
     * popularityWeekly and popularityWeeklyChef read Member lists from BaseRequest bodies;
     * getPopularityWeeklyList takes a RenqiRequest and reads a RenqiResponse.
     */
    @POST("popularity/weekly")
    Call<RespBody<List<Member>>> popularityWeekly(@Body BaseRequest baseRequest);

    @POST("popularity/weekly/chef")
    Call<RespBody<List<Member>>> popularityWeeklyChef(@Body BaseRequest baseRequest);

    @POST("popularity/weekly/list")
    Call<RespBody<RenqiResponse>> getPopularityWeeklyList(@Body RenqiRequest renqiRequest);

    @POST("dailyQuest/task/list")
    Call<RespBody<List<TaskResponse>>> dailyTask(@Body BaseRequest baseRequest);

    @POST("dailyQuest/date/list")
    Call<RespBody<List<WeekResponse>>> getDateList(@Body BaseRequest baseRequest);

    @POST("grade/details")
    Call<RespBody<Grade>> getGradeDetails(@Body GradeRequest gradeRequest);

    @POST("recipe/menu/list")
    Call<RespBody<List<MenuList>>> getReciptMenuList(@Body BaseRequest baseRequest);

    @POST("yl/product/relate/list")
    Call<RespBody<List<Product>>> getYlProductRelateList(@Body YouLiaoRelateListRequest relateListRequest);

    /**
     * youliaoThumb and clearYouliaoThumb post the same YouLiaoAskRequest as askQuestion and
     * addShow and read only the bare envelope.
     */
    @POST("yl/product/thumbUp")
    Call<RespBody> youliaoThumb(@Body YouLiaoAskRequest askRequest);

    @POST("yl/product/thumbUp/clear")
    Call<RespBody> clearYouliaoThumb(@Body YouLiaoAskRequest askRequest);

    /**
     * The post list's own calls (MenuPostAdapter), by the post's id: favourite (answers the post's
     * favourite count), like or unlike (its like count), report, feedback.
     */
    @POST("adam/content/fPost")
    Call<RespBody<Integer>> fPost(@Body Map paramMap);

    @POST("adam/content/praisePost")
    Call<RespBody<Integer>> praisePost(@Body Map paramMap);

    /**
     * reportPost and dislikePost read an untyped Object payload, unlike fPost and praisePost,
     * which answer an Integer.
     */
    @POST("adam/content/reportPost")
    Call<RespBody<Object>> reportPost(@Body Map paramMap);

    @POST("adam/content/dislikePost")
    Call<RespBody<Object>> dislikePost(@Body Map paramMap);

    /**
     * The circles and people recommended to a member who just signed in (LoginDialog): the
     * recommendation part of mergeThirdly.
     */
    @POST("adam/merge/recommendUserList")
    Call<RespBody<RecommendData>> recommendUserList(@Body Map params);

    /**
     * The image alone, without postProductImage's signed parts.
     */
    @Multipart
    @POST("file/upload")
    Call<RespBody<String>> uploadImage(@Part MultipartBody.Part fileToUpload);

    /**
     * Posts a CollectRequest and reads the same ShouCangResponse model that getMyThumUp reads from
     * a BaseRequest on the member/thumbUp route.
     */
    @POST("member/thumbUp2")
    Call<RespBody<ShouCangResponse>> memberThumbUp2(@Body CollectRequest collectRequest);

}
