/*
 * Subclass of EditMarkerActivty that wires up the edit screen. onCreate fills the parent's service
 * fields and intent extras before the parent's onCreate runs, then inflates the edit-marker
 * layout. Inflating fires onViewChanged, which binds the view fields and click handlers and
 * finally calls init(). Extras are read again whenever setIntent replaces the intent. The nested
 * IntentBuilder_ builds the launching intent with typed setters whose keys match those read in
 * injectExtras_, and starts it from a Context, a platform Fragment or an AndroidX Fragment.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService_;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditMarkerActivty_ extends EditMarkerActivty
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and the builder setters, so what a caller sets through
     * the builder arrives in the matching field.
     */
    public final static String LAYER_ID_EXTRA = "layer_id";
    /**
     * This per-instance notifier gets this activity as its listener during init_, and calls
     * onViewChanged each time a setContentView overload runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String MID_EXTRA = "mid";
    public final static String UNIFORM_MARKER_TITLE_EXTRA = "UNIFORM_MARKER_TITLE";
    /**
     * The key ends with a space, so senders must use exactly this string; MarkerDetailActivity
     * puts and reads the marker under the same spaced key.
     */
    public final static String D_MARKER_EXTRA = "DMARKER ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the listener registration in init_
        // lands on it; the previous notifier is put back once the parent's onCreate returns, so
        // the swap only spans this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services and extras are assigned before super.onCreate, so they are already set when the
        // parent's onCreate runs. The platform requires requestWindowFeature inside init_ to run
        // before any content view is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers notifyViewChanged, so onViewChanged and init() run at this
        // point, after the parent's onCreate has finished.
        setContentView(R.layout.activity_edit_marker);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The user service is created new for each activity and the marker service gets this
        // activity as context; the other services come from shared getInstance() accessors.
        iUserService = new UserService(this);
        iLayerService = LayerService.getInstance();
        iMapService = MapService.getInstance();
        iMarkerService = MarkerService_.getInstance_(this);
        iImageService = ImageService.getInstance();
        iCameraService = CameraService.getInstance();
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent has installed the new hierarchy, so lookups
        // in onViewChanged see it. A second setContentView call rebinds every field and listener
        // and runs init() again.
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

    /**
     * Launch entry points; the source passed here decides which launcher startForResult uses.
     */
    public static EditMarkerActivty_ .IntentBuilder_ intent(Context context) {
        return new EditMarkerActivty_ .IntentBuilder_(context);
    }

    public static EditMarkerActivty_ .IntentBuilder_ intent(Fragment fragment) {
        return new EditMarkerActivty_ .IntentBuilder_(fragment);
    }

    public static EditMarkerActivty_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EditMarkerActivty_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view field is looked up by id and cast; an id missing from the layout yields null,
        // and casting null succeeds, so the field is simply left null.
        tv_cancle = ((TextView) hasViews.findViewById(R.id.tv_cancle));
        scroll_parent = ((ScrollView) hasViews.findViewById(R.id.scroll_parent));
        et_marker_title = ((EditText) hasViews.findViewById(R.id.et_marker_title));
        ll_parent = ((LinearLayout) hasViews.findViewById(R.id.ll_parent));
        iv_dingwei = ((CheckBox) hasViews.findViewById(R.id.iv_dingwei));
        BDmapView = ((MapView) hasViews.findViewById(R.id.BDmapView));
        ll_marker_attr = ((LinearLayout) hasViews.findViewById(R.id.ll_marker_attr));
        iv_loc = ((ImageView) hasViews.findViewById(R.id.iv_loc));
        my_grid = ((NoScrollGridView) hasViews.findViewById(R.id.my_grid));
        btn_del = ((Button) hasViews.findViewById(R.id.btn_del));
        tv_finish = ((TextView) hasViews.findViewById(R.id.tv_finish));
        tv_title_tag = ((TextView) hasViews.findViewById(R.id.tv_title_tag));
        ll_checkstyle = ((LinearLayout) hasViews.findViewById(R.id.ll_checkstyle));
        {
            // Each listener is attached only when its view exists, so a layout without one of
            // these ids loses that action instead of throwing.
            View view = hasViews.findViewById(R.id.iv_dingwei);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMarkerActivty_.this.locate();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_checkstyle);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMarkerActivty_.this.goToChooseMarkerStyle();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_finish);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMarkerActivty_.this.update();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_cancle);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMarkerActivty_.this.back();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_del);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMarkerActivty_.this.delMarker();
                    }

                }
                );
            }
        }
        // init() runs last, after every view field and click handler is bound.
        init();
    }

    private void injectExtras_() {
        // Only keys present in the intent overwrite fields, so absent extras keep the values the
        // fields already held. A null bundle leaves all four untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(UNIFORM_MARKER_TITLE_EXTRA)) {
                uniform_marker_title = extras_.getString(UNIFORM_MARKER_TITLE_EXTRA);
            }
            if (extras_.containsKey(MID_EXTRA)) {
                mid = extras_.getString(MID_EXTRA);
            }
            if (extras_.containsKey(LAYER_ID_EXTRA)) {
                layerID = extras_.getString(LAYER_ID_EXTRA);
            }
            if (extras_.containsKey(D_MARKER_EXTRA)) {
                // The marker arrives as a Serializable and is cast back; a value of another type
                // stored under this key would throw ClassCastException.
                dMarker =((DMarker) extras_.getSerializable(D_MARKER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps the fields in step with the replacement intent, while keys missing from
        // the new intent keep their old values.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EditMarkerActivty_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used. startForResult checks
         * the AndroidX fragment first, then the platform fragment, then the context.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, EditMarkerActivty_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context for the intent, and the fragment is
            // kept so the result is delivered to it.
            super(fragment.getActivity(), EditMarkerActivty_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditMarkerActivty_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    // Without a fragment, only an Activity context can receive a result. Any other
                    // context just starts the activity, and the request code is not used.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

        /**
         * Each setter stores under the key that injectExtras_ reads for the same-named field.
         */
        public EditMarkerActivty_ .IntentBuilder_ uniform_marker_title(String uniform_marker_title) {
            return super.extra(UNIFORM_MARKER_TITLE_EXTRA, uniform_marker_title);
        }

        public EditMarkerActivty_ .IntentBuilder_ mid(String mid) {
            return super.extra(MID_EXTRA, mid);
        }

        public EditMarkerActivty_ .IntentBuilder_ layerID(String layerID) {
            return super.extra(LAYER_ID_EXTRA, layerID);
        }

        public EditMarkerActivty_ .IntentBuilder_ dMarker(DMarker dMarker) {
            return super.extra(D_MARKER_EXTRA, dMarker);
        }

    }

}
