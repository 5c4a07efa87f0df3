/*
 * Sends a like through the backend's HTTP API as MEI, then starts the app as ZHOU and follows the
 * unread count from the Messages tab badge, to the 获赞 badge, to the likes list. Showing the list
 * marks the like as read, after which both badges must clear. The order matters: the like must be
 * stored before the app starts so that the first load counts it.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.fragment.MessageFragment;
import com.evvotia.cheftalk.fragment.MessageHuoZanFragment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

/**
 * A like that another member sends through the backend shows as an unread badge on the
 * Messages tab; the 获赞 list shows it, and once it is read both badges clear.
 */
public class MessagesTest extends AppHarness {

    @Test
    public void anotherMembersLikeShowsInLikes_badgesClearOnceRead() throws Exception {
        // MEI likes ZHOU's post 501 from her own phone
        HttpResponse<String> like = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create(server.baseUrl() + "/api/v22/adam/content/postpraise"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"aid\":\"" + MEI + "\",\"contentId\":501}")).build(),
                HttpResponse.BodyHandlers.ofString());
        // The request goes straight to the harness server, outside the app, so only the backend
        // knows about the like; status 200 confirms it was stored.
        assertEquals(200, like.statusCode());

        MainActivity main = startSignedIn(ZHOU);
        // xiaoxiRed on the main screen holds the unread total, and a single like makes it "1".
        until(() -> "1".contentEquals(main.xiaoxiRed.getText()));
        assertEquals(View.VISIBLE, main.xiaoxiRed.getVisibility());
        click(main, R.id.xiaoxi_page_title_tv);
        // The Messages fragment exists only after its tab is clicked, so it is looked up
        // afterwards.
        MessageFragment messages = fragment(main.getSupportFragmentManager(), MessageFragment.class);
        TextView likesBadge = messages.getView().findViewById(R.id.huozanred);
        until(() -> "1".equals(likesBadge.getText().toString()));

        // ll_guanzhu switches the Messages page to its MessageHuoZanFragment child, the likes
        // list.
        messages.getView().findViewById(R.id.ll_guanzhu).performClick();
        RecyclerView likes = fragment(messages.getChildFragmentManager(), MessageHuoZanFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // Exactly one row is expected because the like is the only notice ZHOU has.
        until(() -> likes.getChildCount() == 1);
        View row = likes.getChildAt(0);
        assertEquals("粤点阿梅", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("赞了你的帖子", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        // The row names post 501, the post MEI liked.
        assertEquals("宫保鸡丁的糊辣味", ((TextView) row.findViewById(R.id.detail_title_tv)).getText().toString());
        // Both badges clear only after the list has been shown, which is what marks the like as
        // read.
        until(() -> main.xiaoxiRed.getVisibility() == View.GONE);
        assertEquals(View.GONE, likesBadge.getVisibility());
    }
}
