/*
 * Pages through a list of image addresses passed in the extras, starting at a given index, and
 * shows an "n/total" label under the pages. The adapter builds one ImageView per page on demand
 * and removes it when the pager discards it; each image's click ends the activity. initParms must
 * run before initView, because the adapter and label read urls.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 图片浏览：extras "urls"（图片地址）从 "position" 开始左右翻页，点图片关闭。
 */
public class PhotoSlideActNew extends BaseActivity {
    @BindView(R.id.photo_pager)
    ViewPager photoPager;
    @BindView(R.id.index_tv)
    TextView indexTv;

    private ArrayList<String> urls;
    private int position;

    @Override
    public int getLayout() {
        return R.layout.act_photo_slide_new;
    }

    @Override
    public void initParms(Bundle parms) {
        urls = parms.getStringArrayList("urls");
        // A missing list becomes an empty one, so getCount returns 0 and showIndex shows an empty
        // label instead of failing.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // Defaults to the first page when no start position is given.
        position = parms.getInt("position", 0);
    }

    @Override
    public void initView(View view) {
        photoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page builds a new image view and registers this activity as its click
                // listener, so tapping any image reaches widgetClick.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(PhotoSlideActNew.this);
                Tools.loadImg(mContext, Tools.getPngUrl(urls.get(position)), imageView);
                // The view must be added to the container and returned as the page key, since
                // isViewFromObject compares the two by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view whose key is being destroyed keeps only nearby pages in the
                // pager.
                container.removeView((View) object);
            }
        });
        photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The pager clamps an out-of-range start, so the label below reads getCurrentItem:
        // position 10 with 3 urls ends on page 2, labelled "3/3".
        photoPager.setCurrentItem(position);
        // Called directly so the label is set even if no page-selected callback fires for the
        // starting page.
        showIndex(photoPager.getCurrentItem());
    }

    private void showIndex(int index) {
        // The index is zero-based, so page 0 of 3 shows "1/3".
        indexTv.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        // Any click closes the screen; the page images are the only views given this listener
        // here.
        finish();
    }
}
