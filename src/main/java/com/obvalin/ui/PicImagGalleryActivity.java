/*
 * Full-screen image pager whose images come from the Session under "IMAGESHOW", opened at the page
 * given by "IMAGE_POSITON". Each page loads the image's original URL when there is one and its url
 * otherwise, and tapping a photo shares that URL. Unless "ONLY_SHOW" is set, the bottom buttons
 * let the user delete the current page or confirm. Confirming places the edited list back in the
 * Session and returns result code 100. Share SDK results are passed to UMShareAPI.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvalin.R;
import com.obvalin.adapter.VpViewAdapter;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.cusui.ViewPagerFixed;
import com.obvalin.service.IShareService;
import com.obvalin.service.impl.ImageShareService;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.umeng.socialize.UMShareAPI;

import io.realm.RealmList;

import java.util.ArrayList;

// 图片展示
public class PicImagGalleryActivity extends BaseActivity implements View.OnClickListener {

    private Button photo_bt_exit;
    private Button photo_bt_del;
    private Button photo_bt_enter;
    private ViewPagerFixed vp_pic;
    private RelativeLayout photo_relativeLayout;
    private ImageShow imageShow = new ImageShow();
    private ArrayList<View> viewList;
    private VpViewAdapter viewAdapter;
    /**
     * When true, the delete and confirm buttons are hidden and the screen is view-only.
     */
    private boolean onlyShow = false;
    private int position;
    IShareService iShareService;
    PageIndicatorView pageIndicatorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_image_gallery);

        // 初始化第三方分享
        iShareService = new ImageShareService(this);

        initVew();
        initData();
    }

    public void initVew() {
        vp_pic = (ViewPagerFixed) findViewById(R.id.vp_pic);
        photo_relativeLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        photo_bt_exit = (Button) findViewById(R.id.photo_bt_exit);
        photo_bt_del = (Button) findViewById(R.id.photo_bt_del);
        photo_bt_enter = (Button) findViewById(R.id.photo_bt_enter);

        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.bluew));
        pageIndicatorView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        pageIndicatorView.setRadius(5);
        pageIndicatorView.setPadding(5);
        pageIndicatorView.setAnimationType(AnimationType.WORM);


        photo_bt_exit.setOnClickListener(this);
        photo_bt_del.setOnClickListener(this);
        photo_bt_enter.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("IMAGESHOW")) {

            Session session = Session.getSession();
            ImageShow img = (ImageShow) session.get("IMAGESHOW");
            // The value is read before cleanUpSession; if no ImageShow is found, the screen closes
            // at once.
            session.cleanUpSession();
            if (img == null) {
                finish();
                return;
            }
            // Images are copied into the local imageShow, so later removals act on this list.
            imageShow.getImgs().addAll(img.getImgs());

        }
        if (intent.hasExtra("IMAGE_POSITON")) {
            position = intent.getIntExtra("IMAGE_POSITON", 0);
        }
        if (intent.hasExtra("ONLY_SHOW")) {
            onlyShow = intent.getBooleanExtra("ONLY_SHOW", false);
            if (onlyShow) {
                photo_relativeLayout.setVisibility(View.GONE);
            }
        }
        initPager();

    }

    private void initPager() {
        viewList = new ArrayList<>();
        if (imageShow == null || imageShow.getImgs() == null || imageShow.getImgs().size() == 0) {
            return;
        }
        // A leading entry whose id is empty is dropped and never shown as a page.
        if (imageShow.getImgs().get(0).getId().equals("")) {
            imageShow.getImgs().remove(0);
        }
        for (int i = 0; i < imageShow.getImgs().size(); i++) {
            // The original URL is used when it is non-null and non-empty; otherwise the image's
            // url is used.
            if (imageShow.getImgs().get(i).getOriginal() == null || imageShow.getImgs().get(i).getOriginal().equals("")) {
                viewList.add(initView(imageShow.getImgs().get(i).getUrl()));
            } else {
                viewList.add(initView(imageShow.getImgs().get(i).getOriginal()));
            }

        }
        viewAdapter = new VpViewAdapter(viewList);
        vp_pic.setAdapter(viewAdapter);
        pageIndicatorView.setViewPager(vp_pic);
        // The position extra counts from 1; for example, 3 opens index 2, the third page.
        vp_pic.setCurrentItem(position - 1);
    }

    private View initView(final String img_url) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_picture, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_pager_item_marker_pic);
        photoView.setVisibility(View.VISIBLE);
        LoadImage.load(this, img_url, photoView);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Tapping a photo shares the URL that this page was built from.
                iShareService.shareImgOfUrl(PicImagGalleryActivity.this, img_url);

            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.photo_bt_exit:
                finish();
                break;
            case R.id.photo_bt_del:
                // On an empty list there is nothing to remove, so the images are reset to an empty
                // RealmList and the click ends.
                if (vp_pic.getCurrentItem() == 0 && (imageShow.getImgs() == null || imageShow.getImgs().size() == 0)) {
                    imageShow.setImgs(new RealmList<Image>());
                    return;
                }
                // The same index is removed from both imageShow and viewList, so pages and images
                // stay aligned for the next delete or for the result.
                imageShow.getImgs().remove(vp_pic.getCurrentItem());
                viewList.remove(vp_pic.getCurrentItem());
                viewAdapter.setListView(viewList);
                viewAdapter.notifyDataSetChanged();
                break;
            case R.id.photo_bt_enter:
                setresult();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK receives its callback after a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void setresult() {
        Intent intent = new Intent();
        Image image = new Image();
        // A new Image is inserted at index 0 before the list is stored. The returned intent has no
        // extras, so the caller must read the images from the Session under "IMAGESHOW".
        imageShow.getImgs().add(0, image);
        Session.getSession().put("IMAGESHOW", imageShow);
        setResult(100, intent);
    }
}
