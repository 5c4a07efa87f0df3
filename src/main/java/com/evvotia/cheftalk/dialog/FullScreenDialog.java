/*
 * Shows a dialog on a transparent window with a horizontal list of three image cards, each showing
 * the QR image from the qrcode field, and lets the user pick one. The adapter records the root
 * view of the selected card in the view field. The download button renders that view to a bitmap
 * and saves it to the gallery, while the two share buttons render it to a file and hand the path
 * to JShareInterface. Each button press, and a tap on the dialog root, dismisses the dialog.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qfxl.view.banner.Banner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.ImageViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class FullScreenDialog extends Dialog implements View.OnClickListener{
    /**
     * Root view of the currently selected card, reassigned each time the selected position is
     * bound; both download and sharing capture it as the image.
     */
    View view;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.we_share)
    View weShare;
    @BindView(R.id.we_moments)
    View weMoments;
    /**
     * Image source passed to ZR.setImageView for the QR area of every card; it is read during
     * binding, so it must be assigned before the list binds.
     */
    public String qrcode;


    public FullScreenDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; a tap anywhere on the root that no child consumes closes the
        // dialog.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content2, null);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(root);
        // Binding must follow setContentView, because the generated binder looks up the ids under
        // the window's decor view.
        ButterKnife.bind(this);
        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        download.setOnClickListener(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // A one-element array lets the anonymous adapter and its click listeners change the
        // selected index; selection starts on the first card.
        int[] selected ={0};
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<ImageViewHolder>() {
            @NonNull
            @Override
            public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Position 0 reports view type 1 and gets image_viewholder2; positions 1 and 2 get
                // image_viewholder.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.image_viewholder : R.layout.image_viewholder2, parent, false);
                return new ImageViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

                if (position == selected[0]){
                    view = holder.root_view;
                    holder.selected.setVisibility(View.VISIBLE);
                }else{
                    holder.selected.setVisibility(View.GONE);
                }
                // Tapping a card stores its position and rebinds all three items, which moves the
                // marker and reassigns view; for example, tapping position 2 hides the marker on 0
                // and shows it on 2.
                holder.root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected[0] = position;
                        notifyDataSetChanged();
                    }
                });
                ZR.setImageView(holder.qrcode_view,qrcode);
                ZR.setImageViewWithRoundCorder(holder.image_view,"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1590384959735&di=560482cda29de43daf686497e7eb1490&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201207%2F14%2F20120714153713_W5LjW.jpeg");
            }

            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0){
                    return 1;
                }
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * The share ids map to sources 1 and 2, and download saves the selected card and shows a
     * toast; the dialog is dismissed afterwards in all three cases.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.we_share:
                onShare(1);
                break;
            case R.id.we_moments:
                onShare(2);
                break;
            case R.id.download:{
                Bitmap bitmap = ZR.getBitmapFromView(this.view);
                ZR.saveBmp2Gallery(getContext(),bitmap,"dd");
                ZToast.toast("图片已经保存到相册");
                break;
            }
        }
        dismiss();
    }

    /**
     * Maps sources 1 to 4 onto platform names, and any other value keeps the default Wechat.Name.
     * The selected card is written to a file and its absolute path is shared as an image.
     */
    void onShare(int source){
        String platform = Wechat.Name;
        switch (source){
            case 1:
                platform = Wechat.Name;
                break;
            case 2:
                platform = WechatMoments.Name;
                break;
            case 3:
                platform = QQ.Name;
                break;
            case 4:
                platform = QZone.Name;
                break;
            default:
        }
        ShareParams shareParams = new ShareParams();
        // image share
        shareParams.setShareType(2);

        Bitmap bitmapFromView = ZR.getBitmapFromView(this.view);
        File file = ZR.generateFile(bitmapFromView);
        shareParams.setImagePath(file.getAbsolutePath());
        JShareInterface.share(platform, shareParams, new PlatActionListener() {

            // Completion is ignored; errors and cancellation are only logged.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, int error, Throwable throwable) {
                Logger.d("share onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.d("share onCancel");
            }
        });
    }
    /**
     * Builds a pager over the given URLs with one page per entry, each loading its image with
     * Glide center-cropped and cached on disk as the decoded resource.
     */
    private void setAdUrls(Banner banner, final List<String> imageUrls) {
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return false;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View item = getLayoutInflater().inflate(R.layout.choose_item,null);

                ImageView imageView = item.findViewById(R.id.image_view);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = imageUrls.get(position);
                // skipMemoryCache(false) keeps the memory cache on, and DiskCacheStrategy.RESOURCE
                // stores the transformed image rather than the original data.
                Glide.with(getContext())
                        .load(url)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }
        });
    }
}
