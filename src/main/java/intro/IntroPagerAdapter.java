/*
 * Pager adapter that builds each intro page from the activity's slide list: it inflates an image
 * view, decodes the slide's asset into it and adds it to the pager, then removes that same view
 * when the page is destroyed.
 */
package intro;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.introsplash.intro.WelcomeActivity;

import java.io.IOException;
import java.io.InputStream;

import logging.Logger;

/**
 * One page per intro slide, showing the slide's image from the assets.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public final WelcomeActivity activity;

    public IntroPagerAdapter(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView or the cast throws; attach is false because the
        // view is added to the container below.
        ImageView page = (ImageView) LayoutInflater.from(activity).inflate(R.layout.sdk_item_intro, container, false);
        String image = ((IntroSlide) activity.slides.get(position)).image;
        // try-with-resources closes the asset stream after decoding, also when decoding or opening
        // fails.
        try (InputStream in = activity.getAssets().open(image)) {
            page.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Logger.log("Error: " + e.getMessage());
        }
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
