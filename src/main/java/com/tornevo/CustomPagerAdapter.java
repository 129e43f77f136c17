/*
 * Supplies the three intro pages for IntroAc's ViewPager, inflating a fresh pager_m layout for
 * each position and choosing its background by index. Only the last page reveals a start button,
 * which opens MaiAc and finishes the hosting activity. The pager adds and removes each page view
 * through instantiateItem and destroyItem, and the view itself serves as the page key.
 */
package com.tornevo;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

public class CustomPagerAdapter  extends PagerAdapter {

    private Activity mContext;


    public CustomPagerAdapter(Activity context) {
        super();
        mContext = context;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");

        LayoutInflater inflater = LayoutInflater.from(mContext);

        View layout = inflater.inflate(ModUtils.getIdLayout(mContext,"pager_m"), container, false);
        ImageView bg = layout.findViewById(ModUtils.findViewId(mContext,"bg_pager"));
        Button btnStart = layout.findViewById(ModUtils.findViewId(mContext,"btn_start"));
        // Hidden by default so that only the case for position 2 makes it visible.
        btnStart.setVisibility(View.GONE);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(new Intent(mContext, MaiAc.class));
                mContext.finish();

            }
        });
        // Fallback for any position outside 0 to 2; positions 0, 1 and 2 replace it with bg1, bg2
        // and bg3.
        bg.setImageResource(ModUtils.getIdDrawable(mContext,"bg_default"));
        switch (position) {
            case 0:{
                bg.setImageResource(ModUtils.getIdDrawable(mContext,"bg1"));
                break;}
            case 1:{
                bg.setImageResource(ModUtils.getIdDrawable(mContext,"bg2"));
                break; }
            case 2: {
                bg.setImageResource(ModUtils.getIdDrawable(mContext,"bg3"));
                btnStart.setVisibility(View.VISIBLE);
                break;
            }
        }
        container.addView(layout);
        return layout;

    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in instantiateItem, because position 2 is the only page
        // with the start button.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the layout view itself as the key, so an identity check is
        // enough.
        return view == object;
    }
}
