package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.UFSEntryActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** J07: an invite link opened by a signed-in member is logged with its invite and opens the linked chef's page. */
public class DeepLinkTest extends AppHarness {

    @Test
    public void inviteLinkIsLoggedAndOpensChefPage() {
        store().member(MEI).addProperty("unionId", "wx-union-mei");
        store().wechatCode("auth-mei", "wx-union-mei");
        open(LoginActivity.class);
        weChatAuthorizes("auth-mei");
        follow(WXEntryActivity.class);
        waitForStarted();

        Uri link = Uri.parse("ufs://h5.app-host.example/argument?linkType=16&link=" + ZHOU + "&inviteAid=" + ZHOU + "&code=INV001");
        open(UFSEntryActivity.class, new Intent(Intent.ACTION_VIEW, link));

        Intent chef = waitForStarted();
        assertEquals(UserActivity.class.getName(), chef.getComponent().getClassName());
        assertEquals(ZHOU, chef.getStringExtra("USER_ID"));
        until(() -> store().find("invites", "inviteeAid", MEI) != null);
        JsonObject invite = store().find("invites", "inviteeAid", MEI);
        assertEquals(ZHOU, invite.get("inviterAid").getAsString());
        assertEquals("INV001", invite.get("code").getAsString());
    }
}
