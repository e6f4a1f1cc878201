/*
 * Builds Baidu map marker icons that pair an image with an optional text label. getBitDesr loads
 * the icon bitmap, using an SVG loader or a scaled-URL bitmap loader depending on the URL's
 * extension, and passes it to getTextBitmapDes. getTextBitmapDes inflates one of six tag layouts
 * by style number and renders the view into a BitmapDescriptor. getLableText picks the label
 * string out of a marker's attributes.
 */
package com.obvalin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Icon;
import com.obvalin.widget.glide.LoadImage;

public class LableUtil {
    public static BitmapDescriptor getBitDesr(Context context, String lable, Icon icon, int style_type){
        // Takes everything after the last dot, so a URL with no dot yields the whole URL and goes
        // down the non-SVG path; the comparison is case-sensitive, so "SVG" also takes the bitmap
        // path.
        String suffix = icon.getUrl().substring( icon.getUrl().lastIndexOf(".")+1);
        if(suffix.equals("svg")){
            return getTextBitmapDes(context, lable, LoadImage.getSvgBitmap(context,icon.getUrl()), style_type);
        }else{
            return getTextBitmapDes(context, lable, LoadImage.getBitmap(context, ScreenUtils.getScaleUrl(context, icon)), style_type);
        }
    }

    public static BitmapDescriptor getTextBitmapDes(Context mContext,String lable,Bitmap iconBitmap,int style_type){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View tagView = null;
        // Styles 0 to 4 each have their own layout; any other value, negatives included, falls
        // back to tag_5.
        switch (style_type){
            case 0:
                tagView = inflater.inflate(R.layout.tag_0, null);
                break;
            case 1:
                tagView = inflater.inflate(R.layout.tag_1, null);
                break;
            case 2:
                tagView = inflater.inflate(R.layout.tag_2, null);
                break;
            case 3:
                tagView = inflater.inflate(R.layout.tag_3, null);
                break;
            case 4:
                tagView = inflater.inflate(R.layout.tag_4, null);
                break;
            default:
                tagView = inflater.inflate(R.layout.tag_5, null);
                break;
        }

        TextView tvTag = (TextView) tagView.findViewById(R.id.tv_tag);
        ImageView iv_icon = (ImageView) tagView.findViewById(R.id.iv_icon);
        // A null bitmap leaves whatever image the layout itself declares.
        if(iconBitmap !=null){
            iv_icon.setImageBitmap(iconBitmap);
        }
        // Null or empty labels use GONE so the text view takes no space; a label of only spaces
        // still shows, trimmed to empty.
        if(lable == null || lable.equals("")){
            tvTag.setVisibility(View.GONE);
        }else{
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(lable.trim());
        }
        return BitmapDescriptorFactory.fromView(tagView);
    }

    /**
     * Returns the value of the first attribute whose key equals field, with a null value mapped to
     * ""; the result is "" when the marker is null, has no attributes or no key matches. field is
     * dereferenced for each non-null attribute, so it must not be null then.
     */
    public static String getLableText(DMarker dMarker, String field) {
        String lable_text = "";
        if(dMarker !=null && dMarker.getMarker_attrs() != null && !dMarker.getMarker_attrs().isEmpty()){
            for(Attr attr : dMarker.getMarker_attrs()){
                if(attr != null){
                    if(field.equals(attr.getKey())){
                        lable_text = attr.getValue()!=null ? attr.getValue() : "";
                        break;
                    }
                }
            }
        }
        return lable_text;
    }
}
