/*
 * Shows one image full screen from a URL passed in the launching Intent, and closes when the image
 * is tapped. startActivity puts the URL under EXTRA_URL; onCreate sets the layout and a back-arrow
 * toolbar with no logo, then reads the URL and binds the image, in that order.
 */
package com.netease.nim.uikit.business.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;

/**
 * 查看群头像大图，点击图片关闭
 */
public class ShowHeadActivity extends UI {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_show_team_head);
        ToolBarOptions options = new NimToolBarOptions();
        options.logoId = 0;
        options.navigateId = R.drawable.title_bar_back;
        options.titleId = R.string.empty;
        setToolBar(R.id.toolbar, options);
        // Must run before findViews, because findViews loads whatever the url field holds;
        // swapped, Glide would be given null.
        parseIntentData();
        findViews();
    }


    private static final String EXTRA_URL = "EXTRA_URL";

    public String url;
    public ImageView iv_img;


    public static void startActivity(Context context , String url) {
        Intent intent = new Intent();
        intent.setClass(context, ShowHeadActivity.class);
        intent.putExtra(EXTRA_URL,url);
        context.startActivity(intent);
    }



    private void parseIntentData(){

        url = getIntent().getStringExtra(EXTRA_URL);
    }

    private void findViews(){
        iv_img = (ImageView) findViewById(R.id.iv_img);
        // centerCrop fills the view and crops the overflow; the group avatar drawable is shown
        // while loading and again if the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_group)
                .error(R.drawable.nim_avatar_group);
        Glide.with(this).load(url).apply(options).into(iv_img);

        // A tap anywhere on the image finishes the activity, which is the only close action
        // besides the toolbar back arrow.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



}
