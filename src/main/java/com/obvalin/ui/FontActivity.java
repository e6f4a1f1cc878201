/*
 * Lets the user choose one of three text fonts and returns the choice to the caller, downloading a
 * font file first when it is missing. initData checks the radio button named by the TXTFONT extra
 * and hides the download label of each font already present. Checking a button, directly or by
 * tapping its row, reaches onCheckedChanged, which returns result code 200 with TXTFONT set to 0,
 * 1 or 2 and finishes, but only if that font exists. Tapping a download label starts a
 * FileDownloader task; when it completes, that font's button is applied, which ends the screen the
 * same way.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.common.StatciClass;
import com.obvalin.cusui.NestRadioGroup;
import com.obvalin.util.FileUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FontActivity extends BaseActivity implements View.OnClickListener, NestRadioGroup.OnCheckedChangeListener {

    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout rl_font_song, rl_font_yahei, rl_font_kai;
    private NestRadioGroup rg_content;
    private RadioButton rb_font_song, rb_font_yanhei, rb_font_kai;
    /**
     * Kept from initData so onCheckedChanged can write TXTFONT into the same intent and return it
     * with setResult. It is assigned before firstSelect is cleared, so the handler never acts
     * while it is still null.
     */
    private Intent intent;
    /**
     * Index of the chosen font, set in onCheckedChanged along with the TXTFONT extra: 0 song, 1
     * yahei, 2 kai.
     */
    private int txt_font = 0;
    /**
     * Checked changes are skipped until initData has made its preselection. Without this, the
     * preselection made in initData would finish the screen straight away.
     */
    private boolean firstSelect = true;
    private TextView tv_down_song, tv_down_ya, tv_down_kai;
    /**
     * Handles of the downloads, kept so onDestroy can pause them; each stays null until its label
     * is tapped.
     */
    private BaseDownloadTask task_song, task_ya, task_kai;

    /**
     * Font keys passed to FileUtil.isFontExists, both to hide download labels and to gate a
     * selection.
     */
    private String SONG = "song";
    private String YAHEI = "yahei";
    private String KAI = "kai";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        // initView must run first, because initData checks buttons and hides labels that initView
        // looks up.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Running downloads are paused so their listeners no longer reach this screen.
        if (task_song != null) {
            task_song.pause();
        }
        if (task_ya != null) {
            task_ya.pause();
        }
        if (task_kai != null) {
            task_kai.pause();
        }
        super.onDestroy();
    }

    /**
     * Binds the views and routes every click to onClick, each font row and download label
     * included, and the group's checked changes to onCheckedChanged.
     */
    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_font_song = (RelativeLayout) findViewById(R.id.rl_font_song);
        rl_font_yahei = (RelativeLayout) findViewById(R.id.rl_font_yahei);
        rl_font_kai = (RelativeLayout) findViewById(R.id.rl_font_kai);
        rg_content = (NestRadioGroup) findViewById(R.id.rg_content);
        rb_font_song = (RadioButton) findViewById(R.id.rb_font_song);
        rb_font_yanhei = (RadioButton) findViewById(R.id.rb_font_yanhei);
        rb_font_kai = (RadioButton) findViewById(R.id.rb_font_kai);
        tv_down_song = (TextView) findViewById(R.id.tv_down_song);
        tv_down_ya = (TextView) findViewById(R.id.tv_down_ya);
        tv_down_kai = (TextView) findViewById(R.id.tv_down_kai);

        tv_title.setText(getString(R.string.set_font));

        iv_back.setOnClickListener(this);
        rl_font_song.setOnClickListener(this);
        rl_font_yahei.setOnClickListener(this);
        rl_font_kai.setOnClickListener(this);
        rg_content.setOnCheckedChangeListener(this);
        tv_down_song.setOnClickListener(this);
        tv_down_ya.setOnClickListener(this);
        tv_down_kai.setOnClickListener(this);
    }

    public void initData() {
        intent = getIntent();
        if (intent.hasExtra("TXTFONT")) {
            // The default of 1 applies only if the extra holds no int; a value outside 0 to 2
            // matches no case and leaves every button unchecked.
            int i = intent.getIntExtra("TXTFONT", 1);
            switch (i) {
                case 0:
                    rb_font_song.setChecked(true);
                    break;
                case 1:
                    rb_font_yanhei.setChecked(true);
                    break;
                case 2:
                    rb_font_kai.setChecked(true);
                    break;
            }
        }

        // Any preselection above has been skipped, so later changes come from the user.
        firstSelect = false;

        // Labels of fonts already present are hidden, so only missing fonts offer a download; for
        // example, with only yahei present, the song and kai labels stay visible.
        if (FileUtil.isFontExists(SONG)) {
            tv_down_song.setVisibility(View.GONE);
        }
        if (FileUtil.isFontExists(YAHEI)) {
            tv_down_ya.setVisibility(View.GONE);
        }

        if (FileUtil.isFontExists(KAI)) {
            tv_down_kai.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving by the back icon sets no result, so the caller receives RESULT_CANCELED.
            case R.id.iv_back:
                finish();
                break;
            // A tap on a row clicks its radio button, so the whole row selects the font through
            // the group's checked-change handling.
            case R.id.rl_font_song:
                rb_font_song.performClick();
                break;
            case R.id.rl_font_yahei:
                rb_font_yanhei.performClick();
                break;
            case R.id.rl_font_kai:
                rb_font_kai.performClick();
                break;
            case R.id.tv_down_song:
                // Fetches song.ttf from the OSS host into the obvalin folder on external
                // storage, sending a Referer header. While the download runs, the label shows its
                // progress.
                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(StatciClass.oss_host+"/resource/fonts/song.ttf");
                baseDownloadTask.addHeader("Referer", "https://app.example");
                // Stored so onDestroy can pause this download.
                task_song = baseDownloadTask;
                        baseDownloadTask.setPath(Environment.getExternalStorageDirectory() + "/obvalin/" + "song.ttf")
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        // The 100L makes the product a long, so large files do not
                                        // overflow int: 30,000,000 bytes times 100 is
                                        // 3,000,000,000, past the int limit. For example,
                                        // 1,500,000 of 6,000,000 bytes shows 25%.
                                        tv_down_song.setText(soFarBytes * 100L / totalBytes + "%");
                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // On completion the label is hidden and the font is
                                        // applied. Calling setChecked(true) on a button that is
                                        // already checked reports no change, so in that case
                                        // onCheckedChanged is called directly; now that the file
                                        // exists, it returns the result and finishes. Otherwise
                                        // checking the button reaches the same handler through the
                                        // group.
                                        tv_down_song.setText("100%");
                                        tv_down_song.setVisibility(View.GONE);
                                        if (rb_font_song.isChecked()) {
                                            onCheckedChanged(rg_content, R.id.rb_font_song);
                                        } else {
                                            rb_font_song.setChecked(true);
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {
                                    }
                                }).start();
                break;
            case R.id.tv_down_ya:
                // Same flow as the song download, for yahei.ttf: progress is shown on tv_down_ya,
                // the task is kept in task_ya, and on completion the yahei button is applied.
                BaseDownloadTask baseDownloadTask2 = FileDownloader.getImpl().create(StatciClass.oss_host+"/resource/fonts/yahei.ttf");
                baseDownloadTask2.addHeader("Referer", "https://app.example");
                task_ya = baseDownloadTask2;

                        baseDownloadTask2.setPath(Environment.getExternalStorageDirectory() + "/obvalin/" + "yahei.ttf")
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        tv_down_ya.setText(soFarBytes * 100L / totalBytes + "%");
                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        tv_down_ya.setText("100%");
                                        tv_down_ya.setVisibility(View.GONE);
                                        // Called directly for the same reason as in the song case:
                                        // re-checking a checked button fires no change.
                                        if (rb_font_yanhei.isChecked()) {
                                            onCheckedChanged(rg_content, R.id.rb_font_yanhei);
                                        } else {
                                            rb_font_yanhei.setChecked(true);
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {
                                    }
                                }).start();
                break;
            case R.id.tv_down_kai:
                // Same flow again, for kai.ttf, with progress on tv_down_kai and the task kept in
                // task_kai.
                BaseDownloadTask baseDownloadTask3 = FileDownloader.getImpl().create(StatciClass.oss_host+"/resource/fonts/kai.ttf");
                baseDownloadTask3.addHeader("Referer", "https://app.example");
                task_kai = baseDownloadTask3;
                        baseDownloadTask3.setPath(Environment.getExternalStorageDirectory() + "/obvalin/" + "kai.ttf")
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        tv_down_kai.setText(soFarBytes * 100L / totalBytes + "%");
                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        tv_down_kai.setText("100%");
                                        tv_down_kai.setVisibility(View.GONE);
                                        if (rb_font_kai.isChecked()) {
                                            onCheckedChanged(rg_content, R.id.rb_font_kai);
                                        } else {
                                            rb_font_kai.setChecked(true);
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {
                                    }
                                }).start();
                break;
        }
    }

    /**
     * Each case maps a button to its font index, returns it to the caller with result code 200 and
     * finishes. If the font file is missing, the handler returns early, which leaves the button
     * checked and the screen open so the font can be downloaded.
     */
    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        if (!firstSelect) {
            switch (checkedId) {
                case R.id.rb_font_song:
                    if(!FileUtil.isFontExists(SONG)){
                        return;
                    }
                    txt_font = 0;
                    // Writes onto the launching intent itself, so any other extras it carried also
                    // go back to the caller.
                    intent.putExtra("TXTFONT", 0);
                    setResult(200, intent);
                    finish();
                    break;
                case R.id.rb_font_yanhei:
                    if(!FileUtil.isFontExists(YAHEI)){
                        return;
                    }
                    txt_font = 1;
                    intent.putExtra("TXTFONT", 1);
                    setResult(200, intent);
                    finish();
                    break;
                case R.id.rb_font_kai:
                    if(!FileUtil.isFontExists(KAI)){
                        return;
                    }
                    txt_font = 2;
                    intent.putExtra("TXTFONT", 2);
                    setResult(200, intent);
                    finish();
                    break;
            }
        }
        // Clears the flag during the skipped preselection call itself. initData then clears it
        // again, which covers the case with no TXTFONT extra, where this handler is never reached
        // beforehand.
        firstSelect = false;
    }
}
