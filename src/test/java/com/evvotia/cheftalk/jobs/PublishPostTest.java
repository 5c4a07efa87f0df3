/*
 * Publishes posts from the publish screen, reached through the main screen's publish entry. Media
 * never go through a real gallery: addMedia only checks that the app started PictureSelector's
 * activity, and pick then calls the result listener the app registered in the selector config, as
 * the picker would. Topic and circle pickers are opened from their started intents, and their
 * results are handed back by returnResult, which depends on the pickerIntent set by the openPicker
 * just before it. After publishing, the newest stored post is checked against the opened detail
 * screen and against the store's files and uploads.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.mvp.ui.activity.JoinCircleActivity;
import com.evvotia.cheftalk.mvp.ui.activity.ParticipateInTheTopicActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * From 发布 the user publishes a post with a picture, a topic and a circle, and one with a
 * video (uploaded to the VOD storage); the new post opens.
 */
public class PublishPostTest extends CommunityHarness {

    @Test
    public void publishAPostWithAPictureTopicAndCircle() throws Exception {
        PublishProductActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.title_et)).setText("回锅肉的灯盏窝");
        ((EditText) publish.findViewById(R.id.service_description_et)).setText("二刀肉煸到出油卷边。");
        RecyclerView images = publish.findViewById(R.id.recycler_view);
        addMedia(publish, R.id.tv_uploadImage);
        pick(media(picture(), "image/png"));
        until(() -> images.getChildCount() == 2   // the picture, uploaded (no progress left), and the add button
                && ((TextView) images.getChildAt(0).findViewById(R.id.tv_progressValue)).length() == 0);

        click(publish, R.id.tag_tv);
        ParticipateInTheTopicActivity topics = openPicker(ParticipateInTheTopicActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.mRightRecyclerView);
        until(() -> rowShowing(topicList, "我的招牌菜") != null);
        rowShowing(topicList, "我的招牌菜").performClick();
        click(topics, R.id.tv_complete);
        returnResult(publish, topics);
        click(publish, R.id.rl_circleLayout);
        JoinCircleActivity circles = openPicker(JoinCircleActivity.class);
        RecyclerView circleList = circles.findViewById(R.id.recyclerView);
        until(() -> rowShowing(circleList, "川湘菜研究所") != null);
        rowShowing(circleList, "川湘菜研究所").performClick();
        click(circles, R.id.tv_complete);
        returnResult(publish, circles);

        click(publish, R.id.publish_button);
        PostDetailsActivity post = follow(PostDetailsActivity.class);
        JsonObject saved = newest();
        // The detail screen must be opened on the id the backend gave the new post, passed as a
        // long extra that reads 0 when absent.
        assertEquals(saved.get("id").getAsLong(), post.getIntent().getLongExtra("TOPIC_ID", 0));
        assertEquals("回锅肉的灯盏窝", saved.get("title").getAsString());
        // Gson prints the arrays as JSON, so [1] means exactly one circle and one topic, each with
        // id 1.
        assertEquals("[1]", saved.get("circleIds").toString());
        assertEquals("[1]", saved.get("subjectIds").toString());
        String image = saved.getAsJsonArray("images").get(0).getAsString();
        // The image URL is cut just after /files/ and the rest is looked up in the store; for
        // example, a URL ending in /files/upload/a.png is looked up as upload/a.png. A URL without
        // /files/ would give a wrong key and fail the check.
        assertTrue(store().hasFile(image.substring(image.indexOf("/files/") + "/files/".length())));
        until(() -> rowShowing(post.findViewById(R.id.more_recycler_view), "二刀肉煸到出油卷边") != null);
    }

    @Test
    public void publishAPostWithAVideo() throws Exception {
        PublishProductActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.service_description_et)).setText("看我颠勺。");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dianshao.mp4");
        // ffmpeg builds a one-second 16x16 red clip in yuv420p, overwriting any earlier file;
        // inheritIO sends its errors to the test output, and waitFor blocks until it ends.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=16x16:d=1",
                "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start().waitFor();
        addMedia(publish, R.id.tv_uploadVideo);
        LocalMedia media = media(video, "video/mp4");
        // as the picker does for a video: the app's thumbnail listener makes its cover first
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // The callback stores the cover path on the media, and the wait below holds back pick
        // until that path is set.
        config.onVideoThumbnailEventListener.onVideoThumbnail(publish, video.getPath(), (key, cover) -> media.setVideoThumbnailPath(cover));
        until(() -> media.getVideoThumbnailPath() != null);
        pick(media);
        // Publishing waits on the activity's own uploadSuccess field, read by name, rather than on
        // any view.
        until(() -> ReflectionHelpers.<Boolean>getField(publish, "uploadSuccess"));

        click(publish, R.id.publish_button);
        follow(PostDetailsActivity.class);
        JsonObject saved = newest();
        JsonObject upload = store().list("uploadedVideos").get(0);
        // The post must carry the videoId of the first recorded upload. That upload's size must
        // equal the generated file's length, so the whole file was sent.
        assertEquals(upload.get("videoId").getAsString(), saved.get("videoId").getAsString());
        assertEquals(video.length(), upload.get("size").getAsLong());
        // The cover made by the thumbnail listener must end up as a URL under /files/upload/.
        assertTrue(saved.get("videoImage").getAsString().contains("/files/upload/"));
    }

    private PublishProductActivity openPublish() {
        click(startSignedIn(), R.id.view_fa_bu);
        return follow(PublishProductActivity.class);
    }

    /** The add button, then the choice in the photo/video sheet; the app opens PictureSelector. */
    private void addMedia(PublishProductActivity publish, int choice) {
        RecyclerView images = publish.findViewById(R.id.recycler_view);
        until(() -> images.getChildCount() > 0);
        // The wait above only ensures some child is bound; child 0 is tapped as the add button.
        images.getChildAt(0).findViewById(R.id.root_view).performClick();
        idle();
        // PictureSelector ignores a second open within 600 ms of its clock; a new test's clock starts over
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        dialogWith(choice).findViewById(choice).performClick();
        idle();
        // The test checks only that PictureSelector's activity was started and never opens it;
        // pick supplies the result instead.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** Hands the app the picked media as PictureSelector's result listener gets them. */
    private void pick(LocalMedia... picked) {
        // List.of is immutable, so the media are copied into an ArrayList before the listener gets
        // them.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
    }

    private static LocalMedia media(File file, String mimeType) {
        // Both paths point to the file on disk, and the size is its length at this moment, so the
        // file must be fully written before this call.
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        media.setSize(file.length());
        return media;
    }

    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "huiguorou.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8x8 ARGB bitmap as PNG at quality 100; try-with-resources closes the
            // stream before the file is used.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Set by openPicker and read by returnResult. Each picker must be returned before the next one
     * opens, or the result is replayed against the wrong intent.
     */
    private Intent pickerIntent;

    private <T extends Activity> T openPicker(Class<T> picker) {
        pickerIntent = waitForStarted();
        assertEquals(picker.getName(), pickerIntent.getComponent().getClassName());
        return open(picker, pickerIntent);
    }

    private void returnResult(Activity to, Activity picker) {
        // The picker's result code and data, as its Robolectric shadow recorded them, are replayed
        // into the calling screen against the intent it started.
        shadowOf(to).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private JsonObject newest() {
        List<JsonObject> posts = store().list("posts");
        // The last entry is taken as the newest, so this relies on the store appending new posts
        // at the end; an empty list makes get(-1) throw.
        return posts.get(posts.size() - 1);
    }
}
