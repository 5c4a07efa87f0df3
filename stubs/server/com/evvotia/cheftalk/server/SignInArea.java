// The backend stand-in (not the real server): the sign-in area: share links, WeChat and phone
// sign-in with the captcha page and the SMS stand-in, the after-login merge call and the login
// dialog's recommendations, the link-open log and the start-ad click.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Phone sign-in: getTianyuCaptcha hands out a captcha page on this server; the page gives the app
 * (VerifyPopupActivity's jsBridge.postMessage) a ticket and randstr; checkTianyuCaptchaV2 checks
 * them and "sends" a 6-digit SMS code (read it with BackendServer.lastSmsCode(phone)); loginV2
 * takes phone + code and answers the member. WeChat sign-in: wx/authorization takes the code the
 * WeChat stand-in hands the app and answers the member of that WeChat user, unactivated until a
 * phone is bound through loginV2 (channel "wechat").
 */
final class SignInArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("share/link", this::shareLink);
        server.post("wx/authorization", this::wechatAuthorization);
        server.post("getTianyuCaptcha", this::captcha);
        server.page("/captcha/", this::captchaPage);
        server.post("checkTianyuCaptchaV2", this::checkCaptcha);
        server.post("loginV2", this::login);
        server.post("adam/merge/mergeThirdly", this::mergeThirdly);
        server.post("adam/merge/recommendUserList", this::recommendUserList);
        server.post("adam/statistics/log/pointDetail", this::pointDetail);
        server.post("ad/start/click", this::startAdClick);
    }

    /** share/link → ShareResponse: the URL prefixes the app appends ids to when it shares. */
    private Answer shareLink(ApiRequest r) {
        String h5 = store.origin() + "/h5/#/";
        JsonObject d = new JsonObject();
        d.addProperty("homePageLink", h5 + "homePage?aid=");
        d.addProperty("productLink", h5 + "product?id=");
        d.addProperty("topicLink", h5 + "topic?id=");
        d.addProperty("themeDetailShareUrl", h5 + "themeDetail?id=");
        d.addProperty("contentShareUrl", h5 + "content?id=");
        d.addProperty("questionShareUrl", h5 + "question?id=");
        d.addProperty("ylProductLink", h5 + "ylProduct?path=");
        d.addProperty("topicLabelLink", h5 + "topicLabel?id=");
        d.addProperty("circleShareUrl", h5 + "circle?id=");
        return Answer.ok(d);
    }

    /** wx/authorization (LoginRequest{code, uuid, hugeAmentId}) → MemberInfo of that WeChat user. */
    private Answer wechatAuthorization(ApiRequest r) {
        String code = r.str("code");
        if (code == null) return Answer.fail(Answer.BAD_REQUEST, "微信授权失败，请重试");
        // A code a test or stand-in linked to a WeChat user, else the code itself names the user.
        String unionId = store.wechatCodes.getOrDefault(code, "wx_" + code);
        JsonObject m = store.memberByUnionId(unionId);
        if (m == null) {
            m = store.newMember("微信用户" + (store.list("members").size() + 1));
            m.addProperty("unionId", unionId);
        }
        return Answer.ok(memberInfo(m));
    }

    /** getTianyuCaptcha → URLBase{url}: a captcha page of this server for VerifyPopupActivity. */
    private Answer captcha(ApiRequest r) {
        String id = UUID.randomUUID().toString().replace("-", "");
        store.captchas.put(id, new String[]{"t" + UUID.randomUUID().toString().replace("-", ""),
                "@" + UUID.randomUUID().toString().substring(0, 6)});
        JsonObject d = new JsonObject();
        d.addProperty("url", store.origin() + "/captcha/" + id);
        return Answer.ok(d);
    }

    /** The captcha page: its button hands ticket and randstr to the app's jsBridge. */
    private BackendServer.Page captchaPage(String path, Map<String, String> query, String origin) {
        String[] c = store.captchas.get(path.substring("/captcha/".length()));
        if (c == null) return null;
        return BackendServer.Page.html("<!doctype html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>安全验证</title></head><body>"
                + "<p>请完成安全验证</p>"
                + "<button id=\"verify\" onclick=\"jsBridge.postMessage('" + c[0] + "','" + c[1] + "')\">点击完成验证</button>"
                + "<button id=\"close\" onclick=\"jsBridge.close()\">关闭</button>"
                + "</body></html>");
    }

    /** checkTianyuCaptchaV2 (GetMessageCode{phone AES, ticket, randstr}): checks, then sends the SMS. */
    private Answer checkCaptcha(ApiRequest r) {
        String ticket = r.str("ticket");
        String randstr = r.str("randstr");
        String captchaId = null;
        for (Map.Entry<String, String[]> e : store.captchas.entrySet()) {
            if (e.getValue()[0].equals(ticket) && e.getValue()[1].equals(randstr)) captchaId = e.getKey();
        }
        if (captchaId == null) return Answer.fail(Answer.BAD_REQUEST, "安全验证未通过，请重试");
        store.captchas.remove(captchaId);
        String phone = DeviceCipher.decrypt(r.str("phone"), store.deviceKey());
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Answer.fail(Answer.BAD_REQUEST, "请输入正确的手机号");
        }
        store.sendSmsCode(phone);
        return Answer.ok(null);
    }

    /**
     * loginV2 (LoginRequest{phone AES, code AES, uuid, channel}; from BoundPhoneActivity also
     * unionId, aid and channel "wechat") → LoginResponse{member}.
     */
    private Answer login(ApiRequest r) {
        String key = store.deviceKey();
        String phone = DeviceCipher.decrypt(r.str("phone"), key);
        String code = DeviceCipher.decrypt(r.str("code"), key);
        if (phone == null || !phone.matches("1\\d{10}")) return Answer.fail(Answer.BAD_REQUEST, "请输入正确的手机号");
        String sent = store.pendingSmsCodes.get(phone);
        if (code == null || !code.equals(sent)) return Answer.fail(Answer.BAD_REQUEST, "验证码错误，请重新输入");
        store.pendingSmsCodes.remove(phone);

        JsonObject byPhone = store.memberByMobile(phone);
        String unionId = r.str("unionId");
        JsonObject wechat = "wechat".equals(r.str("channel"))
                ? (unionId != null ? store.memberByUnionId(unionId) : store.member(r.aid())) : null;
        JsonObject m;
        if (wechat != null && byPhone != null && wechat != byPhone) {
            // The phone already has an account: the WeChat user joins it.
            if (has(wechat, "unionId")) byPhone.addProperty("unionId", str(wechat, "unionId"));
            store.following(byPhone.get("aid").getAsString()).addAll(store.following(wechat.get("aid").getAsString()));
            store.joinedCircles(byPhone.get("aid").getAsString()).addAll(store.joinedCircles(wechat.get("aid").getAsString()));
            store.list("members").remove(wechat);
            m = byPhone;
        } else if (wechat != null) {
            wechat.addProperty("mobile", phone);
            m = wechat;
        } else if (byPhone != null) {
            m = byPhone;
        } else {
            m = store.newMember("厨友" + phone.substring(7));
            m.addProperty("mobile", phone);
        }
        if (unionId != null && !m.has("unionId")) m.addProperty("unionId", unionId);
        JsonObject loginResponse = new JsonObject();
        loginResponse.add("member", memberInfo(m));
        return Answer.ok(loginResponse);
    }

    /**
     * adam/merge/mergeThirdly (ZR.getDefaultMap()) → MergeThirdlyBean: where a fresh sign-in goes
     * next. fpostatus 2 = profile never filled (PerfectInfoActivity, no skip), 3 = partly filled
     * (PerfectInfoActivity, may skip), 1 = complete; circles and people to follow are recommended
     * while the member has joined none / follows no one; showAdBo is the start ad, if one runs.
     */
    private Answer mergeThirdly(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        JsonObject d = new JsonObject();
        if (m == null) {
            d.add("aid", null);
            d.add("fpostatus", null);
            d.addProperty("loginExpire", true);
            d.add("recommendCircleBo", new JsonArray());
            d.add("recommendUserBo", new JsonArray());
            d.add("showAdBo", null);
            return Answer.ok(d);
        }
        boolean hasName = has(m, "name");
        boolean hasOccupation = has(m, "occupation");
        int fpostatus = !hasName && !hasOccupation ? 2 : hasName && hasOccupation ? 1 : 3;
        recommend(m, d);
        d.addProperty("aid", m.get("aid").getAsString());
        d.addProperty("fpostatus", fpostatus);
        d.addProperty("loginExpire", false);
        d.add("showAdBo", startAd());
        return Answer.ok(d);
    }

    /** adam/merge/recommendUserList (LoginDialog, ZR.getDataMap()) → RecommendData: mergeThirdly's recommendations. */
    private Answer recommendUserList(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject d = new JsonObject();
        recommend(m, d);
        return Answer.ok(d);
    }

    /** Puts recommendCircleBo and recommendUserBo into d: circles while m joined none, people while m follows no one. */
    private void recommend(JsonObject m, JsonObject d) {
        String aid = m.get("aid").getAsString();
        JsonArray circles = new JsonArray();
        JsonArray users = new JsonArray();
        if (store.joinedCircles(aid).isEmpty()) {
            List<JsonObject> all = new ArrayList<>(store.list("circles"));
            all.sort(Comparator.comparingInt(c -> c.get("hotOrder").getAsInt()));
            for (JsonObject c : all.subList(0, Math.min(6, all.size()))) {
                JsonObject bo = new JsonObject();
                bo.add("hotOrder", c.get("hotOrder"));
                bo.add("id", c.get("id"));
                bo.addProperty("listImage", store.url(c.get("listImage").getAsString()));
                bo.add("title", c.get("title"));
                bo.add("weight", c.get("weight"));
                circles.add(bo);
            }
        }
        if (store.following(aid).isEmpty()) {
            for (JsonObject other : store.list("members")) {
                if (other == m || !other.has("title") || users.size() >= 6) continue;
                JsonObject bo = new JsonObject();
                bo.add("aid", other.get("aid"));
                bo.addProperty("avatar", store.url(str(other, "avatar")));
                bo.add("id", other.get("id"));
                bo.addProperty("image", store.url(str(other, "image")));
                bo.addProperty("isFollow", 0);
                bo.add("nickname", other.get("nickname"));
                bo.add("title", other.get("title"));
                users.add(bo);
            }
        }
        d.add("recommendCircleBo", circles);
        d.add("recommendUserBo", users);
    }

    /** The running start ad (ads with position "start" and isShow 1), in ShowAdBo's fields. */
    private JsonElement startAd() {
        for (JsonObject ad : store.list("ads")) {
            if ("start".equals(str(ad, "position")) && ad.get("isShow").getAsInt() == 1) {
                JsonObject bo = ad.deepCopy();
                bo.addProperty("image", store.url(str(ad, "image")));
                return bo;
            }
        }
        return null;
    }

    /** ad/start/click (the ShowAdBo tapped on AdActivity, signed): counts a click on that start ad. */
    private Answer startAdClick(ApiRequest r) {
        int id = r.integer("id", -1);
        for (JsonObject ad : store.list("ads")) {
            if (ad.get("id").getAsInt() == id) {
                ad.addProperty("clickNum", ad.get("clickNum").getAsInt() + 1);
                return Answer.ok(null);
            }
        }
        return Answer.fail(Answer.NOT_FOUND, "广告不存在");
    }

    /**
     * adam/statistics/log/pointDetail (action 1 = opened from the clipboard/SCHEME in MainActivity,
     * 2 = opened by a deep link in UFSEntryActivity; link, linkType, code, inviteAid, uuid): logs the
     * open; an invite link opened by a signed-in member other than the inviter records the invite.
     */
    private Answer pointDetail(ApiRequest r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.newId());
        entry.addProperty("action", r.integer("action", 0));
        entry.addProperty("link", r.str("link"));
        entry.addProperty("linkType", r.str("linkType"));
        entry.addProperty("code", r.str("code"));
        entry.addProperty("inviteAid", r.str("inviteAid"));
        entry.addProperty("uuid", r.str("uuid"));
        entry.addProperty("aid", r.aid());
        store.pointLog.add(entry);
        String inviter = r.str("inviteAid");
        String invitee = r.aid();
        if (inviter != null && invitee != null && !inviter.equals(invitee)
                && store.member(inviter) != null && store.member(invitee) != null
                && store.find("invites", "inviteeAid", invitee) == null) {
            JsonObject invite = new JsonObject();
            invite.addProperty("id", store.newId());
            invite.addProperty("inviterAid", inviter);
            invite.addProperty("inviteeAid", invitee);
            invite.addProperty("code", r.str("code"));
            store.list("invites").add(invite);
        }
        return Answer.ok(entry);
    }

    /**
     * A member as resp.MemberInfo (wx/authorization) and resp.LoginResponse.member (loginV2) carry it:
     * activated = a phone is bound. The mobile goes out plain here (MemberInfo's callers show it
     * as is); resp.Member and resp.MemberDetail, which decrypt it, get it encrypted.
     */
    static JsonObject memberInfo(Store store, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("aid", m.get("aid"));
        o.add("id", m.get("id"));
        o.add("nickname", m.get("nickname"));
        o.add("name", m.get("name"));
        o.addProperty("avatar", store.url(str(m, "avatar")));
        o.add("mobile", m.get("mobile"));
        o.add("unionId", m.get("unionId"));
        boolean activated = has(m, "mobile");
        o.addProperty("activated", activated);
        o.addProperty("isActivated", activated);
        o.add("identity", m.get("identity"));
        o.add("identityDesc", m.get("identityDesc"));
        o.add("province", m.get("province"));
        o.add("city", m.get("city"));
        o.add("country", m.get("country"));
        return o;
    }

    private JsonObject memberInfo(JsonObject m) {
        return memberInfo(store, m);
    }

    static boolean has(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && !e.getAsString().isEmpty();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
