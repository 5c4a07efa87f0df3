/*
 * Binds a list of Product rows to a RecyclerView in three row kinds chosen by productType: 3 uses
 * the topic layout, 4 the ad banner layout, and any other value a regular work card. The adapter
 * keeps its own productList alongside BaseQuickAdapter's data; setDataByRefresh and setData fill
 * both, while getItemCount, getDefItemViewType and the bind and attach callbacks read only
 * productList. Regular cards size their image from a width and height in the picture file name,
 * open profiles and details on tap, and toggle likes through the API. Impressions and clicks go to
 * ZApplication.sentEvent under category with labelA as prefix, and topic and ad taps are routed by
 * linkType in onClickAd.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class MoreFragmentAdapter2 extends BaseQuickAdapter<Product, SuggestViewHolder> {
	/**
	 * Source for positions, counts and view types; it may be null, which getItemCount reports as
	 * zero rows.
	 */
	public List<Product> productList;

	/**
	 * Passed as the SOURCE_TYPE extra when a regular card's image opens the detail screen.
	 */
	public String sourceType;

	/**
	 * Event category used by every sentEvent call in this adapter.
	 */
	public String category;

	public long productId;

	public String targetCommentIds;

	public MoreFragmentAdapter2(int layoutResId) {
		super(layoutResId);
	}

	public MoreFragmentAdapter2(int layoutResId,
								List<Product> data) {
		super(layoutResId, data);
	}


	@Override
	public SuggestViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// viewType here is the productType returned by getDefItemViewType, so 3 and 4 get their
		// own layouts and every other value shares more_viewholder; one SuggestViewHolder class
		// wraps all three layouts.
		int layoutType = R.layout.more_viewholder;
		if (viewType == 3) {
			layoutType = R.layout.more_topic_viewholder;
		} else if (viewType == 4) {
			layoutType = R.layout.more_ad_viewholder;
		}
		View view = LayoutInflater.from(parent.getContext())
				.inflate(layoutType, parent, false);
		SuggestViewHolder viewHolder = new SuggestViewHolder(view);
		return viewHolder;
	}


	@Override
	public void onViewAttachedToWindow(SuggestViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// Only regular cards log an impression, using the holder's position; the label has the
		// form A::_B::作品:<title>_C::<id>_D::<position>, so a product titled Soup with id 42 at
		// position 3 gives A::_B::作品:Soup_C::42_D::3.
		int position = holder.getAdapterPosition();
		Product product = productList.get(position);
        Logger.d("onViewAttachedToWindow" + product.getTitle());
        int productType = getItemViewType(position);
        if (productType != 3 && productType != 4) {
            ZApplication.APP.get().sentEvent(category, "Impression",
                    labelA +
                            "_B::" + "作品:" + product.getTitle() +
                            "_C::" + product.getProductId() +
                            "_D::" + position);
        }
	}

	/**
	 * Prefix placed before every event label this adapter sends; it is public, so the owner can
	 * replace the default A::.
	 */
	public String labelA = "A::";

	@Override
	public void onBindViewHolder(SuggestViewHolder suggestViewHolder,
								 int position) {
		// The product and the position written into event labels come from the holder's adapter
		// position, while the topic and ad tap handlers below use the position argument instead.
		int adapterPosition = suggestViewHolder.getAdapterPosition();
		Product product = productList.get(adapterPosition);

		int productType = product.getProductType();

		// Topic row: the banner goes into the main image, the topic colour image into the playIcon
		// view, and a tap anywhere on the row goes through onClickAd.
		if (productType == 3) {
			//广告
			ZR.setImageViewWithRoundCorder2(suggestViewHolder.mImageView,
					product.getBannerImage());
			ZR.setImageViewWithRoundCorder2(suggestViewHolder.playIcon,
					product.getTopicColour());

			suggestViewHolder.titleTv.setText(product.getTopicTitle());
			suggestViewHolder.destTv.setText(product.getPopularityNum());
			suggestViewHolder.rootView.setOnClickListener(view -> onClickAd(product, position));

			// A holder marked not recyclable is not reused by RecyclerView for another item, so
			// this row's views stay with this product.
			suggestViewHolder.setIsRecyclable(false);
		} else if (productType == 4) {
			//广告
			Glide.with(suggestViewHolder.mImageView.getContext())
					.asDrawable()
					.load(product.getBannerImage())
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.centerCrop()
							.transform(new RoundedCorners(10))
					)
					.thumbnail(0.5f)
					.override(200, 200)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(suggestViewHolder.mImageView);
            // The ad banner above loads at most 200x200 px, shows a half-size thumbnail first, and
            // is center-cropped with 10 px rounded corners; options apply in call order, so the
            // later diskCacheStrategy(NONE) replaces the ALL set in the RequestOptions. As with
            // topic rows, taps go through onClickAd and the holder is kept out of reuse.
            suggestViewHolder.rootView.
                    setOnClickListener(view -> onClickAd(product, position));
            suggestViewHolder.setIsRecyclable(false);
        } else {
			// 普通item
			String picture = product.getPicture();
			if (picture != null) {
				picture.contains("?");
			}


			// The default card height is half the usable width, which is screen width minus 45dp
			// of spacing; for example, if 45dp is 135 px on a 1080 px screen, centerWidth is 945
			// and defHeight 472.
			float extraSpase = ZR.convertDpToPx(15.0f * 3);
			float centerWidth = ScreenUtils.getWidth(getContext()) - extraSpase;
			int defHeight = (int) (centerWidth / 2);
			int centerHeight = defHeight;

			// image size is encoded in the file name as ..._width_height.ext
			if (picture != null && picture.contains("_")
					&& picture.lastIndexOf(".") > picture.indexOf("_")) {
				// The substring runs from the first underscore to the last dot, and the last two
				// underscore-separated pieces are read as width and height; a name like a_b.jpg
				// leaves an empty width piece, fails isNumeric and keeps the default height.
				String sub = product.getPicture().substring(
						product.getPicture().indexOf("_"),
						product.getPicture().lastIndexOf("."));
				Logger.d("wh:22 " + product.getPicture());
				Logger.d("wh:" + sub);
				if (sub.contains("_")) {
					String[] split = sub.split("_");
					if (split != null && split.length > 1) {
						String w = split[split.length - 2];
						String h = split[split.length - 1];
						if (ZR.isNumeric(w) && ZR.isNumeric(h)) {
							float wF = Float.parseFloat(w);
							float hF = Float.parseFloat(h);
							// Height is clamped to between two thirds and four thirds of the width
							// before scaling; img_600_1200.jpg caps 1200 to 800 and gives 472 *
							// 800 / 600 = 629, while a_800_600.png stays within range and gives
							// 472 * 600 / 800 = 354.
							float partWith = 2 * wF / 3;
							float partHeight = 4 * wF / 3;

							if (hF < partWith) {
								hF = partWith;
							} else if (hF > partHeight) {
								hF = partHeight;
							}

							centerHeight = (int) (defHeight * hF / wF);
						}
					}
				}
			}
			suggestViewHolder.mImageView.getLayoutParams().height = centerHeight;
			ZR.setImageViewWithRoundCorder2(suggestViewHolder.mImageView,
					product.getPicture());


			// The play icon shows only when the product has a non-empty video URL.
			if (StringUtil.isEmpty(product.getVideoUrl())) {
				suggestViewHolder.playIcon.setVisibility(View.GONE);
			} else {
				suggestViewHolder.playIcon.setVisibility(View.VISIBLE);
			}

			//奖励
			if (product.getPrize() == 1) {
                // Only a prize value of exactly 1 shows the badge image; any other value hides it,
                // so a reused card does not keep a badge from an earlier product.
                suggestViewHolder.huojiang.setVisibility(View.VISIBLE);
                ZR.setImageView(suggestViewHolder.huojiang, product.getPrizeImage());
            } else {
                suggestViewHolder.huojiang.setVisibility(View.GONE);
            }


			suggestViewHolder.titleTv.setText(product.getTitle());
			suggestViewHolder.destTv.setText(product.getIntroduce());
			ZR.setCircleImage(suggestViewHolder.userIconIv, product.getAvatar());
			suggestViewHolder.userNameTv.setText(product.getNickname());
			// Avatar and name taps send the same Click event, told apart only by the _G part, and
			// both open UserActivity with the author's aid as USER_ID.
			suggestViewHolder.userIconIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    ZApplication.APP.get().sentEvent(category, "Click",
                            labelA +
                                    "_B::" + "作品:" + product.getTitle() +
                                    "_C::" + product.getProductId() +
                                    "_D::" + adapterPosition +
                                    "_E::" + product.getNickname() +
                                    "_F::" + product.getAid() +
                                    "_G::" + "厨师头像");
                    Intent intent = new Intent(view.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", product.getAid());
                    getContext().startActivity(intent);
                }
            });
            suggestViewHolder.userNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZApplication.APP.get().sentEvent(category, "Click",
                            labelA +
                                    "_B::" + "作品:" + product.getTitle() +
                                    "_C::" + product.getProductId() +
                                    "_D::" + adapterPosition +
                                    "_E::" + product.getNickname() +
                                    "_F::" + product.getAid() +
                                    "_G::" + "厨师名字");
                    Intent intent = new Intent(view.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", product.getAid());
                    getContext().startActivity(intent);
                }
            });

			//点赞
			suggestViewHolder.zanNumberTv.setText("" + product.getThumbupNum());

			// Liked and unliked states each set both colour and icon, so a reused card always
			// shows the current product's state.
			if (product.isThumb()) {
				suggestViewHolder.zanNumberTv
						.setTextColor(ZR.getColor(R.color.colorPrimary));
				suggestViewHolder.zanNumberTv
						.setCompoundDrawablesRelativeWithIntrinsicBounds(
								R.mipmap.zanlight, 0, 0, 0);
			} else {
				suggestViewHolder.zanNumberTv
						.setTextColor(ZR.getColor(R.color.color_999999));
				suggestViewHolder.zanNumberTv
						.setCompoundDrawablesRelativeWithIntrinsicBounds(
								R.mipmap.zangray, 0, 0, 0);
			}

			suggestViewHolder.zanNumberTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ProductRequest productRequest =
							new ProductRequest(product.getProductId());
					// isThumb is read at tap time, not bind time, so the request follows the state
					// left by the last successful callback; the Vote or CancelVote event is sent
					// before the request and is logged whatever the server answers.
					if (product.isThumb()) {
                        ZApplication.APP.get().sentEvent(category, "CancelVote",
                                labelA +
                                        "_B::" + "作品:" + product.getTitle() +
                                        "_C::" + product.getProductId() +
                                        "_D::" + adapterPosition +
                                        "_E::" + product.getNickname() +
                                        "_F::" + product.getAid());
                        APIClient.getInstance().apiInterface
								.clearThumbUpProduct(productRequest)
								.enqueue(new ZCallBackWithProgress<RespBody>() {
									@Override
									public void callBack(RespBody result) {
										// When the callback's fail flag is set, model and view
										// stay unchanged; otherwise the count drops by one and the
										// captured holder returns to the grey unliked look.
										if (fail) {
											return;
										}

										product.setThumb(false);
										product.setThumbupNum(product.getThumbupNum() - 1);
										suggestViewHolder.zanNumberTv.setText(
												"" + product.getThumbupNum());
										suggestViewHolder.zanNumberTv
												.setTextColor(ZR.getColor(R.color.color_999999));
										suggestViewHolder.zanNumberTv
												.setCompoundDrawablesRelativeWithIntrinsicBounds(
														R.mipmap.zangray, 0, 0, 0);
									}
								});
					} else {
                        ZApplication.APP.get().sentEvent(category, "Vote",
                                labelA +
                                        "_B::" + "作品:" + product.getTitle() +
                                        "_C::" + product.getProductId() +
                                        "_D::" + adapterPosition +
                                        "_E::" + product.getNickname() +
                                        "_F::" + product.getAid());
                        APIClient.getInstance().apiInterface.thumbUpProduct(productRequest)
								.enqueue(new ZCallBackWithProgress<RespBody>() {
									@Override
									public void callBack(RespBody result) {
										// A successful like mirrors the cancel path with plus one
										// and the highlighted look, and also shows a ZanDialog,
										// which cancelling never does.
										if (fail) {
											return;
										}

										product.setThumb(true);
										product.setThumbupNum(product.getThumbupNum() + 1);
										suggestViewHolder.zanNumberTv.setText(
												"" + product.getThumbupNum());
										suggestViewHolder.zanNumberTv
                                                .setTextColor(ZR.getColor(R.color.colorPrimary));
										suggestViewHolder.zanNumberTv
                                                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                        R.mipmap.zanlight, 0, 0, 0);
										new ZanDialog(suggestViewHolder.zanNumberTv.getContext())
                                                .show();
									}
								});
					}
				}
			});
			// Image taps log a detail click labelled 作品详情点击 and open the work detail screen for
			// this product's id.
			suggestViewHolder.mImageView.setOnClickListener(view -> {
                ZApplication.APP.get().sentEvent(category, "Click",
                        labelA +
                                "_B::" + "作品:" + product.getTitle() +
                                "_C::" + product.getProductId() +
                                "_D::" + adapterPosition +
                                "_E::" + product.getNickname() +
                                "_F::" + product.getAid() +
                                "_G::" + "作品详情点击");
                Intent intent = new Intent(view.getContext(), ZuoPinXiangQingActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProductId());
                intent.putExtra("SOURCE_TYPE", sourceType);
                view.getContext().startActivity(intent);
            });
		}

	}

	/**
	 * Clears any Glide request on the main image and the avatar so a reused holder does not later
	 * receive an image loaded for its previous item.
	 */
	public void onViewRecycled(SuggestViewHolder holder) {
		super.onViewRecycled(holder);

		if (holder.mImageView != null) {
			Glide.with(holder.mImageView.getContext()).clear(holder.mImageView);
		}
		if (holder.userIconIv != null) {
			Glide.with(holder.userIconIv.getContext()).clear(holder.userIconIv);
		}
	}


	private void onClickAd(Product product, int adapterPosition) {
        // The ad label leaves parts B to F empty and puts the topic title in G, so a tap at
        // position 5 logs A::广告位_B::_C::_D::5_E::_F::_G::<title>.
        ZApplication.APP.get().sentEvent(category, "Click",
                labelA +
                        "广告位" + "_B::" + "_C::" + "_D::" + adapterPosition +
                        "_E::" + "_F::" + "_G::" + product.getTopicTitle());
        // linkType picks the destination: each value from 1 to 32 has a branch, and any other
        // value opens nothing; MainActivity targets differ only in their main and less extras.
        int type = product.getLinkType();
        if (type == 1) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "recommend");
            getContext().startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("main", "talk");
            intent.putExtra("less", "follow");
            getContext().startActivity(intent);

        } else if (type == 3) {
            Intent intent = new Intent(getContext(), MyActivitiesActivity.class);
            intent.putExtra("less", "topic");
            getContext().startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(getContext(), HuaTiXiangQingActivity.class);
            // Types 4, 6, 8 and 28 to 30 parse linkValue as a long, so a non-numeric value throws
            // NumberFormatException from the tap handler.
            intent.putExtra("TOPIC_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 5) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "newlist");
            getContext().startActivity(intent);

        } else if (type == 6) {
            Intent intent = new Intent(getContext(), ZuoPinXiangQingActivity.class);
            intent.putExtra("PRODUCT_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 7) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "list");
            getContext().startActivity(intent);
        } else if (type == 8) {
            Intent intent = new Intent(getContext(), YouliaoXiangQingActivity.class);
            intent.putExtra("PRODUCT_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 9) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "comment");
            getContext().startActivity(intent);
        } else if (type == 10) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "thumbs");
            getContext().startActivity(intent);
        } else if (type == 11) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "follow");
            getContext().startActivity(intent);

        } else if (type == 12) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "notice");
            getContext().startActivity(intent);
        } else if (type == 13) {

            Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
            getContext().startActivity(intent);

        } else if (type == 14) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("main", "ranking");
            getContext().startActivity(intent);
        } else if (type == 15) {
            getContext().startActivity(new Intent(getContext(), MyChuzhiActivity.class));
        } else if (type == 16) {
            Intent intent = new Intent(getContext(), UserActivity.class);
            intent.putExtra("USER_ID", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 17) {
            // Type 17 hands linkValue to whichever app handles ACTION_VIEW for that URI, while 18
            // and 24 open it inside WebviewActivity, 24 with isSpecial set.
            Uri uri = Uri.parse(product.getLinkValue());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } else if (type == 18) {
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("WEB_URL", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 19) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            // Types 19, 26 and 27 also set FLAG_ACTIVITY_NEW_TASK on their MainActivity intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "my");
            getContext().startActivity(intent);
        } else if (type == 20) {
            Intent intent = new Intent(getContext(), MyInviteActivity.class);
            intent.putExtra("detail", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 21) {
            Intent intent = new Intent(getContext(), EditInfoActivity.class);
            intent.putExtra("CONDITION", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 22) {
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.putExtra("CONDITION", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 23) {
            Intent intent = new Intent(getContext(), MyInviteActivity.class);
            intent.putExtra("detail", product.getLinkValue());
            intent.putExtra("jump", true);
            getContext().startActivity(intent);
        } else if (type == 24) {
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("isSpecial", true);
            intent.putExtra("WEB_URL", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 25) {
            Intent intent = new Intent(getContext(), MyInviteRecordActivity.class);
            intent.putExtra("SOURCE_TYPE", 1);
            intent.putExtra("CONDITION", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 25) {
            Intent intent = new Intent(getContext(), MyInviteRecordActivity.class);
            intent.putExtra("SOURCE_TYPE", 1);
            intent.putExtra("CONDITION", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 26) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "community");
            intent.putExtra("less", "recommend");
            getContext().startActivity(intent);
        } else if (type == 27) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "community");
            intent.putExtra("less", "newlist");
            getContext().startActivity(intent);
        } else if (type == 28) {
            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 29) {
            Intent intent = new Intent(getContext(), AnswerDetailActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 30) {
            Intent intent = new Intent(getContext(), MyZhuanChangActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(product.getLinkValue()));
            getContext().startActivity(intent);
        } else if (type == 31) {
            Intent intent = new Intent(getContext(), SearchQuestionResultActivity.class);
            intent.putExtra("tagName", product.getLinkValue());
            getContext().startActivity(intent);
        } else if (type == 32) {
            Intent intent = new Intent(getContext(), SuggestListActivity.class);
            intent.putExtra("tagName", product.getLinkValue());
            getContext().startActivity(intent);
        }

    }

	/**
	 * The row's child views are kept on detach, so a reattached holder still shows them.
	 */
	@Override
	public void onViewDetachedFromWindow(SuggestViewHolder holder) {
		Logger.d("onViewDetachedFromWindow");
		super.onViewDetachedFromWindow(holder);
	}

	/**
	 * onBindViewHolder is overridden without calling super, so all binding happens there and this
	 * stays empty.
	 */
	@Override
	protected void convert(SuggestViewHolder helper, Product item) {

	}

	@Override
	public int getItemCount() {
		// Counts productList rather than the base adapter's data, so the setters below must keep
		// both filled together.
		if (productList == null) return 0;
		return productList.size();
	}

	/**
	 * Replaces the whole list: productList and the base adapter get the same reference, then every
	 * row is redrawn.
	 */
	public void setDataByRefresh(List<Product> productList) {
		this.productList = productList;
		setList(productList);
		notifyDataSetChanged();
	}

	@Override
	public int getDefItemViewType(int position) {
		// The product type becomes the view type that onCreateViewHolder uses to choose a layout.
		return productList.get(position).getProductType();
	}

	public void setData(List<Product> productList) {
        // If either the current or the new list is null there is nothing to append to, so the new
        // list replaces the old one; passing null leaves productList null and getItemCount returns
        // 0.
        if (this.productList == null || productList == null) {
            this.productList = productList;
            setList(this.productList);
            return;
        }

        // Otherwise the page is appended to productList and also handed to addData so the base
        // adapter inserts it.
        this.productList.addAll(productList);

        addData(productList);
	}
}
