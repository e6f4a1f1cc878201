/*
 * Shows one of three privacy disclosure lists, chosen by the string extra "type" on the launching
 * intent. onCreate inflates the layout and stores the extra, then initView binds the views, and
 * then initData picks a title and an HTML string. Each content method builds a fixed HTML string
 * in a StringBuilder, and Html.fromHtml turns it into styled text for a single TextView. Tapping
 * the back image closes the screen.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 隐私清单Activity
 * 用于展示个人信息收集清单、第三方信息共享清单、SDK共享清单
 */
public class PrivacyListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The views are looked up once in initView and stay null until then, so any method that
     * touches them must run after it.
     */
    private TextView tv_title;
    private TextView tv_privacy_content;
    private ImageView iv_back;
    /**
     * Holds the intent extra. It is null when the caller supplied no "type", and initData then
     * matches no branch.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_list);
        // getStringExtra returns null when the extra is absent. initData calls equals on the
        // string literals rather than on type, so a null here does not throw.
        type = getIntent().getStringExtra("type");
        // initView must come before initData, because initData calls setText on tv_title and
        // tv_privacy_content. In the reverse order those fields would still be null and the first
        // setText would throw a NullPointerException.
        initView();
        initData();
    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_privacy_content = findViewById(R.id.tv_privacy_content);
        iv_back = findViewById(R.id.iv_back);
        // The activity itself is the click listener, so onClick has to check which view fired.
        iv_back.setOnClickListener(this);
        // LinkMovementMethod makes the anchor tags in the SDK list respond to taps. Without it the
        // links are drawn but do nothing when touched.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initData() {
        // With the empty default, a type that matches no branch shows empty content and leaves the
        // title with whatever the layout gave it.
        String content = "";
        // The comparisons are exact and case sensitive. For example, "sdk" reaches the third
        // branch, sets the SDK title and builds the SDK HTML, while "SDK" or null falls through
        // with content still "".
        if ("personal_info".equals(type)) {
            tv_title.setText("个人信息收集清单");
            content = getPersonalInfoContent();
        } else if ("third_party".equals(type)) {
            tv_title.setText("第三方信息共享清单");
            content = getThirdPartyContent();
        } else if ("sdk".equals(type)) {
            tv_title.setText("SDK共享清单");
            content = getSdkListContent();
        }
        // Html.fromHtml parses the tags into spans on a styled CharSequence. Only the chosen
        // branch's HTML is built, and the other two methods are never called.
        tv_privacy_content.setText(Html.fromHtml(content));
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered in initView. Any other view routed to this listener fails the
        // id check and is ignored.
        if (v.getId() == R.id.iv_back) {
            // finish ends this activity, so the user returns to whichever screen started it.
            finish();
        }
    }

    /**
     * 获取个人信息收集清单内容
     */
    private String getPersonalInfoContent() {
        // Builds the list as one h3 title and an intro paragraph, then six numbered categories.
        // Each category has an h4 heading and three bold-labelled paragraphs for collected types,
        // purpose and usage scene. The result does not depend on type or any other field.
        StringBuilder sb = new StringBuilder();
        sb.append("<h3>个人信息收集清单</h3>");
        sb.append("<p>为向您提供地图服务，我们会收集以下个人信息：</p>");

        sb.append("<h4>1. 账号信息</h4>");
        sb.append("<p><b>收集类型：</b>手机号码、用户名、昵称、头像</p>");
        sb.append("<p><b>使用目的：</b>用户注册、登录、身份验证</p>");
        sb.append("<p><b>使用场景：</b>注册登录、个人信息展示</p>");

        sb.append("<h4>2. 位置信息</h4>");
        sb.append("<p><b>收集类型：</b>经纬度、GNSS信息、WiFi信息（MAC地址、BSSID、SSID、信号强度）、基站信息、IP地址、蓝牙信息、传感器信息</p>");
        sb.append("<p><b>使用目的：</b>定位服务、地图展示、导航、轨迹记录</p>");
        sb.append("<p><b>使用场景：</b>地图浏览、位置标注、路径规划、轨迹回放</p>");

        sb.append("<h4>3. 设备信息</h4>");
        sb.append("<p><b>收集类型：</b>设备型号、操作系统版本、设备标识符（Android ID、OAID）、MAC地址、屏幕分辨率、运营商信息</p>");
        sb.append("<p><b>使用目的：</b>设备兼容性适配、异常统计、服务优化</p>");
        sb.append("<p><b>使用场景：</b>应用运行、崩溃分析、性能优化</p>");

        sb.append("<h4>4. 网络信息</h4>");
        sb.append("<p><b>收集类型：</b>网络类型（WiFi、移动网络）、网络状态</p>");
        sb.append("<p><b>使用目的：</b>网络连接判断、流量优化</p>");
        sb.append("<p><b>使用场景：</b>图片上传、数据同步</p>");

        sb.append("<h4>5. 相册与相机</h4>");
        sb.append("<p><b>收集类型：</b>照片、图片、图片元数据（拍摄时间、地理位置）</p>");
        sb.append("<p><b>使用目的：</b>地图标注、内容分享、用户头像设置</p>");
        sb.append("<p><b>使用场景：</b>添加标注、动态发布、头像上传</p>");

        sb.append("<h4>6. 存储信息</h4>");
        sb.append("<p><b>收集类型：</b>本地文件读写</p>");
        sb.append("<p><b>使用目的：</b>离线地图下载、缓存管理、日志存储</p>");
        sb.append("<p><b>使用场景：</b>离线地图使用、数据缓存</p>");

        // The closing note follows a line break and carries an inline grey colour and smaller font
        // size, which sets it apart from the category paragraphs.
        sb.append("<br><p style='color:#666;font-size:13px;'>我们承诺仅在为您提供服务所必需的场景下收集个人信息，并采取严格的安全措施保护您的信息安全。</p>");

        return sb.toString();
    }

    /**
     * 获取第三方信息共享清单内容
     */
    private String getThirdPartyContent() {
        // Uses the same pattern as the personal list. Each of the four recipient groups gets an h4
        // heading and four labelled paragraphs: recipient name, purpose, shared data and sharing
        // scene.
        StringBuilder sb = new StringBuilder();
        sb.append("<h3>第三方信息共享清单</h3>");
        sb.append("<p>为向您提供完整服务，我们可能会与以下第三方共享必要信息：</p>");

        sb.append("<h4>1. 地图服务提供商</h4>");
        sb.append("<p><b>第三方名称：</b>北京百度网讯科技有限公司</p>");
        sb.append("<p><b>共享目的：</b>提供地图展示、定位、导航、轨迹记录服务</p>");
        sb.append("<p><b>共享信息：</b>位置信息、设备信息、网络信息</p>");
        sb.append("<p><b>共享场景：</b>使用地图相关功能时</p>");

        sb.append("<h4>2. 社交分享平台</h4>");
        sb.append("<p><b>第三方名称：</b>深圳市腾讯计算机系统有限公司（微信、QQ）、北京微梦创科网络技术有限公司（微博）</p>");
        sb.append("<p><b>共享目的：</b>实现账号登录、内容分享功能</p>");
        sb.append("<p><b>共享信息：</b>设备信息、分享内容（图片、文本）</p>");
        sb.append("<p><b>共享场景：</b>使用第三方登录、分享地图内容时</p>");

        sb.append("<h4>3. 数据统计分析服务商</h4>");
        sb.append("<p><b>第三方名称：</b>友盟同欣（北京）科技有限公司</p>");
        sb.append("<p><b>共享目的：</b>应用数据统计与分析</p>");
        sb.append("<p><b>共享信息：</b>设备信息、应用使用情况、网络信息</p>");
        sb.append("<p><b>共享场景：</b>应用运行时进行匿名统计分析</p>");

        sb.append("<h4>4. 应用稳定性服务商</h4>");
        sb.append("<p><b>第三方名称：</b>深圳市腾讯计算机系统有限公司（Bugly）</p>");
        sb.append("<p><b>共享目的：</b>崩溃监测、性能优化</p>");
        sb.append("<p><b>共享信息：</b>设备信息、崩溃日志</p>");
        sb.append("<p><b>共享场景：</b>应用发生异常时</p>");

        // This closing note is built the same way as the one in the personal list, with a line
        // break and grey small text.
        sb.append("<br><p style='color:#666;font-size:13px;'>我们仅在为您提供服务所必需的范围内共享信息，并要求第三方严格遵守相关法律法规及隐私保护措施。</p>");

        return sb.toString();
    }

    /**
     * 获取SDK共享清单内容
     */
    private String getSdkListContent() {
        // Each SDK is wrapped in its own div, which holds a coloured h4 name, provider, purpose, a
        // bullet list of collected data, permissions and an anchor to its policy page. These
        // anchors are the links that the movement method set in initView makes tappable.
        StringBuilder sb = new StringBuilder();
        sb.append("<h3>SDK共享清单</h3>");
        sb.append("<p>本应用集成的第三方SDK详细信息如下：</p>");

        // Each block opens and closes its div within the same run of appends. A new SDK entry
        // should copy a whole block, from the opening div to the closing one, so the tags stay
        // balanced.
        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>百度定位 SDK</h4>");
        sb.append("<p><b>提供方：</b>北京百度网讯科技有限公司</p>");
        sb.append("<p><b>使用目的：</b>为用户提供定位功能及服务</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：Android ID、OAID、操作系统版本、设备品牌及型号、设备配置、应用名</p>");
        sb.append("<p>• 位置信息：经纬度、GNSS信息、WiFi（MAC地址、BSSID、SSID、信号强度）、基站ID、运营商信息、IP地址、蓝牙信息、传感器信息</p>");
        sb.append("<p>• 网络类型：移动网络、WiFi网络</p>");
        sb.append("<p><b>权限说明：</b>电话、跟踪、网络访问、定位、始终允许访问位置信息、存储</p>");
        // The href is single-quoted inside the Java string, so no escaping is needed. A tap opens
        // the target through the link span that Html.fromHtml creates.
        sb.append("<p><b>隐私政策：</b><a href='https://lbs.baidu.com/index.php?title=openprivacy'>百度开放平台隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>百度地图 SDK</h4>");
        sb.append("<p><b>提供方：</b>北京百度网讯科技有限公司</p>");
        sb.append("<p><b>使用目的：</b>提供地图展示、搜索、步骑行导航功能及服务</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：Android ID、IDFV、OAID、操作系统版本、设备品牌及型号、设备配置、应用信息、陀螺仪角度</p>");
        sb.append("<p>• 位置信息：经纬度、GNSS信息、WiFi（地址、BSSID、SSID、信号强度）、基站ID、设备信号强度、IP地址、蓝牙信息</p>");
        sb.append("<p>• 网络状态：移动网络、WiFi网络或无网状态</p>");
        sb.append("<p>• 图像信息</p>");
        sb.append("<p><b>权限说明：</b>电话、跟踪、网络访问、定位、始终允许访问位置信息、存储、相机</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://lbs.baidu.com/index.php?title=openprivacy'>百度开放平台隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>百度鹰眼轨迹 SDK</h4>");
        sb.append("<p><b>提供方：</b>北京百度网讯科技有限公司</p>");
        sb.append("<p><b>使用目的：</b>为用户提供轨迹记录与回放服务</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：Android ID、IDFV、OAID、操作系统版本、设备品牌及型号、设备配置、应用名</p>");
        sb.append("<p>• 位置信息：经纬度、GNSS信息、WiFi（地址、BSSID、SSID、信号强度）、基站ID、运营商信息、传感器信息、设备信号强度、IP地址、蓝牙信息</p>");
        sb.append("<p>• 网络类型：移动网络、WiFi网络</p>");
        sb.append("<p><b>权限说明：</b>电话、跟踪、网络访问、定位、始终允许访问位置信息、存储、前台服务、电池优化白名单</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://lbs.baidu.com/index.php?title=openprivacy'>百度开放平台隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>新浪微博 SDK</h4>");
        sb.append("<p><b>提供方：</b>北京微梦创科网络技术有限公司</p>");
        sb.append("<p><b>使用目的：</b>为用户提供图片分享服务</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：设备型号、设备标识符（IMEI、Android ID、IDFA、OPENUDID、GUID、OAID）、设备MAC地址、电信运营商</p>");
        sb.append("<p>• 用户分享的图片或视频</p>");
        sb.append("<p><b>权限说明：</b>网络访问、定位、始终允许访问位置信息、存储</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://weibo.com/signup/v5/privacy'>新浪微博隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>Bugly SDK</h4>");
        sb.append("<p><b>提供方：</b>深圳市腾讯计算机系统有限公司</p>");
        sb.append("<p><b>使用目的：</b>排查崩溃问题，帮助APP提升稳定性</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：设备型号、设备标识符（IMEI、Android ID、IDFA、OPENUDID、GUID、OAID）、设备MAC地址、电信运营商</p>");
        sb.append("<p><b>权限说明：</b>网络访问</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://privacy.qq.com/document/preview/fc748b3d96224fdb825ea79e132c1a56'>Bugly隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>微信 SDK</h4>");
        sb.append("<p><b>提供方：</b>深圳市腾讯计算机系统有限公司</p>");
        sb.append("<p><b>使用目的：</b>应用内使用微信账号登录</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：硬件型号、操作系统类型、操作系统版本号</p>");
        sb.append("<p>• 设备标识符：IMEI、IDFA、Android ID、MAC、OAID</p>");
        sb.append("<p><b>权限说明：</b>网络访问</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://weixin.qq.com/cgi-bin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy'>微信隐私政策</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>QQ互联 SDK</h4>");
        sb.append("<p><b>提供方：</b>深圳市腾讯计算机系统有限公司</p>");
        sb.append("<p><b>使用目的：</b>用户使用QQ账号登录应用</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 唯一设备识别码、设备型号、操作系统版本</p>");
        sb.append("<p><b>权限说明：</b>网络访问</p>");
        // The URL path is percent-encoded, and it is passed to the anchor unchanged.
        sb.append("<p><b>隐私政策：</b><a href='https://wiki.connect.qq.com/qq%E4%BA%92%E8%81%94sdk%E9%9A%90%E7%A7%81%E4%BF%9D%E6%8A%A4%E5%A3%B0%E6%98%8E'>QQ互联隐私声明</a></p>");
        sb.append("</div>");

        sb.append("<div style='margin-top:15px;padding:10px;background:#f5f5f5;'>");
        sb.append("<h4 style='color:#1a73e8;'>友盟 SDK</h4>");
        sb.append("<p><b>提供方：</b>友盟同欣（北京）科技有限公司</p>");
        sb.append("<p><b>使用目的：</b>应用数据统计与分析、社会化分享功能</p>");
        sb.append("<p><b>收集信息：</b></p>");
        sb.append("<p>• 设备信息：IMEI、MAC、Android ID、IDFA、OpenUDID、GUID、SIM卡IMSI、ICCID、地理位置、OAID、BSSID、SSID</p>");
        sb.append("<p><b>权限说明：</b>网络访问、存储</p>");
        sb.append("<p><b>隐私政策：</b><a href='https://www.umeng.com/page/policy'>友盟隐私政策</a></p>");
        sb.append("</div>");

        // After the last div, a line break leads into four grey, smaller-font notes. They are
        // appended in the order they should appear.
        sb.append("<br><p style='color:#666;font-size:13px;'><b>重要说明：</b></p>");
        sb.append("<p style='color:#666;font-size:13px;'>1. 所有SDK仅在使用相关功能时激活，不会在后台擅自收集信息。</p>");
        sb.append("<p style='color:#666;font-size:13px;'>2. WiFi信息（BSSID、SSID）仅用于位置定位优化，不会用于用户画像或广告推送。</p>");
        sb.append("<p style='color:#666;font-size:13px;'>3. 我们要求所有SDK提供方严格遵守相关法律法规，采取安全措施保护您的信息。</p>");
        sb.append("<p style='color:#666;font-size:13px;'>4. 您可以通过系统权限设置管理应用的权限使用。</p>");

        // Returns the complete SDK HTML, which initData passes straight to Html.fromHtml.
        return sb.toString();
    }
}
