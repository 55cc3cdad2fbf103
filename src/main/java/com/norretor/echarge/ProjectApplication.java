/*
 * Application subclass that stores itself as a static instance and, on process start, sets up
 * analytics and push, the Stetho debug bridge, Paper storage, LoadSir page states and
 * AndroidNetworking, in that order. The push setup registers handlers: custom messages are posted
 * to a main-looper handler and shown as toasts, notifications are built to open MainActivity, and
 * custom click actions open MainActivity with message extras packed into a PushMessageBean.
 * Registration stores the device token and broadcasts UPDATE_STATUS_ACTION on success or failure.
 * It also keeps the last Location handed to setLocation.
 */
package com.norretor.echarge;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.norretor.echarge.api.gsonparserfactory.GsonParserFactory;
import com.norretor.echarge.entity.PushMessageBean;
import com.norretor.echarge.loadsir.EmptyCallback;
import com.norretor.echarge.loadsir.ErrorCallback;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.loadsir.TimeoutCallback;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.MainActivity;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

public class ProjectApplication extends Application {

    private static final String TAG = ProjectApplication.class.getName();

    /**
     * Set in onCreate, so getApplication returns null until the Application has been created.
     */
    private static ProjectApplication myApplication = null;

    public static ProjectApplication getApplication() {
        return myApplication;
    }

    //消息推送
    public static final String PUSH_TYPE = "pushType";
    /**
     * These three keys are the only extra keys that addMessageToIntent copies into a
     * PushMessageBean.
     */
    public static final String CH_STATION_NUMBER = "chStationNumber";
    public static final String PUSH_MODE = "pushMode";
    /**
     * Broadcast after both a successful and a failed push registration.
     */
    public static final String UPDATE_STATUS_ACTION = "com.baby.pushdemo.action.UPDATE_STATUS";

    /**
     * Created in initUpush on the main looper; dealWithCustomMessage posts its work here, so it
     * must exist before push messages arrive.
     */
    private Handler handler;
    /**
     * Nothing in this class fills this field; it holds whatever was last passed to setLocation and
     * is null until then.
     */
    private Location myLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the init calls, so code reached during them can already
        // use getApplication.
        myApplication = this;
        /*友盟统计信息配置*/
        UMConfigure.setLogEnabled(true);//设置日志（测试用，正式版删除）
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "baidu", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");//初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口。

        //添加stetho框架
        initStetho();

        //初始化友盟推送
        initUpush();

        //初始化持久化工具
        initPaper();

        //初始化LoadSir
        initLoadSir();

        //网络请求框架
        initAndroidNetworking();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before onCreate starts initializing libraries.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
    }

    public void setLocation(Location myLocation) {
        this.myLocation = myLocation;
    }

    public Location getLocation() {
        return myLocation;
    }

    private void initLoadSir(){
        // Registers four page-state callbacks on the global LoadSir builder; commit makes them the
        // default for later registrations.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .commit();
    }

    private void initStetho(){
        Stetho.initializeWithDefaults(this);
    }

    private void initAndroidNetworking() {
        // The Stetho network interceptor on this client lets Stetho, started earlier in onCreate,
        // inspect every request AndroidNetworking sends through it.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        //设置自定义解析工厂（使用Gson替代默认的JsonObject）
        AndroidNetworking.setParserFactory(new GsonParserFactory());
    }

    private void initPaper() {
        PaperManager.getPaperManager().init(this);
    }

    private void initUpush(){
        PushAgent mPushAgent = PushAgent.getInstance(this);

        // The Toast shown for custom messages needs a thread with a Looper; posting to this
        // main-looper handler provides one whatever thread the push callback runs on.
        handler = new Handler(this.getMainLooper());

        //通知声音（默认：1）：
        //0（无声音）,1（系统默认）,2（SDK默认）
        mPushAgent.setNotificationPlaySound(1);

        //1、通知的回调方法（通知送达时会回调）
        //1.2、自定义消息的回调方法（可从当前消息中取出自定义消息做相应处理）
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            //1.1、使用默认的方式显示消息（重写该方法并默认处理）
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super, 会执行sdk默认的行为
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The tracking call and the toast both run later on the main thread, not inside
                // the SDK callback.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        //对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if(isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        //自定义消息的展示:使用Toast展示自定义消息
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 通知消息的回调方法
             * 1、该方法抛给用户来显示通知消息
             * 2、参数context上下文,msg:用户收到的消息
             * 3、返回值： 用户自己根据消息生成的通知
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {

                // NEW_TASK is needed because context is not necessarily an Activity. With request
                // code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent for
                // MainActivity.
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                android.util.Log.e(".Msg_Id", msg.msg_id);
                Notification.Builder builder = new Notification.Builder(context);

                // With auto-cancel set, tapping the notification both opens MainActivity and
                // removes the notification.
                builder.setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setTicker(msg.ticker)
                        .setAutoCancel(true);
                return builder.build();
            }
        };
        // The handler must be set before enable and register so it is in place when messages
        // arrive.
        mPushAgent.setMessageHandler(messageHandler);

        // 开启推送服务
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i("TAG","onSuccess: 成功");
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.i("TAG",s+"-onSuccess: 失败-"+s1);
            }
        });
        //消息点击后的回调
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // Each override only calls super, so the SDK's default behaviour, including its
            // statistics, is kept.
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                //调用super,会执行友盟的内部逻辑
                //对于行为统计相关的内容,不要省略
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            //自定义消息的回调方法
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.i("TAG", "dealWithCustomAction: 自定义操作");
                // Extras can be absent, so username is null in that case instead of throwing.
                String username = msg.extra == null ? null : msg.extra.get("username");
                Log.i("用户", "dealWithCustomAction: 自定义操作"+username);
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();

                //这里直接打开MainActivity,可以根据需求进行处理
                Intent intent = new Intent(context,MainActivity.class);
                // The same intent is returned; push extras are attached only when msg.extra is not
                // null.
                intent= addMessageToIntent(intent, msg);
                //此处使用msg.msg_id表示当前推送的ID,可以根据需求进行更改
                intent.putExtra(ProjectConstant.Bundle.KEY_TASK_ID,msg.msg_id);
                //从Application启动Activity需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };


        //使用完全自定义处理
        mPushAgent.setNotificationClickHandler(notificationClickHandler);


        // 注册推送服务,每次应用启动都需要执行,
        // 注册结果会通过回调返回
        mPushAgent.register(new IUmengRegisterCallback() {
            /**
             * @param  deviceToken 推送设备的唯一标识
             * */
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("TAG", "device token: " + deviceToken);
                //将deviceToken写入到持久化
                PaperManager.getPaperManager().writeDeviceToken(deviceToken);
                //发送广播更新状态
                Intent intent = new Intent(UPDATE_STATUS_ACTION);
                // The token is written before the broadcast, so it is already stored when
                // receivers handle the action.
                sendBroadcast(intent);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " "+s1);
                //发送广播更新状态
                Intent intent = new Intent(UPDATE_STATUS_ACTION);
                // Failure sends the same action as success, so receivers cannot tell the outcome
                // from the broadcast alone.
                sendBroadcast(intent);
            }
        });
    }

    /**
     * 添加参数传递实现方式（通过intent）
     * @Param intent 必须项，友盟推送后，要启动的界面
     * @Param uMessage 必须项，友盟消息推送部分返回的参数
     * */
    private Intent addMessageToIntent(Intent intent, UMessage uMessage){
        // With a null intent, a null message or no extras, the intent is returned unchanged.
        if (intent!=null&&uMessage!=null&&uMessage.extra!=null) {
            //需要传递给下一个界面的消息对象
            PushMessageBean pushMessageBean = new PushMessageBean();
            //map用于对应传递参数的key，和传针对的uMessage的键值对
            Map<String, String> map = uMessage.extra;
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            //遍历的方式获取，和添加部分属性
            String key;
            String value;
            Map.Entry<String, String> pushEntry;
            // Keys other than the three push keys are ignored.
            while (iterator.hasNext()){
                pushEntry = iterator.next();
                key = pushEntry.getKey();
                value = pushEntry.getValue();
                //根据需求，添加对应的属性标签
                if (PUSH_TYPE.equals(key)){
                    // pushType and pushMode values must be decimal integers, because
                    // Integer.parseInt throws NumberFormatException on any other text and aborts
                    // the click handling.
                    pushMessageBean.setPushType(Integer.parseInt(value));
                } else if (CH_STATION_NUMBER.equals(key)){
                    pushMessageBean.setChStationNumber(value);
                } else if (PUSH_MODE.equals(key)){
                    pushMessageBean.setPushMode(Integer.parseInt(value));
                }
            }
            Bundle bundle = new Bundle();
            // The bean goes into a Bundle under KEY_PUSH_MESSAGE, and that Bundle goes into the
            // intent under KEY_BUNDLE_PUSH, so a reader must unwrap both levels.
            bundle.putParcelable(ProjectConstant.Bundle.KEY_PUSH_MESSAGE, pushMessageBean);
            intent.putExtra(ProjectConstant.Bundle.KEY_BUNDLE_PUSH, bundle);
        }
        return intent;
    }
}
