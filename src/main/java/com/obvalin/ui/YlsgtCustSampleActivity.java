/*
 * Shows all products from the presenter with the visit record's chosen quantities filled in, and
 * returns the products whose quantity is above zero. onCreate creates the presenter first, then
 * the views and adapter, then reads the chosen list and asks for products, so the adapter exists
 * by the time setProducts runs. setProducts copies the chosen quantities into the new list and
 * keeps that list for onClick to filter.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.ylsgt.SampleAdapter;
import com.obvalin.bean.ylsgt.Product;
import com.obvalin.uipresenter.YlsgtCustPerss;
import com.obvalin.uiview.YlsgtCustView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户样本：列出全部产品，按拜访记录已选的数量填好，修改数量后把数量大于 0 的产品
 * 以 resultCode 1、"PRODUCTS" 回传给拜访记录编辑页。
 */
public class YlsgtCustSampleActivity extends BaseActivity implements YlsgtCustView, View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title, tv_sure;
    private RecyclerView rc_sample;
    private SampleAdapter sampleAdapter;
    private YlsgtCustPerss ylsgtCustPerss;
    /**
     * 拜访记录里已选的样本（含 ADD_PRODUCT 占位项）
     */
    private List<Product> chosen = new ArrayList<>();
    /**
     * Empty until setProducts runs, so confirming earlier just closes the page.
     */
    private ArrayList<Product> products = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt_cust_sample);
        ylsgtCustPerss = new YlsgtCustPerss(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        rc_sample = findViewById(R.id.rc_sample);

        tv_title.setText("客户样本");
        tv_sure.setText("确定");
        rc_sample.setLayoutManager(new LinearLayoutManager(this));
        sampleAdapter = new SampleAdapter(this);
        rc_sample.setAdapter(sampleAdapter);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    public void initData() {
        Intent intent = getIntent();
        // Without the extra, chosen stays the empty list and no quantity is copied.
        if (intent.hasExtra("PRODUCTS")) {
            chosen = (List<Product>) intent.getSerializableExtra("PRODUCTS");
        }
        ylsgtCustPerss.getProducts();
    }

    @Override
    public void setProducts(ArrayList<Product> products) {
        // Quantities already chosen in the record are matched by product number.
        for (Product product : products) {
            // Each chosen entry is checked, so if two share a product number the later one's
            // quantity wins; entries with a null number never match.
            for (Product old : chosen) {
                if (old.getProduct_no() != null && old.getProduct_no().equals(product.getProduct_no())) {
                    product.setQty(old.getQty());
                }
            }
        }
        // The adapter gets this same list, so confirm filters whatever quantities these objects
        // hold when it is tapped.
        this.products = products;
        sampleAdapter.setmDataset(products);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // No setResult call is made on this path, so the caller gets no PRODUCTS extra.
                if (products.isEmpty()) {
                    finish();
                    break;
                }
                ArrayList<Product> result = new ArrayList<>();
                for (Product product : products) {
                    // Example: quantities 0, 2, 0 return only the second product; all zeros still
                    // return resultCode 1 with an empty list.
                    if (product.getQty() > 0) {
                        result.add(product);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("PRODUCTS", result);
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ylsgtCustPerss.onUnsubscribe();
        super.onDestroy();
    }
}
