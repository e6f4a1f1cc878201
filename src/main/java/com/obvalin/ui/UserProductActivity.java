/*
 * Shows the user's products in a two-column grid and explains, in a dialog, how to get a product
 * that is not yet activated or has expired. onCreate builds the presenter and wires the views.
 * initData then asks the presenter for products and attaches the adapter. The presenter hands the
 * list back through setProductInfos, which puts it in the adapter. The back arrow closes the
 * screen.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.UserProductAdatper;
import com.obvalin.bean.result.Product;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uipresenter.UserProductPress;
import com.obvalin.uiview.UserProductView;
import com.obvalin.util.DialogUtil;

import java.util.List;

public class UserProductActivity extends BaseActivity implements View.OnClickListener, UserProductView {
    private RecyclerView rc_product;
    private UserProductPress userProductPress;
    private UserProductAdatper userProductAdatper;
    private TextView tv_title;
    private ImageView iv_back;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_product);
        userProductPress = new UserProductPress(this);
        initView();
        initData();
    }

    private void initView() {
        tv_title= (TextView) findViewById(R.id.tv_title);
        iv_back= (ImageView) findViewById(R.id.iv_back);
        rc_product = (RecyclerView) findViewById(R.id.rc_product);
        tv_title.setText("产品开通信息");
        iv_back.setOnClickListener(this);
    }

    private void initData() {
        userProductPress.getProducts();
        userProductAdatper = new UserProductAdatper(this);
        rc_product.setLayoutManager(new GridLayoutManager(this,2));
        rc_product.setAdapter(userProductAdatper);
        // Tapping a product branches on its status text. "未开通" (not activated) opens a dialog
        // offering a seven-day free trial, and "已过期" (expired) opens an expiry notice. Any other
        // status ignores the tap. Both dialogs point the user to the web version of the product,
        // named in the text.
        userProductAdatper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is the list given to setProductInfos, so each row is cast
                // back to Product.
                Product product = (Product) adapter.getData().get(position);
                String name = product.getName();
                if(product.getStatus().equals("未开通")){
                    DialogUtil.showAlertConfirmRails(UserProductActivity.this, "开通" + name, "若立即开通此产品，您可获得7天的免费体验时间。体验到期后若想继续使用，请拨打010-55501234联系我们的客服。\n\n" +
                            "注意："+name+"为web端应用，可前往web端访问体验。", new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm button only dismisses the alert dialog; nothing is
                            // activated from this screen.
                            getAlertDialog().dismiss();
                        }
                    });
                }else if(product.getStatus().equals("已过期")){
                    DialogUtil.showAlertConfirmRails(UserProductActivity.this, name, "您的产品已过期，您可获得7天的免费体验时间。若继续开通此产品，请拨打010-55501234联系我们的客服。\n\n"+
                            "注意："+name+"为web端应用，可前往web端访问体验。", new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAlertDialog().dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setProductInfos(List<Product> productInfos) {
        // Replaces the whole list rather than appending, so each call shows only the latest
        // products. It uses the adapter created in initData.
        userProductAdatper.setNewInstance(productInfos);
    }
}
