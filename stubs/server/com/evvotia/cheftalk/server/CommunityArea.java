// The backend stand-in (not the real server): the community & posts area. So far the circle join
// of the onboarding (JOBS.md J06, CircleInterestActivity; also CircleDetailActivity's join).
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class CommunityArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("adam/circle/join", this::join);
    }

    /** adam/circle/join ({circleIds: [..]}) → JoinCircleResponse{aid, circleIds}: the circles joined. */
    private Answer join(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<String> ids = r.list("circleIds");
        for (String id : ids) {
            if (store.find("circles", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
        }
        JsonArray joined = new JsonArray();
        for (String id : ids) {
            int circleId = (int) Double.parseDouble(id);
            if (store.joinedCircles(aid).add(circleId)) {
                JsonObject circle = store.find("circles", "id", id);
                circle.addProperty("memberNum", circle.has("memberNum") ? circle.get("memberNum").getAsInt() + 1 : 1);
            }
            joined.add(circleId);
        }
        JsonObject d = new JsonObject();
        d.addProperty("aid", aid);
        d.add("circleIds", joined);
        return Answer.ok(d);
    }
}
