/*
 * Builds a bottom-sheet sign-in calendar from layout_task_sign_calendar. The constructor caches
 * the text views, the sign-in button and the day cells, and resolves two colours. bindSignData
 * takes its counts from a SignInData status or, when there is none, from the AppSettings.logLevel
 * user info. It fills the counters and the reward tip, then passes the streak, cycle length and
 * reward to updateDayViews and the signed flag to updateSignInButton. On its main branch
 * showWithData binds the data before showing, and the close icon goes through dismiss. The sign-in
 * button only forwards to the supplied Runnable, so the caller must show the result through
 * markSignedIn or updateSignInButton.
 */
package android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AppBottomSheetDialog;
import com.video.view.BoldTextView;

/**
 * 签到日历弹窗
 */
public class SignCalendarDialog {

    public final Context context;
    public final AppBottomSheetDialog dialog;

    public final TextView streakText;
    public final TextView totalText;
    public final TextView rewardTipText;
    public final TextView signInButton;

    /**
     * Holds the day cells found in the constructor; its length caps how many days updateDayViews
     * can draw, whatever cycleLength asks for.
     */
    public final View[] dayViews = new View[ConstEncrypt.a(1820321014, -1712957908)];
    /**
     * Resolved once at construction, so theme changes made later are not picked up; it colours
     * signed connectors and the final day's reward label.
     */
    public final int primaryColor;
    /**
     * A colour int passed straight to setBackgroundColor for connectors of days that are not
     * signed, not a resource id.
     */
    public final int lineColor;

    /**
     * May be null; the button listener guards it before each run.
     */
    public final Runnable onSignInClick;

    public SignCalendarDialog(@NonNull Context context, @Nullable Runnable onSignInClick) {
        this.context = context;
        this.onSignInClick = onSignInClick;

        // The content view is inflated with a null parent and attached through setContentView, so
        // every findViewById below searches this dialogView.
        dialog = new AppBottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_task_sign_calendar, null, false);
        dialog.setContentView(dialogView);

        streakText = dialogView.findViewById(R.id.tv_tsc_streak);
        totalText = dialogView.findViewById(R.id.tv_tsc_total);
        rewardTipText = dialogView.findViewById(R.id.tv_tsc_reward_tip);
        signInButton = dialogView.findViewById(R.id.btn_tsc_sign_in);

        View closeView = dialogView.findViewById(R.id.iv_tsc_close);
        // The close listener is a method reference to onCloseClick, so a tap on the close icon
        // goes through dismiss like any other close.
        if (JniBridge.jo(closeView, 970472677, 367025610, -643705870) != null) {
            closeView.setOnClickListener(this::onCloseClick);
        }

        if (JniBridge.jo(signInButton, 1731528764, -545980031, 1306114912) != null) {
            // A tap only runs onSignInClick; the button keeps its look until the caller calls
            // markSignedIn or updateSignInButton.
            signInButton.setOnClickListener(v -> {
                if (JniBridge.jo(onSignInClick, 1965287585, 224691268, -1914773960) != null) onSignInClick.run();
            });
        }

        // dayIds is filled in order, so index 0 maps to tsc_day_1 and each following index to the
        // next day cell; dayViews then follows the same order.
        int dayCount = ConstEncrypt.a(1992089546, -2094699248);
        int[] dayIds = new int[dayCount];
        dayIds[0] = R.id.tsc_day_1;
        dayIds[1] = R.id.tsc_day_2;
        dayIds[2] = R.id.tsc_day_3;
        dayIds[3] = R.id.tsc_day_4;
        dayIds[4] = R.id.tsc_day_5;
        dayIds[5] = R.id.tsc_day_6;
        dayIds[ConstEncrypt.a(-277599460, 451779015)] = R.id.tsc_day_7;

        for (int i = 0; !JniBridge.jge(i, dayCount, -131154744, -947909827, -902363864); i++) {
            dayViews[i] = dialogView.findViewById(dayIds[i]);
        }

        primaryColor = ThemeColors2.resolveThemeColor(context,
                R.attr.themePrimaryAccent,
                ContextCompat.getColor(context, R.color.colorPrimary));
        lineColor = ConstEncrypt.a(964696989, -753292992);
    }

    /**
     * 绑定签到数据；无状态时使用用户信息中的连续与累计签到数
     */
    public void bindSignData(@Nullable SignInData status, boolean signedToday) {
        // A missing status and a non-positive cycle length both fall through to the constant
        // below, so a status with cycleLength 0 renders the same as having no status.
        int cycleLength = (JniBridge.jo(status, -1045953992, -43458754, -916885541) != null) ? status.cycleLength : 0;
        if (cycleLength <= 0) {
            cycleLength = ConstEncrypt.a(-837278665, 998348525);
        }
        // The reward follows the same rule: 0 or a negative value becomes 2, so the tip and the
        // final day never show a reward of 0.
        int rewardIntegral = (JniBridge.jo(status, -249433803, -1337955013, -1258803501) != null) ? status.rewardIntegral : 0;
        if (rewardIntegral <= 0) {
            rewardIntegral = 2;
        }

        int serverStreak = 0;
        int serverTotal = 0;
        // The caller's signedToday is used only when there is no status; otherwise the status's
        // own signedToday takes its place.
        boolean resolvedSigned = signedToday;
        if (JniBridge.jo(status, 1238691743, 1798592205, -679933041) != null) {
            // Negative server counts are shown as 0, e.g. a streak of -3 displays as 0.
            serverStreak = Math.max(0, status.streak);
            serverTotal = Math.max(0, status.signInTotal);
            resolvedSigned = status.signedToday;
        } else {
            // AppSettings.logLevel supplies the user info here. Its counts are shown as returned,
            // without the clamp applied to the status values.
            UserInfoSource.UserInfo user = AppSettings.logLevel;
            if (JniBridge.jo(user, 258110556, 1861725544, -1811125271) != null) {
                serverStreak = user.getStreak();
            }
            if (JniBridge.jo(user, -830585260, -922161849, -219211314) != null) {
                serverTotal = user.getSignInTotal();
            }
        }

        if (JniBridge.jo(streakText, 1531903943, 588286279, -1916287907) != null) {
            streakText.setText(String.valueOf(serverStreak));
        }
        if (JniBridge.jo(totalText, 1873056236, 2091103834, -425814677) != null) {
            totalText.setText(String.valueOf(serverTotal));
        }
        if (JniBridge.jo(rewardTipText, 846275306, -1157437386, 2095740929) != null) {
            // The tip is assembled from fixed text pieces, with the cycle length and the reward
            // amount inserted between them.
            String tipText = StringEncrypt.r(new int[]{3420, 17675, 35759, 62950, 26261}, -962834024)
                    + cycleLength
                    + StringEncrypt.r(new int[]{33442, 25295, 61681, 16203, 16291, 14008, 51218}, -962834024)
                    + rewardIntegral
                    + StringEncrypt.r(new int[]{33442, 26601, 28334, 63959}, -962834024);
            rewardTipText.setText(tipText);
        }

        // The day row may receive an unclamped streak from the user info, but updateDayViews
        // clamps it again, so a negative value colours no day.
        updateDayViews(serverStreak, cycleLength, rewardIntegral);
        updateSignInButton(resolvedSigned);
    }

    /**
     * 填充数据并显示弹窗
     */
    public void showWithData(@Nullable SignInData status, boolean signedToday) {
        // Only case 0 binds and shows; the other branches hand off to StateOneAction,
        // StateTwoAction, StateThreeAction or DefaultStateAction and leave the dialog untouched.
        switch (JniBridge.x1(1617563266)) {
            case 0:
                // Binding runs before show and on every call, so calling this again while the
                // dialog is open refreshes what it shows.
                bindSignData(status, signedToday);
                if (JniBridge.ji((dialog.isShowing()) ? 1 : 0, 375319428, -1303060104, 1368635425) == 0) {
                    dialog.show();
                }
                return;
            case 1:
                StateOneAction.run();
                return;
            case 2:
                StateTwoAction.run();
                return;
            case 3:
                StateThreeAction.run();
                return;
            default:
                DefaultStateAction.run();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public void dismiss() {
        // As in showWithData, only case 0 acts on the dialog, and the dismiss call is gated on its
        // isShowing state.
        switch (JniBridge.x(210233264)) {
            case 0:
                if (JniBridge.ji((dialog.isShowing()) ? 1 : 0, 1810123910, 1493701535, -948572732) != 0) {
                    dialog.dismiss();
                }
                return;
            case 1:
                StateOneAction.run();
                return;
            case 2:
                StateTwoAction.run();
                return;
            case 3:
                StateThreeAction.run();
                return;
            default:
                DefaultStateAction.run();
        }
    }

    public final void updateDayViews(int streak, int cycleLength, int rewardIntegral) {
        // total caps the drawn days at both the cycle length and the cell count, and completed is
        // the streak clamped into 0..total; e.g. cycleLength 5 with at least five cells gives
        // total 5, and a streak of 3, 9 or -2 gives completed 3, 5 or 0.
        int total = Math.min(cycleLength, dayViews.length);
        int completed = Math.max(0, Math.min(streak, total));

        for (int i = 0; !JniBridge.jge(i, total, -458009198, -1465077074, -1182378527); i++) {
            View dayView = dayViews[i];
            // A day whose lookup guard yields null is skipped and keeps its previous look.
            if (JniBridge.jo(dayView, -285569047, -8697909, -468157697) == null) continue;

            // day is one-based; it is used for the labels and for the comparison that marks the
            // final day.
            int day = i + 1;
            boolean daySigned = !JniBridge.jge(i, completed, 1348073417, 80352131, -1593157993);
            // leftSigned copies daySigned, so the connector leading into a day shares that day's
            // state.
            boolean leftSigned = daySigned;
            // 右侧连线按下一天是否已签到着色
            boolean rightSigned = !JniBridge.jge(JniBridge.f(i, 1), completed, 411296506, 2020552421, -1787461950);

            View bgView = dayView.findViewById(R.id.sd_bg);
            if (JniBridge.jo(bgView, -517935517, -477849197, -146946771) != null) {
                bgView.setBackgroundResource(JniBridge.ji(daySigned ? 1 : 0, -1261169567, 1266256598, 171191402) != 0
                        ? R.drawable.bg_sign_day_signed : R.drawable.bg_sign_day_unsigned);
            }

            TextView dayIndex = dayView.findViewById(R.id.sd_index);
            if (JniBridge.jo(dayIndex, -488427018, 351533967, 59340964) != null) {
                dayIndex.setText(String.valueOf(day));
                // Signed days draw the index in white3 and other days in textcolor_black_b1, both
                // read as resource colours through ContextCompat.
                int loaderId = JniBridge.ji(daySigned ? 1 : 0, -1552276035, 46261262, 1411543918) != 0
                        ? R.color.white3 : R.color.textcolor_black_b1;
                dayIndex.setTextColor(ContextCompat.getColor(context, loaderId));
            }

            TextView reward = dayView.findViewById(R.id.sd_reward);
            if (JniBridge.jo(reward, 1251206219, -916393415, 1986700463) != null) {
                // The final day's label carries the reward amount, and once that day is signed it
                // also takes primaryColor and a non-zero bold width; the other branch resets the
                // width to 0, so a reused cell loses the bold.
                if (JniBridge.jeq(day, total, -872495500, 572778682, 474258451)) {
                    reward.setText(StringEncrypt.r(new int[]{33449}, -962834024)
                            + rewardIntegral
                            + StringEncrypt.r(new int[]{56973, 42393, 44752}, -962834024));
                    reward.setTextColor(JniBridge.ji(daySigned ? 1 : 0, 1550544726, 2076914979, -767956824) != 0
                            ? primaryColor : ContextCompat.getColor(context, R.color.textcolor_black_bb));
                    BoldTextView.setBoldWidth(reward,
                            JniBridge.ji(daySigned ? 1 : 0, 1315402932, -1636737744, 630168409) != 0
                                    ? ConstEncrypt.c(-273471225, 631658263) : 0.0f);
                } else {
                    reward.setText(StringEncrypt.r(new int[]{63918, 15302}, -962834024)
                            + day
                            + StringEncrypt.r(new int[]{33442, 25295}, -962834024));
                    reward.setTextColor(ContextCompat.getColor(context, R.color.textcolor_black_b3));
                    BoldTextView.setBoldWidth(reward, 0f);
                }
            }

            View leftLine = dayView.findViewById(R.id.sd_line_left);
            if (JniBridge.jo(leftLine, -673984059, 921525236, 346503404) != null) {
                if (JniBridge.ji(i, 1815300173, -238336930, 1751236302) == 0) {
                    // INVISIBLE rather than GONE keeps the connector's space, so cells at the ends
                    // of the row stay as wide as the middle ones.
                    leftLine.setVisibility(View.INVISIBLE);
                } else {
                    leftLine.setVisibility(View.VISIBLE);
                    leftLine.setBackgroundColor(JniBridge.ji(leftSigned ? 1 : 0, 771607611, -1610308158, 2019613476) != 0
                            ? primaryColor : lineColor);
                }
            }

            View rightLine = dayView.findViewById(R.id.sd_line_right);
            if (JniBridge.jo(rightLine, -1577840889, 387978425, 1129163107) != null) {
                // The right connector is hidden on the branch that compares i with total - 1, the
                // last drawn index, and is coloured otherwise.
                if (JniBridge.jeq(i, total - 1, -1213657485, 297568214, 1401699192)) {
                    rightLine.setVisibility(View.INVISIBLE);
                } else {
                    rightLine.setVisibility(View.VISIBLE);
                    rightLine.setBackgroundColor(JniBridge.ji(rightSigned ? 1 : 0, 1622318189, -550884206, 1241580066) != 0
                            ? primaryColor : lineColor);
                }
            }
        }
    }

    public void updateSignInButton(boolean signedToday) {
        // Sets the enabled flag, the text, the background and the text colour in both states, so
        // this can also undo the signed look.
        if (JniBridge.jo(signInButton, 2093008071, 1842262462, -459815004) == null) return;
        if ((JniBridge.ji((signedToday) ? 1 : 0, 1997457454, -327050959, 1846993858) != 0)) {
            signInButton.setEnabled(false);
            signInButton.setText(StringEncrypt.r(new int[]{52296, 24067, 44323, 56488, 13445}, -962834024));
            signInButton.setBackgroundResource(R.drawable.ll_radio_rectangle75);
            signInButton.setTextColor(ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary));
        } else {
            signInButton.setEnabled(true);
            signInButton.setText(StringEncrypt.r(new int[]{63561, 26773, 35759, 62950}, -962834024));
            signInButton.setBackgroundResource(R.drawable.ll_radio_rectangle51);
            // Opaque white as a literal ARGB int, not a resource colour.
            signInButton.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * Unlike updateSignInButton, this has no unsigned branch, never re-enables the button and
     * leaves the background and text colour alone, so only the enabled flag and the label change.
     */
    public void markSignedIn(boolean signedToday) {
        if (((JniBridge.jo(signInButton, -161976793, 643978245, 631474431) == null)?1:0) != 0) return;
        if ((JniBridge.ji((signedToday) ? 1 : 0, 1083189795, 1626732265, -704877033) != 0)) {
            signInButton.setEnabled(false);
            signInButton.setText(StringEncrypt.r(new int[]{63996, 27094, 48892, 34800}, -962834024));
        }
    }
}
