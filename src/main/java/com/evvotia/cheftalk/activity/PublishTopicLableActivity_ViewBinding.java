/*
 * Finds the topic-label publishing screen's views under a root view, assigns them to the
 * activity's fields, and nulls those fields again on unbind. It uses the same ids and field names
 * as the question screen's binding, so this activity's layout must define every one of them or the
 * constructor throws. No listeners are attached, so unbind only clears references.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class PublishTopicLableActivity_ViewBinding implements Unbinder {
  private PublishTopicLableActivity target;

  public PublishTopicLableActivity_ViewBinding(PublishTopicLableActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTopicLableActivity_ViewBinding(PublishTopicLableActivity target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.title_description_et = Utils.findRequiredViewAsType(source, R.id.title_description_et, "field 'title_description_et'", EditText.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.title_count_tv = Utils.findRequiredViewAsType(source, R.id.title_count_tv, "field 'title_count_tv'", TextView.class);
    target.selectedTopicTv = Utils.findRequiredViewAsType(source, R.id.select_topic_tv, "field 'selectedTopicTv'", TextView.class);
    // Stored as a plain View; every other lookup here also checks the widget type.
    target.default_tag = Utils.findRequiredView(source, R.id.default_tag, "field 'default_tag'");
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", LinearLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
    target.tvTopicCountPrompt = Utils.findRequiredViewAsType(source, R.id.tv_topicCountPrompt, "field 'tvTopicCountPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishTopicLableActivity target = this.target;
    // Guards against a second unbind: target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.contentEt = null;
    target.title_description_et = null;
    target.publishButton = null;
    target.countTv = null;
    target.title_count_tv = null;
    target.selectedTopicTv = null;
    target.default_tag = null;
    target.tag_layout = null;
    target.choose_tv = null;
    target.tvTopicCountPrompt = null;
  }
}
