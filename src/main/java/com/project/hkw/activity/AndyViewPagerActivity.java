/*
 * Shows a five-page swipeable guide with a row of dot indicators under it. initViews inflates the
 * five page layouts and creates the adapter around a list that is still empty; setupViewPager then
 * fills that list, attaches the adapter and a page-change listener built from this activity,
 * creates one dot per page and highlights the dot for currentIndex. The pages must be added before
 * createIndicators runs, because the dot count is taken from the list size. Tapping the fifth page
 * leaves the guide through ToWelcomeClickListener.
 */
package com.project.hkw.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.page.adapter.VwxiewPagerAdapter;

import java.util.ArrayList;

public class AndyViewPagerActivity extends Activity {
    /** 引导图片资源 */
    private View guidePage1;
    /** 引导图片资源 */
    private View guidePage2;
    /** 引导图片资源 */
    private View guidePage3;
    /** 引导图片资源 */
    private View guidePage4;
    /** 引导图片资源 */
    private View guidePage5;
    /** 滑动的图片集合 */
    private ArrayList pageViews;
    /** 装载views的容器 */
    private ViewPager viewPager;
    /** 轮播点 */
    private ImageView[] indicatorDots;

    /** 底部小点的容器 */
    private ViewGroup indicatorContainer;
    /** 当前轮播页 */
    private int currentIndex = 0;
    /** 引导页面适配器 */
    private VwxiewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainyuyu);

        initViews();
        setupViewPager();
    }

    private void initViews() {

        indicatorContainer = (ViewGroup) findViewById(R.id.home_page_viewpager_ad_indicatorone);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated with no parent, so they are standalone views until the pager adds
        // them.
        guidePage1 = inflater.inflate(R.layout.guide_view01yuyu, null);
        guidePage2 = inflater.inflate(R.layout.guide_view02yuyu, null);
        guidePage3 = inflater.inflate(R.layout.guide_view05yuyu, null);
        guidePage4 = inflater.inflate(R.layout.guide_view06yuyu, null);
        guidePage5 = inflater.inflate(R.layout.guide_view07yuyu, null);
        
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageViews = new ArrayList();
        // The adapter gets the list while it is empty; setupViewPager adds the pages afterwards.
        pagerAdapter = new VwxiewPagerAdapter(pageViews);
    }

    /**
     * 创建底部选择按钮
     * 
     * @param count
     *            页面个数
     */
    @SuppressLint("NewApi")
    private void createIndicators(int count) {
        // 清除所有小点，防止切换时候出现两个小点
        indicatorContainer.removeAllViews();
        // With a count of zero the container stays empty and indicatorDots keeps its old value,
        // which is null on the first call, so selectIndicator then does nothing.
        if (count != 0) {
            indicatorDots = new ImageView[count];
            for (int i = 0; i < indicatorDots.length; i++) {

                indicatorDots[i] = new ImageView(this);
                // Sizes are in pixels: each dot is 20 by 20, with a 12 pixel gap to its right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);

                layoutParams.rightMargin = 12;
                indicatorContainer.addView(indicatorDots[i], layoutParams);
            }
        }
    }

    /**
     * 设置viewpager控件的事件
     */
    private void setupViewPager() {
        pageViews.add(guidePage1);
        pageViews.add(guidePage2);
        pageViews.add(guidePage3);
        pageViews.add(guidePage4);
        pageViews.add(guidePage5);

        viewPager.setAdapter(pagerAdapter);

        viewPager
                .setOnPageChangeListener(new AccountInfoDateListener(AndyViewPagerActivity.this));
        createIndicators(pageViews.size());
        // currentIndex starts at 0, so the first dot is shown as current when the guide opens.
        selectIndicator(currentIndex);
        // Only the last page reacts to a tap.
        guidePage5.setOnClickListener(new ToWelcomeClickListener(this));
    }

    /**
     * 选择底部图
     * 
     * @param index
     *            当前序号
     */
    final void selectIndicator(int index) {
        // The null check covers calls made before any dots exist.
        if (indicatorDots != null) {// 对小点做checked
            int indicatorDotsLength = indicatorDots.length;
            for (int i = 0; i < indicatorDotsLength; i++) {
                // Example with five dots and index 2: dot 2 gets the current drawable and dots 0,
                // 1, 3 and 4 get the other one. An index outside 0 to 4 leaves every dot
                // non-current.
                if (i == index) {
                    indicatorDots[i]
                            .setBackgroundResource(R.drawable.home_slidecurrent);
                } else {
                    indicatorDots[i]
                            .setBackgroundResource(R.drawable.home_nextslide);
                }
            }
        }
    }

}
