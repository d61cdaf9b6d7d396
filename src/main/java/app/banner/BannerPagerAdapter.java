/*
 * Supplies one inflated banner page per BannerItem to a ViewPager. Each page loads its image with
 * Glide, falling back to a default drawable that depends on the theme, and may open the banner's
 * link when tapped. The root view of each page is also the page's key object, so instantiateItem,
 * isViewFromObject and destroyItem all work on that same view.
 */
package app.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.banner.model.BannerItem;

import app.binding.ImageOnlyBinding;

import app.core2.ErrorLogger;

import theme.AppTheme;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

public final class BannerPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Overwritten on every instantiateItem call, so it only refers to the most recently created
     * page.
     */
    public ImageOnlyBinding binding;

    public List<BannerItem> banners;

    public BannerPagerAdapter(Context context, ArrayList<BannerItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the page's root view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The cast means the item_banner root must be a RelativeLayout; otherwise the error is
            // logged and the view is not removed.
            container.removeView((RelativeLayout)object);
        }catch (Exception e){
            new ErrorLogger(context).log("destroyItem","Error",e,"BannerAdapter");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching (false) because the root is added to the container
            // explicitly further down.
            binding =
                    (ImageOnlyBinding) androidx.databinding.DataBindingUtil.inflate(
                            layoutInflater, R.layout.item_banner, container, false, null);

            BannerItem banner = banners.get(position);

            int defaultImage = R.drawable.ic_default_banner_white;
            // Theme mode 0 uses the white default image; any other mode uses the black one.
            if (AppTheme.themeMode != 0)
                defaultImage = R.drawable.ic_default_banner_black;

            if(TextUtils.isEmpty(banner.imageUrl)) {
                try {
                    // A failure here is swallowed without logging.
                    Glide.with(context).load(defaultImage).into(binding.imageView);
                }catch (Exception e){}
            }else{
                Context applicationContext = context.getApplicationContext();
                // Drawable request for the banner image URL, falling back to the default image
                Glide.with(applicationContext).load(banner.imageUrl).placeholder(defaultImage).error(defaultImage).into(binding.imageView);
            }

            // The "" + prefix turns a null flag into "null", so null never matches "y" and throws
            // nothing; only visible banners get a click handler.
            if(("" + banner.visible).equalsIgnoreCase("y")){
                binding.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // A tap does nothing when the banner is disabled or its link is empty.
                            // Otherwise "y" in openInWebView opens BannerWebViewActivity with the
                            // URL under "webUrl", and any other value hands the URL to an
                            // ACTION_VIEW intent.
                            if(!(""+banner.disabled).equalsIgnoreCase("y")){
                                if(!TextUtils.isEmpty(banner.linkUrl)){
                                    if (("" + banner.openInWebView).equalsIgnoreCase("y")){
                                        Intent intent = new Intent(context, BannerWebViewActivity.class);
                                        intent.putExtra("webUrl", banner.linkUrl);
                                        context.startActivity(intent);
                                    }else{
                                        Intent browserIntent =
                                                new Intent(Intent.ACTION_VIEW, Uri.parse(banner.linkUrl));
                                        context.startActivity(browserIntent);
                                    }
                                }
                            }
                        }catch (Exception e){
                            new ErrorLogger(context).log("bannerImage.onClick","Error",e,"BannerAdapter");
                        }
                    }
                });
            }

            container.addView(binding.getRoot());
        }catch (Exception e){
            new ErrorLogger(context).log("instantiateItem","Error",e,"BannerAdapter");
        }

        return binding.getRoot();
    }
}
