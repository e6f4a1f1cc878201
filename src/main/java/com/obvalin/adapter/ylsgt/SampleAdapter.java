/*
 * Lets the user set a quantity for each sample product, by typing into an EditText or tapping plus
 * and minus buttons. Typed text goes through a per-holder TextWatcher, which writes the parsed
 * number into the product at the holder's current position. The buttons change the product's
 * quantity directly and then refresh the whole list through setmDataset, and the rebind writes the
 * new number back into the EditText. Products are edited in place, so the list passed to
 * setmDataset carries the changes back to the caller.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.ylsgt.Product;
import com.obvalin.uiview.YlsgtCustView;
import com.facebook.stetho.common.LogUtil;

import java.util.ArrayList;

public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.ViewHolder> {
    private Context context;

    private ArrayList<Product> products = new ArrayList<>();
    private YlsgtCustView ylsgtCustViewl;


    public SampleAdapter(Context context) {
        this.context = context;
        // The context must implement YlsgtCustView, or this cast throws ClassCastException.
        ylsgtCustViewl = (YlsgtCustView) context;
    }

    /**
     * Keeps the given list by reference and refreshes every row. The click handlers call it with
     * the same list only to trigger a full rebind.
     */
    public void setmDataset(ArrayList<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sample_info, parent, false);
        // Each holder gets its own watcher, attached once in the ViewHolder constructor and only
        // repositioned on bind.
        ViewHolder vh = new ViewHolder(v, new MyCustomEditTextListener());
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Product product = products.get(position);
        // Must run before edit_count.setText below, because that setText fires the watcher, which
        // writes the parsed text into the product at the watcher's position.
        holder.myCustomEditTextListener.updatePosition(position);
        holder.tv_id.setText(product.getProduct_no());
        // Names longer than eight characters are cut: "ABCDEFGHIJ" shows as "ABCDEFGH...".
        holder.tv_name.setText(product.getProduct_name().length()>8?product.getProduct_name().substring(0,8)+"...":product.getProduct_name());
        // The quantity is set as text, and the watcher then parses it back into the same product,
        // which leaves the value unchanged.
        holder.edit_count.setText(product.getQty() + "");
        // Stripes rows by position: rows 0, 2, 4 get grayj and rows 1, 3, 5 get white.
        if (position % 2 == 0) {
            holder.rl_content.setBackgroundColor(context.getColor(R.color.grayj));
        } else {
            holder.rl_content.setBackgroundColor(context.getColor(R.color.white));
        }

        // One listener serves both buttons and tells them apart by view id. It is recreated on
        // each bind, so its position matches the row shown now.
        OnClick onClick = new OnClick(position);
        holder.iv_plus.setOnClickListener(onClick);
        holder.iv_less.setOnClickListener(onClick);


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return products.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id, tv_name;
        public ImageView iv_plus, iv_less;
        public EditText edit_count;
        public RelativeLayout rl_content;
        public MyCustomEditTextListener myCustomEditTextListener;


        public ViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener) {
            super(v);
            rl_content = (RelativeLayout) v.findViewById(R.id.rl_content);
            tv_id = (TextView) v.findViewById(R.id.tv_id);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            iv_plus = (ImageView) v.findViewById(R.id.iv_plus);
            iv_less = (ImageView) v.findViewById(R.id.iv_less);
            edit_count = (EditText) v.findViewById(R.id.edit_count);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edit_count.addTextChangedListener(myCustomEditTextListener);
        }
    }

    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text stores 0. Any other text goes through Integer.valueOf, so it must parse
            // as an int or that call throws NumberFormatException.
            products.get(position).setQty(s.toString().equals("") ? 0 : Integer.valueOf(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Captures the row position at bind time and adjusts that product's quantity in place.
     */
    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_plus:
                    // Logs the quantity before it is incremented.
                    LogUtil.e("输出" + products.get(position).getQty());
                    products.get(position).setQty(products.get(position).getQty() + 1);
                    setmDataset(products);
                    break;
                case R.id.iv_less:
                    // Minus stops at zero: a quantity of 0 stays 0, and a quantity of 3 becomes 2.
                    if (products.get(position).getQty() == 0) {
                        products.get(position).setQty(0);
                    } else {
                        products.get(position).setQty(products.get(position).getQty() - 1);
                    }
                    setmDataset(products);
                    break;
            }

        }
    }
}
