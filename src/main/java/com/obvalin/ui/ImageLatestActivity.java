/*
 * Lists the device's JPEG and PNG images in a three-column grid and lets the user select up to a
 * limit given by the IMG_COUNT extra. Each tap toggles one item and then recounts every selection
 * and their total size for the two labels. Confirm gives the selected paths to the image service
 * and relaunches the activity stored in ActivityUtils with CLEAR_TOP and SINGLE_TOP, so that
 * activity receives them in onNewIntent. Preview sends the selection through Session to
 * PicImagGalleryActivity, and back opens ChoosePicGroupActivity with the same limit.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.ImageLatestAdapter;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageLatest;
import com.obvalin.bean.ImageShow;
import com.obvalin.common.StatciClass;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.Session;

import java.util.ArrayList;

public class ImageLatestActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rcImage;
    TextView tv_preview;
    CheckBox cb_original;
    TextView tv_sure;
    TextView tv_title;
    TextView tv_ok;
    private IImageService iImageService;


    private ArrayList<ImageLatest> images = new ArrayList<>();
    private ImageLatestAdapter imageLatestAdapter;
    private ImageView iv_back;
    /**
     * Number of selected items, rebuilt from scratch after each tap.
     */
    private int count = 0;
    /**
     * imageCount blocks new selections and is passed on when going back; imageCountOld is the
     * total shown in the counter label.
     */
    private int imageCount=20;//允许选择的图片数量
    private int imageCountOld=20;//允许选择的图片数量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_latest);
        initView();
        init();
    }

    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        rcImage = (RecyclerView) findViewById(R.id.rc_image);
        cb_original = (CheckBox) findViewById(R.id.cb_original);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        cb_original.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatciClass.originalImag = isChecked;
            }
        });
    }

    public void init() {
        tv_title.setText(getString(R.string.latest_photo));
        iImageService = ImageService.getInstance();
        // Resets the shared static flag each time the screen opens; ImageAddActivity re-reads it
        // in onResume.
        StatciClass.originalImag = false;
        Intent intent=getIntent();
        if (intent.hasExtra("IMG_COUNT")){
            // Falls back to 20 if the extra holds no int.
            imageCount =intent.getIntExtra("IMG_COUNT",20);
            imageCountOld=imageCount;
        }
        tv_ok.setText(getString(R.string.image_coune, "0", "" + imageCount));
        rcImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageLatestAdapter = new ImageLatestAdapter(this);
        rcImage.setAdapter(imageLatestAdapter);
        imageLatestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on an unselected item is ignored once count reaches the limit, while
                // deselecting still works: with a limit of 3 and 3 selected, only taps on selected
                // items have an effect.
                if (!images.get(position).isSelected()&&count>=imageCount) return;
                images.get(position).setSelected(!images.get(position).isSelected());
                imageLatestAdapter.setDiffNewData(images);
                imageLatestAdapter.notifyDataSetChanged();
                count = 0;
                long size = 0;
                for (ImageLatest d : images) {
                    if (d.isSelected()) {
                        count++;
                        size += d.getSize();
                    }
                }
                tv_ok.setText(getString(R.string.image_coune, "" + count, "" + imageCountOld));
                // Integer division from bytes to KB, then to MB above 1024 KB: 3,500,000 bytes
                // gives 3417 KB and then "3m", while exactly 1024 KB shows as "1024k".
                size = size / 1024;
                String totle = "";
                if (size > 1024) {
                    size = size / 1024;
                    totle = size + "m";
                } else {
                    totle = size + "k";
                }
                cb_original.setText(getString(R.string.image_size, totle));

            }
        });
        Environment.getExternalStorageDirectory().toString();

        // Reads id, size and file path for JPEG or PNG rows only, ordered by descending _ID.
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.ImageColumns.DATA},
                MediaStore.Images.ImageColumns.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.ImageColumns._ID + " DESC");
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            ImageLatest i = new ImageLatest();
            i.setPath("file:///" + path);
            i.setSize(size);
            images.add(i);
        }
        cursor.close();
        imageLatestAdapter.setNewInstance(images);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back://返回图片分组
                intent=new Intent();
                intent.setClass(this,ChoosePicGroupActivity.class);
                // Passes the limit on so the group screen keeps it; finish removes this screen
                // from the stack.
                intent.putExtra("IMG_COUNT",imageCount);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_sure:
                ArrayList<String> ims=new ArrayList<>();
                for (ImageLatest i : images) {
                    if (i.isSelected()) {
                        ims.add(i.getPath());
                    }
                }
                iImageService.setUrls(ims);
                intent=new Intent();
                // Relies on setCurActivity having been called before this screen opened; with
                // CLEAR_TOP and SINGLE_TOP, an existing instance in the task receives onNewIntent
                // instead of a new instance being created.
                intent.setClass(this, ActivityUtils.getCurActivity().getClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_preview:
                // Builds plain Image objects outside Realm, each keyed by millis plus index, and
                // this screen stays open behind the preview because finish is not called.
                intent = new Intent();
                intent.setClass(this, PicImagGalleryActivity.class);
                Session session = Session.getSession();
                ImageShow imageShow=new ImageShow();
                for (int a=0;a<images.size();a++){
                    ImageLatest i=images.get(a);
                    if (i.isSelected()){
                        Image image=new Image();
                        image.setId(""+(System.currentTimeMillis()+a));
                        image.setUrl(i.getPath());
                        imageShow.getImgs().add(image);
                    }
                }
                session.put("IMAGESHOW",imageShow);
                intent.putExtra("IMAGESHOW", "IMAGESHOW");
                // Marks the gallery as display-only.
                intent.putExtra("ONLY_SHOW", true);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
