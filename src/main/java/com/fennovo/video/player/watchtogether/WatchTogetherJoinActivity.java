/*
 * Lets the user type a room ID and join a shared viewing session, or jump to video search to start
 * one. Both the submit button and the keyboard action lead to submitRoomId. That method checks the
 * joining flag, UrlResolver and the ID length, then marks a request as in flight and sends the ID
 * through roomApi. The callbacks hop onto mainHandler. On success, handleJoinResult parses the
 * returned JSON and starts PlayerActivity with the session extras. On failure, the joining flag
 * and the button are reset so the user can retry. showStatus reports progress and errors in one
 * status line.
 */
package com.fennovo.video.player.watchtogether;

import android.DefaultStateHandler;
import android.PlayerLauncher;
import android.RemoteRequests;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.ThemeManager;
import android.UrlResolver;
import android.VideoApiClient;
import android.VideoInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.activity.Activity_Video_Search;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.base.SearchContentBean;

/**
 * 加入多人同屏
 */
public class WatchTogetherJoinActivity extends BaseActivity {

    /**
     * These three views are assigned in initView; submitRoomId and showStatus read them, so they
     * depend on initView having run first.
     */
    public TextInputEditText roomIdInput;
    public TextView joinButton;
    public TextView statusText;

    /**
     * Bound to the main looper so that request callbacks, whatever thread they arrive on, can
     * touch views through post.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One request client per activity instance, created from the factory when the field is
     * initialized.
     */
    public final RemoteRequests roomApi = new VideoApiClient.VideoApiFactory().create();
    /**
     * True from the moment a join request is sent until a failure or an unparseable result clears
     * it; the success path finishes the activity without clearing it.
     */
    public boolean joining;

    public static void launch(Context context) {
        // 非零状态交由对应的状态处理器，不再继续
        int state = JniBridge.x2(238909433);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        context.startActivity(new Intent(context, WatchTogetherJoinActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_together_join;
    }

    @Override
    public void initData() {
        // Unlike the other state checks there is no return here, which makes no difference because
        // nothing follows the dispatch.
        int state = JniBridge.x2(-479025802);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
        }
    }

    @Override
    public void initView() {
        // initView runs no state check of its own; every lookup and listener below is applied
        // unconditionally apart from the JniBridge.jo guards.
        ImageView backView = findViewById(R.id.iv_back);
        TextView titleView = findViewById(R.id.tv_title);
        TextView helpView = findViewById(R.id.tv_right);
        roomIdInput = findViewById(R.id.et_wt_join_room_id);
        joinButton = findViewById(R.id.tv_wt_join_submit);
        TextView createView = findViewById(R.id.tv_wt_join_create);
        statusText = findViewById(R.id.tv_wt_join_status);

        if (JniBridge.jo(titleView, -1657270536, 1052390387, 1444646870) != null) {
            titleView.setText(StringEncrypt.r(new int[]{20364, 13727, 1236}, 1626107668));
        }
        if (JniBridge.jo(backView, 484392880, -2053528423, 1826564596) != null) {
            backView.setOnClickListener(this::onBackClick);
        }
        applyTopGradient(findViewById(R.id.v_cmt2_join_top_wash));
        if (com.video.app.utils.JniBridge.jo(helpView, -531960181, -76463969, -291365687) != null) {
            helpView.setText(com.video.app.utils.StringEncrypt.r(new int[]{35448, 57062}, 1626107668));
            helpView.setOnClickListener(this::onHelpClick);
        }
        // joinButton is used without a JniBridge.jo guard, unlike the neighbouring views.
        joinButton.setOnClickListener(this::onSubmitClick);
        if (JniBridge.jo(createView, -62112709, 531691907, 375748453) != null) {
            createView.setOnClickListener(this::onCreateClick);
        }

        // The keyboard path goes through onEditorAction, which calls submitRoomId directly and so
        // skips the state check that onSubmitClick performs.
        roomIdInput.setOnEditorActionListener(this::onEditorAction);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        WatchTogetherHelpActivity.launch(this);
    }

    /**
     * Returns true to tell the framework the editor action was consumed when the JniBridge.jeq
     * comparison of actionId holds; returning false leaves other actions to default handling.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (JniBridge.jeq(actionId, ConstEncrypt.a(198016983, -27996916), -1014113320, -1438590789, -1672171074)) {
            submitRoomId();
            return true;
        }
        return false;
    }

    /**
     * Button path: the state check must return 0 before the room ID is submitted.
     */
    private void onSubmitClick(View view) {
        int state = JniBridge.x2(-1144654633);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        submitRoomId();
    }

    private void onCreateClick(View view) {
        openRoomSearch();
    }

    /**
     * When the UrlResolver check does not pass, a short toast is shown and nothing opens;
     * otherwise the search screen starts with one boolean extra set to true.
     */
    public final void openRoomSearch() {
        if (JniBridge.ji(UrlResolver.hasAlternateUrl() ? 1 : 0, -1658047719, -1779836753, -44279445) == 0) {
            Toast.makeText(this, StringEncrypt.r(new int[]{35451, 59808, 1444, 31629}, 1626107668), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{495, 47258, 29626, 9401, 58831, 46579, 19304, 908, 51621, 44746, 26650, 8789, 37897, 54956, 1035, 23337, 37208, 55641, 24405, 39796, 53942, 1380}, 1626107668), true);
        startActivity(intent);
    }

    public final void submitRoomId() {
        // Gate on the joining flag, so a second tap or editor action while a request is
        // outstanding does nothing.
        int gate = JniBridge.ji(joining ? 1 : 0, -1800028699, 1928325771, 331605427);
        if (gate != 0) {
            return;
        }
        // The same UrlResolver check and toast as openRoomSearch, run before any input is read.
        if (JniBridge.ji(UrlResolver.hasAlternateUrl() ? 1 : 0, -295749975, -367951008, -237566188) == 0) {
            Toast.makeText(this, StringEncrypt.r(new int[]{35451, 59808, 1444, 31629}, 1626107668), Toast.LENGTH_SHORT).show();
            return;
        }
        // The input text is trimmed, so surrounding spaces do not count toward the length; for
        // example "  1234 " becomes "1234", which has length 4.
        String roomId = JniBridge.jo(roomIdInput.getText(), -1723930432, 2060428767, 375979970) == null
                ? StringEncrypt.r(new int[0], 1626107668)
                : roomIdInput.getText().toString().trim();
        // The ID length is compared with a ConstEncrypt value; on a mismatch a red status is shown
        // and the method returns before joining is set, so the user can correct the ID and retry.
        if (!JniBridge.jeq(roomId.length(), ConstEncrypt.a(-408914508, 305776495), -126962464, 1653975823, 1868737842)) {
            showStatus(StringEncrypt.r(new int[]{35451, 14203, 8890, 9464, 58765, 46518, 1146, 25028, 23589, 64866}, 1626107668), true);
            return;
        }
        // The flag is set and the button disabled before the request is sent, closing the window
        // in which a quick double tap could start two joins.
        joining = true;
        joinButton.setEnabled(false);
        showStatus(StringEncrypt.r(new int[]{27375, 61376, 64516, 30141, 34692, 8290, 27409}, 1626107668), false);
        roomApi.requestRemove(roomId, new RemoteRequests.Callback2() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast straight to VideoInfo; any other result type would throw
                // ClassCastException here.
                postSuccess((VideoInfo) result);
            }

            @Override
            public void onFail(int statusCode, final String errorMessage) {
                // statusCode is not used; only the message reaches handleFailure, on the main
                // thread.
                mainHandler.post(() -> handleFailure(errorMessage));
            }

            public void postSuccess(final VideoInfo info) {
                int state = JniBridge.x2(1208775085);
                if (state != 0) {
                    if (state == 1) {
                        StateOneHandler.handle();
                    } else if (state == 2) {
                        StateTwoHandler.handle();
                    } else if (state == 3) {
                        StateThreeHandler.handle();
                    } else {
                        DefaultStateHandler.handle();
                    }
                    return;
                }
                // The state check runs on the callback's own thread; only state 0 posts the result
                // to the main thread.
                mainHandler.post(() -> handleSuccessOnMain(info));
            }

            public final void handleSuccessOnMain(VideoInfo info) {
                int state = JniBridge.x(1062722102);
                if (state != 0) {
                    if (state == 1) {
                        StateOneHandler.handle();
                    } else if (state == 2) {
                        StateTwoHandler.handle();
                    } else if (state == 3) {
                        StateThreeHandler.handle();
                    } else {
                        DefaultStateHandler.handle();
                    }
                    return;
                }
                handleJoinResult(info);
            }

            // Restores the idle state so the button works again. When msg is empty, only the base
            // failure text is shown; otherwise a longer encoded prefix is concatenated with msg.
            public final void handleFailure(String msg) {
                int state = JniBridge.x1(1555477919);
                if (state != 0) {
                    if (state == 1) {
                        StateOneHandler.handle();
                    } else if (state == 2) {
                        StateTwoHandler.handle();
                    } else if (state == 3) {
                        StateThreeHandler.handle();
                    } else {
                        DefaultStateHandler.handle();
                    }
                    return;
                }
                joining = false;
                joinButton.setEnabled(true);
                String fail = JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, -219774348, -1740975338, -1622809665) != 0
                        ? StringEncrypt.r(new int[]{38044, 11837, 60766, 28237}, 2105649735)
                        : StringEncrypt.r(new int[]{38044, 11837, 60766, 28237, 56593}, 2105649735) + msg;
                showStatus(fail, true);
            }
        });
    }

    /**
     * 处理加入房间成功回调
     */
    public final void handleJoinResult(VideoInfo info) {
        // Any Throwable from Gson, for example malformed or null JSON, is swallowed, leaving
        // playData null so the error branch below handles it.
        SearchContentBean.DataBean playData = null;
        try {
            playData = new Gson().fromJson(info.json, SearchContentBean.DataBean.class);
        }  catch (Throwable ignored) {
        }
        if (JniBridge.jo(playData, 1175238888, 230316986, -1104195185) == null) {
            // Same reset as the failure callback, so a bad payload does not leave the screen stuck
            // in the joining state.
            joining = false;
            joinButton.setEnabled(true);
            showStatus(StringEncrypt.r(new int[]{25523, 11548, 64025, 48201, 43610, 54777, 8971, 23796, 23752, 9594}, 1626107668), true);
            return;
        }
        // The intent gets one extra first, then PlayerLauncher.launch may add more. Its exceptions
        // are swallowed, so the extras written afterwards are still applied and the player still
        // starts.
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{504, 47249, 29615, 9405}, 1626107668), StringEncrypt.r(new int[]{511, 47245, 29630, 9386, 58840, 46590}, 1626107668));
        try {
            PlayerLauncher.launch(getApplicationContext(), playData, intent);
        }  catch (Throwable ignored) {
        }
        // When PlayerLauncher did not set this extra, the bean's href is used instead, together
        // with a boolean flag set to true.
        if (JniBridge.ji(intent.hasExtra(StringEncrypt.r(new int[]{506, 47233, 29627, 9405, 58836, 46537, 19266, 905, 51645}, 1626107668)) ? 1 : 0, 2054508900, -1268685357, 999130730) == 0) {
            intent.putExtra(StringEncrypt.r(new int[]{506, 47233, 29627, 9405, 58836, 46537, 19266, 905, 51645}, 1626107668), playData.getHref());
            intent.putExtra(StringEncrypt.r(new int[]{485, 47259, 29568, 9401, 58827, 46591, 19304, 904, 51646, 44768, 26650, 8793, 37891}, 1626107668), true);
        }
        intent.putExtra(StringEncrypt.r(new int[]{504, 47245, 29607, 9388}, 1626107668), playData.getText());
        intent.putExtra(StringEncrypt.r(new int[]{508, 47236, 29630, 9388, 58845, 46585, 19269, 918}, 1626107668), playData.getPlatform());
        intent.putExtra(StringEncrypt.r(new int[]{488, 47241, 29611, 9401, 58868, 46564, 19294, 924, 51640, 44795, 26633, 8790}, 1626107668), playData.getDataOriginal());
        intent.putExtra(StringEncrypt.r(new int[]{504, 47233, 29611, 9396, 58846}, 1626107668), playData.getTitle());
        // The whole bean is passed as an extra; this putExtra call only compiles because DataBean
        // is a type Intent can carry, such as Serializable or Parcelable.
        intent.putExtra(StringEncrypt.r(new int[]{488, 47241, 29611, 9401, 58873, 46579, 19286, 917}, 1626107668), playData);
        // The room ID comes from the server's VideoInfo, not from the typed input, so the player
        // receives whatever ID the server returned.
        intent.putExtra(StringEncrypt.r(new int[]{508, 47245, 29617, 9404, 58834, 46584, 19280, 932, 51622, 44769, 26679, 8776, 37897, 54958, 1081, 23321, 37215, 55650}, 1626107668), info.roomId);
        startActivity(intent);
        // finish after startActivity so that Back from the player does not return to the join
        // form.
        finish();
    }

    /**
     * The error flag selects red text, otherwise the secondary text color. The status view is made
     * visible here and nothing in this class hides it again.
     */
    private void showStatus(String message, boolean error) {
        int state = JniBridge.x1(790706437);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(statusText, -836202465, 1718563726, 1574834508) == null) {
            return;
        }
        statusText.setText(message);
        boolean redError = JniBridge.ji(error ? 1 : 0, 1873180601, -1757260570, 226333058) != 0;
        statusText.setTextColor(ContextCompat.getColor(this, redError ? R.color.textcolor_red_d : R.color.mine2_sub));
        statusText.setVisibility(View.VISIBLE);
    }

    /**
     * 顶部渐变背景
     */
    public static void applyTopGradient(View washView) {
        // Static so that the help screen can reuse it. The bottom color is the activity
        // background. The top color is the theme's light primary background, falling back to that
        // same background when the theme does not define it.
        if (JniBridge.jo(washView, -1172084681, -1447959224, -435470430) == null) {
            return;
        }
        Context ctx = washView.getContext();
        int top = ContextCompat.getColor(ctx, R.color.activity_background);
        int washTop = ThemeColors2.resolveThemeColor(ctx, R.attr.themePrimaryLightBg, top);
        boolean night = ThemeManager.isSystemNightMode(ctx);
        // blendARGB moves each channel the given fraction of the way toward the second color. For
        // example, a ratio of 0.5 turns a channel of 200 into 227 on the way to white's 255.
        if (JniBridge.ji(night ? 1 : 0, 1131731616, 1202839751, -245593926) == 0) {
            // 日间模式下顶部混入白色
            washTop = ColorUtils.blendARGB(washTop, Color.WHITE,
                    ConstEncrypt.c(1746259980, -1547653604));
        }
        // The middle stop lies between the washed top and the background, so the three-stop
        // top-to-bottom gradient fades smoothly into the page.
        int middle = ColorUtils.blendARGB(washTop, top, ConstEncrypt.c(-1660749501, 1469795230));
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{washTop, middle, top});
        washView.setBackground(background);
    }
}
