/*
 * Wires up AddMarkerActivity. onCreate first fills the service fields and reads the intent extras,
 * then runs the parent's onCreate, then sets the layout; the setContentView override fires the
 * view-changed notifier. onViewChanged looks up the views by id, attaches clicks that call
 * goToChooseMarkerStyle, locate, upload and back, and then calls init, so init sees all views and
 * extras in place. The nested IntentBuilder_ writes the same extra keys into an Intent and starts
 * it from an Activity, a plain Context or either kind of Fragment.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.CollectAndUploadService_;
import com.obvalin.service.impl.ImageService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService_;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMarkerActivity_ extends AddMarkerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the literal strings the builder's setters below use, since
     * injectExtras_ reads back what those setters write.
     */
    public final static String MID_EXTRA = "mid";
    public final static String MARKER_ADDR_TITLE_EXTRA = "MARKER_ADDR_TITLE";
    public final static String LNG_EXTRA = "MARKER_LNG";
    public final static String MARKER_ADDR_INFO_EXTRA = "MARKER_ADDR_INFO";
    public final static String MARKER_TITLE_EXTRA = "MARKER_TITLE";
    public final static String LAT_EXTRA = "MARKER_LAT";
    /**
     * This activity's own notifier. onCreate makes it the current one while init_ registers the
     * activity, so the registration lands here and not in the notifier that was active before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier, runs init_ and the parent onCreate under it, then
        // restores the previous one. The layout is set after that, and the field's notifier is
        // called directly, so onViewChanged still fires.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_marker);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iMarkerService = MarkerService_.getInstance_(this);
        iMapService = MapService.getInstance();
        iUserService = new UserService(this);
        iCameraService = CameraService.getInstance();
        collectAndUploadService = CollectAndUploadService_.getInstance_(this);
        iLayerService = LayerService.getInstance();
        iImageService = ImageService.getInstance();
        injectExtras_();
        // requestWindowFeature has to come before any setContentView, which is why it runs here,
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so replacing the layout in any way re-runs
        // onViewChanged, which rebinds the fields and calls init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews (3.3.2) needs a plain View findViewById(int); the platform's one is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static AddMarkerActivity_.IntentBuilder_ intent(Context context) {
        return new AddMarkerActivity_.IntentBuilder_(context);
    }

    public static AddMarkerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddMarkerActivity_.IntentBuilder_(fragment);
    }

    public static AddMarkerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddMarkerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_loc = ((ImageView) hasViews.findViewById(R.id.iv_loc));
        ll_checkstyle = ((LinearLayout) hasViews.findViewById(R.id.ll_checkstyle));
        iv_dingwei = ((CheckBox) hasViews.findViewById(R.id.iv_dingwei));
        tv_title_tag = ((TextView) hasViews.findViewById(R.id.tv_title_tag));
        tv_finish = ((TextView) hasViews.findViewById(R.id.tv_finish));
        scroll_parent = ((ScrollView) hasViews.findViewById(R.id.scroll_parent));
        my_grid = ((NoScrollGridView) hasViews.findViewById(R.id.my_grid));
        tv_cancle = ((TextView) hasViews.findViewById(R.id.tv_cancle));
        BDmapView = ((MapView) hasViews.findViewById(R.id.BDmapView));
        et_marker_title = ((EditText) hasViews.findViewById(R.id.et_marker_title));
        ll_marker_attr = ((LinearLayout) hasViews.findViewById(R.id.ll_marker_attr));
        // A lookup returns null when the layout lacks that id; listeners are attached only to
        // views that were found.
        if (ll_checkstyle != null) {
            ll_checkstyle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddMarkerActivity_.this.goToChooseMarkerStyle();
                }

            });
        }
        if (iv_dingwei!= null) {
            iv_dingwei.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddMarkerActivity_.this.locate();
                }

            });
        }
        if (tv_finish!= null) {
            tv_finish.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddMarkerActivity_.this.upload();
                }

            });
        }
        if (tv_cancle!= null) {
            tv_cancle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddMarkerActivity_.this.back();
                }

            });
        }
        // init runs last, after every field above has been assigned.
        init();
    }

    /**
     * A missing bundle or key leaves the field at its current value. lat and lng are read back as
     * Serializable and cast to Double, matching the Double values the builder stores.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MARKER_ADDR_TITLE_EXTRA)) {
                marker_addr_title = extras_.getString(MARKER_ADDR_TITLE_EXTRA);
            }
            if (extras_.containsKey(LNG_EXTRA)) {
                lng = ((Double) extras_.getSerializable(LNG_EXTRA));
            }
            if (extras_.containsKey(MID_EXTRA)) {
                mid = extras_.getString(MID_EXTRA);
            }
            if (extras_.containsKey(MARKER_TITLE_EXTRA)) {
                marker_title = extras_.getString(MARKER_TITLE_EXTRA);
            }
            if (extras_.containsKey(LAT_EXTRA)) {
                lat = ((Double) extras_.getSerializable(LAT_EXTRA));
            }
            if (extras_.containsKey(MARKER_ADDR_INFO_EXTRA)) {
                marker_addr_info = extras_.getString(MARKER_ADDR_INFO_EXTRA);
            }
        }
    }

    /**
     * Replacing the intent re-reads its extras into the fields; keys absent from the new intent
     * keep their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddMarkerActivity_.IntentBuilder_>
    {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddMarkerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddMarkerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddMarkerActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support Fragment first, then the platform Fragment, so the result goes back to
         * whichever fragment built the intent. Otherwise an Activity context starts for result. A
         * non-Activity context starts the activity without the request code, so no result comes
         * back.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

        /**
         * Each setter stores one extra under the key named by the matching constant above and
         * returns the builder for chaining.
         */
        public AddMarkerActivity_.IntentBuilder_ marker_addr_title(String marker_addr_title) {
            return super.extra("MARKER_ADDR_TITLE", marker_addr_title);
        }

        public AddMarkerActivity_.IntentBuilder_ lng(Double lng) {
            return super.extra("MARKER_LNG", lng);
        }

        public AddMarkerActivity_.IntentBuilder_ mid(String mid) {
            return super.extra("mid", mid);
        }

        public AddMarkerActivity_.IntentBuilder_ marker_title(String marker_title) {
            return super.extra("MARKER_TITLE", marker_title);
        }

        public AddMarkerActivity_.IntentBuilder_ lat(Double lat) {
            return super.extra("MARKER_LAT", lat);
        }

        public AddMarkerActivity_.IntentBuilder_ marker_addr_info(String marker_addr_info) {
            return super.extra("MARKER_ADDR_INFO", marker_addr_info);
        }

    }

}
