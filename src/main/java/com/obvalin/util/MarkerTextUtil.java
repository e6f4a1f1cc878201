/*
 * Renders a text-only map marker from a TextConfig. With decoration on, it inflates marker_text1
 * and styles a DrawGuidView with text colour, size, font, and background and border colours, then
 * scales the snapshot by 0.6. Otherwise it inflates marker_text2 with a plain TextView and scales
 * by 0.4. Fonts come from the shared TextFontService instance, and ImageUtil turns the view into a
 * bitmap before it becomes a BitmapDescriptor.
 */
package com.obvalin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.obvalin.R;
import com.obvalin.bean.TextConfig;
import com.obvalin.cusui.DrawGuidView;
import com.obvalin.service.impl.TextFontService;

public class MarkerTextUtil {
    public static BitmapDescriptor getBitDesr(Context context, String text, TextConfig textConfig){
        LayoutInflater inflater = LayoutInflater.from(context);
        BitmapDescriptor result = null;
        // The decorated branch checks each typeface for null, and on null keeps the view's
        // existing typeface.
        Typeface tfSong = TextFontService.getInstance().customFontSong;
        Typeface tfHeiti = TextFontService.getInstance().customFontYahei;
        Typeface tfKai = TextFontService.getInstance().customFontKai;
        if(textConfig.isShow_decoration()){
            View tagView = inflater.inflate(R.layout.marker_text1, null);
            DrawGuidView tv_Content = (DrawGuidView) tagView.findViewById(R.id.tv_content);
            tv_Content.setText(text);
            // Color.parseColor throws IllegalArgumentException for an unparseable colour string,
            // and nothing here catches it, so every colour in the config must parse.
            tv_Content.setTextColor(Color.parseColor(textConfig.getColor()));
            tv_Content.setTextSize(textConfig.getSize());
            int font = textConfig.getFont();
            // Fonts 0, 1 and 2 select the three loaded faces; any other value uses the same face
            // as 1.
            switch (font){
                case 0:
                    if(tfSong!=null){
                        tv_Content.setTypeface(tfSong);
                    }
                    break;
                case 1:
                    if(tfHeiti!=null){
                        tv_Content.setTypeface(tfHeiti);
                    }
                    break;
                case 2:
                    if(tfKai!=null){
                        tv_Content.setTypeface(tfKai);
                    }
                    break;
                default:
                    if(tfHeiti!=null){
                        tv_Content.setTypeface(tfHeiti);
                    }
                    break;
            }

            tv_Content.setBackColor(Color.parseColor(textConfig.getBackground_color()));
            // An empty border colour falls back to black; getBorder_color must not be null, since
            // equals is called on it.
            String textColor = textConfig.getBorder_color().equals("")? "#000000":textConfig.getBorder_color();
            tv_Content.setBorderColor(Color.parseColor(textColor));
            Bitmap bitmap = ImageUtil.getViewBitmap(tagView);
            // The 0.6 scale keeps decorated markers larger than plain ones, which use 0.4.
            result = BitmapDescriptorFactory.fromBitmap(ScreenUtils.getScaleBitmap(context, bitmap, 0.6f));
        }else {
            View tagView = inflater.inflate(R.layout.marker_text2, null);
            TextView tv_Content = (TextView) tagView.findViewById(R.id.tv_content);
            tv_Content.setText(text);
            tv_Content.setTextColor(Color.parseColor(textConfig.getColor()));
            tv_Content.setTextSize(textConfig.getSize());
            int font = textConfig.getFont();
            // Unlike the decorated branch, this one passes the typefaces without a null check.
            switch (font){
                case 0:
                    tv_Content.setTypeface(tfSong);
                    break;
                case 1:
                    tv_Content.setTypeface(tfHeiti);
                    break;
                case 2:
                    tv_Content.setTypeface(tfKai);
                    break;
                default:
                    tv_Content.setTypeface(tfHeiti);
                    break;
            }
            Bitmap bitmap = ImageUtil.getViewBitmap(tagView);
            result = BitmapDescriptorFactory.fromBitmap(ScreenUtils.getScaleBitmap(context, bitmap, 0.4f));
        }
        return result;
    }
}
