// The backend stand-in (not the real server): the people & messages area. So far following
// people, as the onboarding does it (JOBS.md J06, FocusPeopleActivity).
package com.evvotia.cheftalk.server;

import com.google.gson.JsonObject;

import java.util.List;

final class PeopleArea implements BackendServer.Area {

    /** Message types of adam/message/my-list: 1 comment, 2 like, 3 follow, 4 notice. */
    static final int MESSAGE_FOLLOW = 3;

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("adam/member/follow", this::follow);
        server.post("adam/member/followAll", this::followAll);
    }

    /**
     * adam/member/follow ({followerAid}) → MemberFollow{id, isFirst, status, toastMessage}: follows,
     * or unfollows someone already followed; status 1 = now following, 0 = not.
     */
    private Answer follow(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String other = r.str("followerAid");
        JsonObject target = store.member(other);
        if (target == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        if (other.equals(aid)) return Answer.fail(Answer.BAD_REQUEST, "不能关注自己");
        boolean first = store.following(aid).isEmpty();
        boolean now;
        if (store.following(aid).remove(other)) {
            now = false;
        } else {
            store.following(aid).add(other);
            message(aid, other);
            now = true;
        }
        JsonObject d = new JsonObject();
        d.add("id", target.get("id"));
        d.addProperty("isFirst", now && first);
        d.addProperty("status", now ? 1 : 0);
        d.addProperty("toastMessage", now ? "关注成功" : "已取消关注");
        return Answer.ok(d);
    }

    /** adam/member/followAll ({followerAid: "aid1,aid2"}): follows each of them not yet followed. */
    private Answer followAll(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<String> others = r.list("followerAid");
        if (others.isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请选择要关注的人");
        for (String other : others) {
            if (store.member(other) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        }
        int added = 0;
        for (String other : others) {
            if (!other.equals(aid) && store.following(aid).add(other)) {
                message(aid, other);
                added++;
            }
        }
        return Answer.ok(added);
    }

    /** A follow makes a message for the member followed. */
    private void message(String from, String to) {
        store.message(MESSAGE_FOLLOW, from, to, null);
    }
}
