/*
 * Runs a text-entry bar over a VideoPlayer that switches between a compact label and an open state
 * with an EditText and send and cancel buttons. openPanel sizes the views and chains posted steps
 * (onLayoutReady, repositionButtons, prepareCollapse, startCollapse) into a width animation that
 * ends in CollapseEndListener. expand runs the reverse chain through prepareExpand, startExpand
 * and ExpandEndListener, which ends in onAnimationDone. The open, animating and keyboardHidden
 * flags are state shared by the click, focus and layout handlers. setActivity and bindViews must
 * run before setListeners, because the listeners and the keyboard watcher read the bound views and
 * the activity.
 */
package android;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennovo.video.player.VideoPlayer;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class DanmakuInputPanel {

    public Activity activity;
    public EditText input;
    public TextView label;
    public View inputFrame;
    public TextView sendButton;
    public TextView cancelButton;
    public LinearLayout container;
    public View tabTags;
    public VideoPlayer player;
    public DanmakuController callback;
    /**
     * When set, submit, notifyPlayerShown and the click and long-click handlers stop early.
     */
    public boolean disabled;
    /**
     * Set by openPanel and cleared when expand starts closing. expand and refresh act only while
     * it is set, and openPanel returns while it is set.
     */
    public boolean open = false;
    /**
     * Set by expand for the closing animation and cleared by ExpandEndListener through
     * setAnimating. openPanel does nothing while it is set.
     */
    public boolean animating = false;
    /**
     * Closed width of the label. openPanel uses it as the input's minimum open width, and expand
     * shrinks the input back to it.
     */
    public int defaultWidth;
    /**
     * Target open width of the input, computed by repositionButtons. It falls back to defaultWidth
     * when the native comparison rejects the computed value.
     */
    public int inputX;
    public Runnable onHide;
    /**
     * Guards registerKeyboardListener so the global layout listener is added only once per panel.
     */
    public boolean listening = false;
    /**
     * Set by onGlobalLayout while the obscured height fails the threshold test. When a later
     * layout passes the test with this flag set, the panel is closed. expand also clears it.
     */
    public boolean keyboardHidden = false;

    // Accessors used by the animation end listeners.
    public static LinearLayout getContainer(DanmakuInputPanel panel) {
        return panel.container;
    }

    public static void setAnimating(DanmakuInputPanel panel, boolean value) {
        panel.animating = value;
    }

    public void setActivity(Activity act) {
        this.activity = act;
    }

    /**
     * Looks up the child views under root and makes the container focusable. It then measures
     * defaultWidth from the label when an activity is already set, and leaves the views in the
     * closed state through resetViews.
     */
    public void bindViews(View root) {
        // Native check; any non-zero code is passed to its failure handler.
        int check = JniBridge.x1(-191775367);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        input = root.findViewById(com.video.R.id.et_danmaku_input);
        label = root.findViewById(com.video.R.id.tv_danmaku_label);
        inputFrame = root.findViewById(com.video.R.id.fl_danmaku_input);
        sendButton = root.findViewById(com.video.R.id.tv_danmaku_send);
        cancelButton = root.findViewById(com.video.R.id.tv_danmaku_cancel);
        container = root.findViewById(com.video.R.id.ll_danmaku_container);
        tabTags = root.findViewById(com.video.R.id.ll_tab_tags);
        // Focusable in touch mode as well; otherwise container.requestFocus in resetInput and
        // onInputLongClick would not take focus while the screen is in touch mode.
        if (JniBridge.jo(container, 1217677346, -881370626, 1987748609) != null) {
            container.setFocusable(true);
            container.setFocusableInTouchMode(true);
        }
        // Measured only when an activity is set. Otherwise defaultWidth keeps its earlier value,
        // which is 0 unless setDefaultWidth supplied one.
        if (JniBridge.jo(activity, -836877654, 1861900795, 1434298764) != null) {
            defaultWidth = measureLabel();
        }
        resetViews();
    }

    /**
     * Wires taps on the input frame and label to onInputClick and a long press on the frame to
     * onInputLongClick. It also wires focus changes and IME actions on the input, the send and
     * cancel buttons and a length watcher, then starts the keyboard watcher. It returns before
     * wiring anything when the activity or input is unavailable, so it must follow setActivity and
     * bindViews.
     */
    public void setListeners() {
        int check = JniBridge.x(-195770369);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        if (JniBridge.jo(activity, 322076526, -156565262, 268488001) == null
                || JniBridge.jo(input, 447250173, 632699190, -897059562) == null) {
            return;
        }

        // One listener instance is shared by the frame and the label, so both taps take the same
        // path.
        View.OnClickListener showListener = v -> onInputClick(v);
        if (JniBridge.jo(inputFrame, -285947777, 1722672846, 2109774956) != null) {
            inputFrame.setOnClickListener(showListener);
            inputFrame.setOnLongClickListener(v -> onInputLongClick(v));
        }
        if (JniBridge.jo(label, -801252219, 1361831046, 1955564254) != null) {
            label.setOnClickListener(showListener);
        }
        input.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        input.setOnEditorActionListener((v, id, event) -> onEditorAction(v, id, event));
        // The watcher comes from TextInputValidator, the same class that submit uses to send the
        // text.
        input.addTextChangedListener(TextInputValidator.createLengthWatcher(input));

        if (JniBridge.jo(sendButton, -1523042489, -1585621973, -237186639) != null) {
            sendButton.setOnClickListener(v -> onSendClick(v));
        }
        if (JniBridge.jo(cancelButton, -1459205496, -529173953, -1125479830) != null) {
            cancelButton.setOnClickListener(v -> onCancelClick(v));
        }

        // Registered last; registerKeyboardListener reads the activity for its density-scaled
        // threshold.
        registerKeyboardListener();
    }

    public void setDisabled(boolean value) {
        this.disabled = value;
    }

    public void setCallback(DanmakuController ctrl) {
        this.callback = ctrl;
    }

    public void setOnHide(Runnable handler) {
        this.onHide = handler;
    }

    /**
     * A width of 0 or less leaves the current value in place, for example the 0 a view reports
     * before it is laid out.
     */
    public void setDefaultWidth(int width) {
        if (width > 0) {
            this.defaultWidth = width;
        }
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    /**
     * Closes the panel by running expand when it is open; does nothing while it is closed.
     */
    public void refresh() {
        if (JniBridge.ji(open ? 1 : 0, -757786911, 994696477, 470120737) != 0) {
            expand();
        }
    }

    /**
     * Sets the input frame to target wide and one row high, creating LinearLayout params when the
     * frame has none. onCollapseFrame and onExpandFrame call it on every frame with the
     * interpolated width.
     */
    public final void setInputWidth(int target) {
        if (JniBridge.jo(inputFrame, -81242460, -56070684, -233207395) == null) {
            return;
        }
        ViewGroup.LayoutParams lp = inputFrame.getLayoutParams();
        int h = getRowHeight();
        if (JniBridge.jo(lp, 1815742486, 1863165105, -156361094) == null) {
            lp = new LinearLayout.LayoutParams(target, h);
        } else {
            lp.width = target;
            lp.height = h;
        }
        inputFrame.setLayoutParams(lp);
    }

    /**
     * Switches to the open state in steps: sets open, widens the input to at least defaultWidth
     * and shows the EditText. It then makes both buttons visible but transparent, fixes their
     * measured widths and posts onLayoutReady to continue after layout. It returns unchanged when
     * already open, mid-animation, or when the activity or a required view is missing.
     */
    public void openPanel() {
        int check = JniBridge.x1(1233052035);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        if (JniBridge.jo(activity, -364709621, -706691509, -902040163) == null) {
            return;
        }
        if (JniBridge.ji(open ? 1 : 0, -893400631, -111313248, -965016140) != 0
                || JniBridge.ji(animating ? 1 : 0, -1496324982, 900240596, 1727971971) != 0) {
            return;
        }
        if (JniBridge.jo(input, 100209641, -661465855, 686978101) == null
                || JniBridge.jo(inputFrame, -1157443434, 2017628937, 920252738) == null
                || JniBridge.jo(tabTags, 1571001408, 746635059, -2068145746) == null
                || JniBridge.jo(container, -993003116, 2086326732, 1292671621) == null) {
            return;
        }

        // Set before any posted step runs, so a second tap or a focus change during the chain
        // takes the already-open branch and returns.
        open = true;

        // Example: a frame 240 wide with defaultWidth 300 gives 300, while a frame 360 wide keeps
        // 360.
        int target = Math.max(getInputWidth(), defaultWidth);
        setInputWidth(target);

        showInput();

        if (JniBridge.jo(sendButton, 1934189570, 1130216443, -980587228) != null) {
            // Alpha 0 keeps the buttons invisible while they still take part in layout, so
            // onCollapseFrame can fade them in.
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setAlpha(0f);
        }
        if (JniBridge.jo(cancelButton, 275915083, 1616227950, -2051129864) != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setAlpha(0f);
        }

        // These measured widths travel with the posted steps. repositionButtons uses them only for
        // a button whose check fails, and otherwise reads the laid-out width.
        int sw = JniBridge.jo(sendButton, -1270727442, 1897124128, 818437907) != null ? measureButton(sendButton) : 0;
        int cw = JniBridge.jo(cancelButton, 1090295489, -1099934079, 185954973) != null ? measureButton(cancelButton) : 0;
        int rh = getRowHeight();

        // Skipped when measuring gave 0, which leaves the button's existing params untouched.
        if (JniBridge.jo(sendButton, 1774606367, 944673002, -1542358488) != null && sw > 0) {
            LinearLayout.LayoutParams blp = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
            if (JniBridge.jo(blp, 904906344, 1054185058, -22813993) == null) {
                blp = new LinearLayout.LayoutParams(sw, rh);
            } else {
                blp.width = sw;
                blp.height = rh;
            }
            sendButton.setLayoutParams(blp);
        }
        if (JniBridge.jo(cancelButton, 1909308260, -1518867369, 556000750) != null && cw > 0) {
            LinearLayout.LayoutParams blp = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
            if (JniBridge.jo(blp, 440711477, 1340530618, -1606691758) == null) {
                blp = new LinearLayout.LayoutParams(cw, rh);
            } else {
                blp.width = cw;
                blp.height = rh;
            }
            cancelButton.setLayoutParams(blp);
        }

        final int finalSw = sw;
        final int finalCw = cw;

        // Posted so the visibility and size changes above are laid out before the next step reads
        // any widths.
        container.post(() -> onLayoutReady(finalSw, finalCw));
    }

    /**
     * Closes the panel. It clears open, marks animating, resets keyboardHidden, empties the text
     * and hides the keyboard, then animates the container from the open width back to defaultWidth
     * through prepareExpand, finishing in onAnimationDone. It returns with the flags unchanged
     * when the panel is not open or when the input, container or activity is missing.
     */
    public void expand() {
        if (JniBridge.ji(open ? 1 : 0, 1593627005, -2097362964, 697934924) == 0) {
            return;
        }
        if (JniBridge.jo(input, -167184859, 1995889476, 1969725372) == null
                || JniBridge.jo(container, 1332561781, 1882633464, -893238960) == null
                || JniBridge.jo(activity, -2027656445, -86913292, -2006182102) == null) {
            return;
        }

        // The flags change before the animation starts, so openPanel stays blocked until
        // ExpandEndListener clears animating.
        open = false;
        animating = true;
        keyboardHidden = false;

        resetInput();

        int targetInputW = getInputWidth();
        int fromInputW = defaultWidth;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Density-scaled margin that the end of onExpandFrame and ExpandEndListener apply as the
        // final start margin.
        int right = (int) (ConstEncrypt.c(-1121373946, 165708763) * activity.getResources().getDisplayMetrics().density);
        int startMargin = JniBridge.jo(lp, 1760094360, 663252758, -1158073005) != null ? lp.getMarginStart() : 0;

        // Live button widths, or 0 for a button whose check fails.
        int sw = JniBridge.jo(sendButton, -1763888999, -959679293, -1517750649) != null ? sendButton.getWidth() : 0;
        int cw = JniBridge.jo(cancelButton, 703050822, 1484311234, -2079929255) != null ? cancelButton.getWidth() : 0;
        int gap = (int) (ConstEncrypt.c(-1247353908, 29315345) * activity.getResources().getDisplayMetrics().density);

        // Example: an input 400 wide, buttons 90 and 80 wide and a gap g give a start width of 570
        // + g, which is animated down to defaultWidth.
        int fromWidth = targetInputW + sw + cw + gap;
        int toWidth = fromInputW;

        if (JniBridge.jo(tabTags, -156469095, 1262881077, 1215546225) != null) {
            tabTags.animate().alpha(1f)
                    .setDuration(ConstEncrypt.b(-5137879688699578296L, -2365090872321357219L)).start();
        }

        // The argument order matters: inputMax receives the current input width and inputTarget
        // receives defaultWidth, so the ofInt animator in startExpand runs from the open width
        // down to the closed width.
        prepareExpand(targetInputW, fromInputW, fromWidth, toWidth, startMargin, right, () -> onAnimationDone());
    }

    /**
     * Pins the container at its starting geometry (ConstEncrypt gravity, start margin
     * initialMargin, no end margin, width fromW), then posts startCollapse. The first animation
     * frame therefore starts from a container already laid out at that geometry.
     */
    public final void prepareCollapse(int fromI, int toI, int fromW, int toW, int initialMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (JniBridge.jo(lp, -2069333611, 22888415, 1886188695) != null) {
            lp.gravity = ConstEncrypt.a(-1360334097, 1542668327);
            lp.setMarginEnd(0);
            lp.setMarginStart(initialMargin);
            lp.width = fromW;
            container.setLayoutParams(lp);
            container.requestLayout();
        }
        container.post(() -> startCollapse(fromI, toI, fromW, toW));
    }

    /**
     * Animates a fraction from 0 to 1 on a decelerating curve. Each frame goes to onCollapseFrame
     * with the fixed endpoints, and CollapseEndListener resets gravity and margins when the
     * animation ends.
     */
    public final void startCollapse(int fromI, int toI, int fromW, int toW) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(ConstEncrypt.b(3945911508550067705L, 5863025189542500048L));
        anim.setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(-488952773, 685442940)));
        anim.addUpdateListener(animation -> onCollapseFrame(fromI, toI, fromW, toW, animation));
        anim.addListener(new CollapseEndListener(this));
        anim.start();
    }

    /**
     * Applies one frame of the opening animation. It interpolates the input and container widths
     * from frac, keeps the end margin at 0 and the gravity fixed, and fades the buttons in.
     */
    public final void onCollapseFrame(int fromI, int toI, int fromW, int toW, ValueAnimator animation) {
        int check = JniBridge.x2(-702338818);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        float frac = (float) animation.getAnimatedValue();

        int currentI = (int) (fromI + JniBridge.g(toI, fromI) * frac);
        // Example: fromW 700, toW 500 and frac 0.25 give 700 + (-200 × 0.25) = 650; the int cast
        // drops any fractional pixel.
        int currentW = (int) (fromW + (toW - fromW) * frac);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (JniBridge.jo(lp, -21180411, -1856462177, -1703034809) != null) {
            lp.width = currentW;
            lp.setMarginEnd(0);
            lp.gravity = ConstEncrypt.a(-805046737, 622478567);
            container.setLayoutParams(lp);
        }
        setInputWidth(currentI);

        float alpha;
        // Alpha rises linearly with frac up to the ConstEncrypt threshold and stays at 1 after it,
        // so the buttons can be fully shown before the width animation ends.
        if (frac <= ConstEncrypt.c(-1660129831, 1443645086)) {
            alpha = frac / ConstEncrypt.c(908305515, -48001236);
        } else {
            alpha = 1f;
        }
        if (JniBridge.jo(sendButton, 354753847, -16937633, 507585205) != null) {
            sendButton.setAlpha(alpha);
        }
        if (JniBridge.jo(cancelButton, 190576350, 603174651, -583929096) != null) {
            cancelButton.setAlpha(alpha);
        }

        container.requestLayout();
        inputFrame.requestLayout();
    }

    /**
     * Sends the trimmed text through TextInputValidator.submit with the callback, and closes the
     * panel through expand only when that call returns true. Nothing happens when the panel is
     * disabled, when the activity or input is missing, or when the native check that the activity
     * is an AppCompatActivity fails.
     */
    public void submit() {
        if (JniBridge.ji(disabled ? 1 : 0, 823620101, -1943566905, 1219052831) != 0
                || JniBridge.jo(activity, -778407614, 1887376153, 1417465990) == null
                || JniBridge.jo(input, 1654785314, -532195299, 2004676578) == null) {
            return;
        }
        // Leading and trailing whitespace is removed before validation, so "  hi " is sent as
        // "hi".
        String text = input.getText().toString().trim();
        if (JniBridge.ji(JniBridge.i(activity, AppCompatActivity.class) ? 1 : 0, 497109431, -410409195, 263281791) != 0) {
            boolean ok = TextInputValidator.submit((AppCompatActivity) activity, text, callback);
            if (JniBridge.ji(ok ? 1 : 0, -1240976358, -1003434619, -2019472574) != 0) {
                expand();
            }
        }
    }

    /**
     * Hands the input, label and send button to the player's bindEditText. When the panel is
     * closed, it also restores the closed look and layout. onInputClick, onInputLongClick and
     * onAnimationDone call it.
     */
    public void notifyPlayerShown() {
        if (JniBridge.ji(disabled ? 1 : 0, 2056773209, -1461981046, 668310542) != 0
                || JniBridge.jo(player, 64656811, -1319495759, 1192833223) == null
                || JniBridge.jo(input, -608257027, 896619146, 458644394) == null
                || JniBridge.jo(sendButton, -1959976360, 52782983, 2106717954) == null) {
            return;
        }
        player.bindEditText(input, label, sendButton);
        if (JniBridge.ji(open ? 1 : 0, -806170963, -159514160, -871006816) == 0) {
            resetViews();
            layoutViews();
        }
    }

    /**
     * Adds one global layout listener to the input's root view that feeds onGlobalLayout. The
     * threshold is computed once from display density, and a single Rect is reused by every
     * callback. It needs an activity, because the threshold reads the activity's resources.
     */
    public final void registerKeyboardListener() {
        if (JniBridge.ji(listening ? 1 : 0, 1617129880, -1363062261, 993759566) != 0
                || JniBridge.jo(input, -855995149, -247614255, -933328129) == null) {
            return;
        }
        // Listening on the root view lets the callback see layout changes of the whole window, not
        // just of the input.
        View root = input.getRootView();
        if (JniBridge.jo(root, -1029735112, 173655212, 1029638985) == null) {
            return;
        }
        // Set before the listener is added, so any repeated call returns at the guard above.
        listening = true;
        int threshold = (int) (ConstEncrypt.c(-1477951258, 282194491) * activity.getResources().getDisplayMetrics().density);
        Rect rect = new Rect();

        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout(root, rect, threshold));
    }

    /**
     * When a player is set and its isDanmakuShown check comes out zero, a tap turns on the overlay
     * preference, runs onHide and calls notifyPlayerShown without opening the panel. Otherwise the
     * tap calls openPanel, unless the panel is already open.
     */
    public final void onInputClick(View v) {
        int check = JniBridge.x(261677064);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        if (JniBridge.ji(disabled ? 1 : 0, -582445279, -1250684870, -1650117178) != 0) {
            return;
        }
        if (JniBridge.jo(player, 2145858660, -417916824, 1835638481) != null
                && JniBridge.ji(player.isDanmakuShown() ? 1 : 0, 128708602, 924062803, -987346572) == 0) {
            player.setOverlayPref(true);
            if (JniBridge.jo(onHide, -1469977780, 1540913651, 102768738) != null) {
                onHide.run();
            }
            notifyPlayerShown();
            return;
        }
        if (JniBridge.ji(open ? 1 : 0, 625271223, 370727432, -960132766) != 0) {
            return;
        }
        openPanel();
    }

    /**
     * Consumes the long press (returns true) only when the panel is enabled and closed and the
     * player's isDanmakuShown check is non-zero. It then sets the overlay preference, runs onHide,
     * moves focus to the container and refreshes the player binding. Every other path returns
     * false.
     */
    public final boolean onInputLongClick(View v) {
        int check = JniBridge.x(-1725096576);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                    } else {
                        CheckCodeThreeHandler.handle();
                    }
                } else {
                    CheckCodeTwoHandler.handle();
                }
            } else {
                CheckCodeOneHandler.handle();
            }
            return false;
        }
        if (JniBridge.ji(disabled ? 1 : 0, 22001024, 91662871, -241128118) != 0) {
            return false;
        }
        if (JniBridge.ji(open ? 1 : 0, 617112897, 1825500871, -1113638565) != 0) {
            return false;
        }
        if (JniBridge.jo(player, 1127090723, 1104078903, -143044407) == null
                || JniBridge.ji(player.isDanmakuShown() ? 1 : 0, -1377755966, 274811853, 1209656786) == 0) {
            return false;
        }
        player.setOverlayPref(true);
        if (JniBridge.jo(onHide, 686088081, -1133380506, 1628213546) != null) {
            onHide.run();
        }
        // Focus moves to the container, which bindViews made focusable, and away from the input.
        if (JniBridge.jo(container, 61987334, -1549474505, 1435274732) != null) {
            container.requestFocus();
        }
        notifyPlayerShown();
        return true;
    }

    /**
     * Gaining focus while closed opens the panel, but only when a player is set and its
     * isDanmakuShown check is non-zero. Losing focus does nothing here.
     */
    public final void onFocusChanged(View v, boolean hasFocus) {
        if (JniBridge.ji(hasFocus ? 1 : 0, 1565543491, 1363230672, -108478130) != 0
                && JniBridge.ji(open ? 1 : 0, -1278456895, 85208293, 1128388089) == 0) {
            if (JniBridge.jo(player, -1929447908, 1911361214, 143280767) != null
                    && JniBridge.ji(player.isDanmakuShown() ? 1 : 0, -1657897241, -1782562176, -42496326) != 0) {
                openPanel();
            }
        }
    }

    /**
     * Treats the IME send action as a submit and consumes it. Any other action returns false, so
     * the EditText keeps its default handling.
     */
    public final boolean onEditorAction(TextView v, int id, KeyEvent event) {
        if (JniBridge.jeq(id, EditorInfo.IME_ACTION_SEND, -1871540543, -1101791719, -608648699)) {
            submit();
            return true;
        }
        return false;
    }

    /**
     * Once the check passes, does the same as the IME send action.
     */
    public final void onSendClick(View v) {
        int check = JniBridge.x2(1535418915);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        submit();
    }

    /**
     * Cancel closes without submitting; expand empties the text through resetInput.
     */
    public final void onCancelClick(View v) {
        expand();
    }

    /**
     * While the panel is open, tracks the gap between the root view's height and the visible
     * display frame. When jle rejects that gap against the threshold, it sets keyboardHidden. On a
     * later layout where jle accepts the gap with keyboardHidden set, it clears the flag and calls
     * expand.
     */
    public final void onGlobalLayout(View root, Rect rect, int threshold) {
        int check = JniBridge.x(1833920654);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        if (JniBridge.ji(open ? 1 : 0, 2122093556, 652101159, -1388615922) == 0
                || JniBridge.jo(input, 813422290, -731118883, 294545106) == null) {
            return;
        }

        root.getWindowVisibleDisplayFrame(rect);
        int screenH = root.getHeight();
        // Example: a root 2000 px tall with a visible frame 1150 px tall gives 850, and an
        // unobscured window gives 0.
        int keypad = screenH - rect.height();

        if (!JniBridge.jle(keypad, threshold, 519905155, -111708668, 305388378)) {
            keyboardHidden = true;
            return;
        }

        if (JniBridge.ji(keyboardHidden ? 1 : 0, 540865672, 695874730, -52464897) != 0) {
            // Cleared first. expand also clears it and sets open to false, so the layouts expand
            // triggers stop at the open guard.
            keyboardHidden = false;
            expand();
        }
    }

    /**
     * Returns the input frame's laid-out width, or defaultWidth while the frame is missing or
     * still reports width 0. It returns 0 on a non-zero check code.
     */
    public final int getInputWidth() {
        int check = JniBridge.x2(-451007155);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return 0;
                    }
                    CheckCodeThreeHandler.handle();
                    return 0;
                }
                CheckCodeTwoHandler.handle();
                return 0;
            }
            CheckCodeOneHandler.handle();
            return 0;
        }
        if (JniBridge.jo(inputFrame, 2136452809, 197652523, -2130056129) != null && inputFrame.getWidth() > 0) {
            return inputFrame.getWidth();
        }
        return defaultWidth;
    }

    /**
     * Row height in pixels: a ConstEncrypt dp constant times display density, truncated by the int
     * cast, so a product of 110.6 becomes 110. It returns 0 when no activity is set, and callers
     * pass that on as a height.
     */
    public final int getRowHeight() {
        if (JniBridge.jo(activity, -479010246, -1627925962, -2011397423) == null) {
            return 0;
        }
        return (int) (ConstEncrypt.c(1463443305, -526127692) * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the EditText empty and focusable and gives the label a ConstEncrypt visibility,
     * undoing what resetViews set.
     */
    public final void showInput() {
        if (JniBridge.jo(label, -1756871901, -1355271293, -840318339) != null) {
            label.setVisibility(ConstEncrypt.a(-745020181, 638473790));
        }
        if (JniBridge.jo(input, 872621251, -1105903291, 2140133211) == null) {
            return;
        }
        input.setVisibility(View.VISIBLE);
        input.setText(StringEncrypt.r(new int[0], -96679588));
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
    }

    /**
     * Hides the keyboard before clearing the input's focus, then moves focus to the container and
     * empties the text. It needs both the activity and the input.
     */
    public final void resetInput() {
        if (JniBridge.jo(activity, -12187115, -337702720, -520050680) == null
                || JniBridge.jo(input, 1926427015, -1769439900, 298008126) == null) {
            return;
        }
        hideKeyboard();
        input.clearFocus();
        if (JniBridge.jo(container, 365054592, 1157358892, -1533010575) != null) {
            container.requestFocus();
        }
        input.setText(StringEncrypt.r(new int[0], -96679588));
    }

    /**
     * Puts the views in the closed look. The label text is refreshed and shown, and the input is
     * emptied, given a ConstEncrypt visibility and made non-focusable until showInput restores it.
     */
    public final void resetViews() {
        if (JniBridge.jo(label, 231775642, -1705856034, 1645976729) != null) {
            label.setText(getLabelText());
            label.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(input, -240548982, -479590904, -413517985) != null) {
            input.setText(StringEncrypt.r(new int[0], -96679588));
            input.setVisibility(ConstEncrypt.a(2048567106, -1887234665));
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
        }
    }

    /**
     * Chooses one of two StringEncrypt strings by the player's isDanmakuShown check. The second
     * string is used when no player is set.
     */
    public final String getLabelText() {
        if (JniBridge.jo(player, 901740147, -967041776, 108714430) != null
                && JniBridge.ji(player.isDanmakuShown() ? 1 : 0, 70635869, -842717035, 1013533461) == 0) {
            return StringEncrypt.r(new int[]{26719, 53335, 5190, 34783}, -96679588);
        }
        return StringEncrypt.r(new int[]{25783, 7683, 6668, 19559}, -96679588);
    }

    /**
     * Returns a button's natural width at row height, but never less than a density-scaled
     * minimum. The params are rewritten first (ConstEncrypt width, row height) so measurement uses
     * them. Example: a measured 70 px against a 96 px minimum returns 96.
     */
    public final int measureButton(TextView btn) {
        if (JniBridge.jo(btn, 1177601800, 1154761330, -142788697) == null
                || JniBridge.jo(activity, 565786101, -2090575400, 1464131312) == null) {
            return 0;
        }
        int h = getRowHeight();
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) btn.getLayoutParams();
        if (JniBridge.jo(p, 1908841132, -72837278, 2146942739) == null) {
            btn.setLayoutParams(new LinearLayout.LayoutParams(ConstEncrypt.a(-580283009, -686827428), h));
        } else {
            p.width = ConstEncrypt.a(-1578002555, -1416111450);
            p.height = h;
            btn.setLayoutParams(p);
        }
        // The height spec comes from the row height, while the unspecified width spec lets the
        // text decide the width.
        int spec = View.MeasureSpec.makeMeasureSpec(h, ConstEncrypt.a(-2051867082, 808144107));
        btn.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), spec);
        int pad = (int) (ConstEncrypt.c(-1162060290, 225308451) * activity.getResources().getDisplayMetrics().density);
        return Math.max(btn.getMeasuredWidth(), pad);
    }

    /**
     * Measures the label with its current text to get the closed width that bindViews stores in
     * defaultWidth. The spec named h is passed as the unbounded width spec and w as the height
     * spec, matching the width-then-height order of measure.
     */
    public final int measureLabel() {
        int check = JniBridge.x(-1992318075);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return 0;
                    }
                    CheckCodeThreeHandler.handle();
                    return 0;
                }
                CheckCodeTwoHandler.handle();
                return 0;
            }
            CheckCodeOneHandler.handle();
            return 0;
        }
        if (JniBridge.jo(label, -1966194004, -361997137, -1791251234) == null
                || JniBridge.jo(activity, -1956650928, -1600380113, -564498014) == null) {
            return 0;
        }
        label.setText(getLabelText());
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(getRowHeight(), ConstEncrypt.a(-1156210067, 244060336));
        label.measure(h, w);
        return label.getMeasuredWidth();
    }

    /**
     * Asks the input method service, whose name comes from StringEncrypt, to hide the soft
     * keyboard for the input's window. It is skipped while the input has no window token.
     */
    public final void hideKeyboard() {
        if (JniBridge.jo(activity, 1480702374, -1766193689, 996282012) == null
                || JniBridge.jo(input, 402532180, -2023196920, 1695539841) == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringEncrypt.r(new int[]{14095,
                36460, 17733, 4679, 54053, 33571, 32176, 13684, 65359, 38935, 24301, 5300}, -96679588));
        if (JniBridge.jo(imm, -1694928079, -336330472, -2070626060) != null
                && JniBridge.jo(input.getWindowToken(), -950372190, 1915849417, 1089618102) != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the input and asks for the soft keyboard with SHOW_IMPLICIT, but only while the
     * panel is open. Because repositionButtons runs it after a delay, the open check drops the
     * request if the panel has closed in the meantime.
     */
    public final void showKeyboard() {
        if (JniBridge.jo(activity, 1656109119, -1472633877, 1058466057) == null
                || JniBridge.jo(input, -1110489488, 758077809, 1702473180) == null
                || JniBridge.ji(open ? 1 : 0, -242736521, -1931741436, -2000001106) == 0) {
            return;
        }
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringEncrypt.r(new int[]{14095,
                36460, 17733, 4679, 54053, 33571, 32176, 13684, 65359, 38935, 24301, 5300}, -96679588));
        if (JniBridge.jo(imm, 1588585472, 636491234, -1899609281) != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Restores the closed geometry. The container gets ConstEncrypt width, height and gravity, a
     * density-scaled start margin and no translation left over from onExpandFrame. The input frame
     * and both buttons get the row height.
     */
    public final void layoutViews() {
        if (JniBridge.jo(activity, 1354977006, 1446456263, -210905100) == null) {
            return;
        }
        int rh = getRowHeight();
        int left = (int) (ConstEncrypt.c(-792222763, 1678643464) * activity.getResources().getDisplayMetrics().density);

        if (JniBridge.jo(container, -770417559, 332607748, 878632880) != null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) container.getLayoutParams();
            if (JniBridge.jo(p, 1882425675, 1889592884, -183837278) != null) {
                p.width = ConstEncrypt.a(1538754157, 1372703566);
                p.height = ConstEncrypt.a(229734246, 131545669);
                p.gravity = ConstEncrypt.a(-360923205, 526716275);
                p.setMarginStart(left);
                p.setMarginEnd(0);
                container.setLayoutParams(p);
                container.setTranslationX(0f);
            }
        }
        if (JniBridge.jo(inputFrame, 913257576, 1513780990, -1714622389) != null) {
            ViewGroup.LayoutParams p = inputFrame.getLayoutParams();
            if (JniBridge.jo(p, 1436113809, -1922256412, 762075304) != null) {
                p.width = ConstEncrypt.a(-347486997, -516978232);
                p.height = rh;
                inputFrame.setLayoutParams(p);
            }
        }
        setButtonHeight(sendButton, rh);
        setButtonHeight(cancelButton, rh);
    }

    /**
     * Sets the height to h and the width to a ConstEncrypt value. A button without params is left
     * as it is, unlike setInputWidth, which creates params.
     */
    public final void setButtonHeight(TextView btn, int h) {
        if (JniBridge.jo(btn, -1345965646, 1137747168, 428812175) == null) {
            return;
        }
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) btn.getLayoutParams();
        if (JniBridge.jo(p, -1957772268, -642920204, -1485134275) != null) {
            p.width = ConstEncrypt.a(-185804680, -24472229);
            p.height = h;
            btn.setLayoutParams(p);
        }
    }

    /**
     * Computes the open geometry after layout and starts the opening animation. The input's target
     * width is the parent's inner width minus the buttons and a density-scaled gap, with
     * defaultWidth as the fallback. The container animates from the current input plus buttons to
     * a width given by JniBridge.f. The method then fades the tab row out and schedules
     * showKeyboard after a ConstEncrypt delay.
     */
    public final void repositionButtons(int sw, int cw) {
        int check = JniBridge.x2(-1782818432);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }

        View tabs = (View) tabTags.getParent();
        int parentWidth = JniBridge.g(JniBridge.g(tabs.getWidth(), tabs.getPaddingStart()), tabs.getPaddingEnd());
        int defaultMargin = (int) (ConstEncrypt.c(131747507, -1290535826) * activity.getResources().getDisplayMetrics().density);
        // Laid-out widths are preferred, and the sw and cw measured in openPanel apply only when a
        // button check fails. Example: 100 + 90 plus a gap g gives 190 + g.
        int buttonsWidth = (JniBridge.jo(sendButton, 1629351511, 497105732, -1994037298) != null ? sendButton.getWidth() : sw)
                + (JniBridge.jo(cancelButton, -873424580, -2023336962, -1190168545) != null ? cancelButton.getWidth() : cw)
                + (int) (ConstEncrypt.c(216537914, -1192121881) * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Keeps the container's current start margin, so the animation starts where the container
        // is; defaultMargin applies only when the params check fails.
        int startMargin = JniBridge.jo(lp, 1342876031, 1058696828, -1702267426) != null ? lp.getMarginStart() : defaultMargin;

        inputX = parentWidth - buttonsWidth;
        if (!JniBridge.jge(inputX, defaultWidth, -621794486, -1668472713, -1276855840)) {
            inputX = defaultWidth;
        }
        int fromI = getInputWidth();
        int toI = inputX;
        // Example: a current input 300 wide with buttons totalling 200 starts the container 500
        // wide.
        int fromW = fromI + buttonsWidth;
        int toW = JniBridge.f(toI, buttonsWidth);

        if (JniBridge.jo(tabTags, -2092888933, -502323952, -1797809322) != null) {
            tabTags.animate().alpha(0f)
                    .setDuration(ConstEncrypt.b(484706722142319124L, 7000020948037451777L)).start();
        }
        prepareCollapse(fromI, toI, fromW, toW, startMargin);
        input.postDelayed(() -> showKeyboard(), ConstEncrypt.b(269340556144549666L, 7215879360237251945L));
    }

    /**
     * Second posted step of openPanel. It requests layout and posts again, so repositionButtons
     * reads widths only after the new button params are applied.
     */
    public final void onLayoutReady(int sw, int cw) {
        container.requestLayout();
        container.post(() -> repositionButtons(sw, cw));
    }

    /**
     * Runs as the expand callback after ExpandEndListener has placed the container. It hides both
     * buttons with a ConstEncrypt visibility, then restores the closed views and layout and
     * rebinds the input to the player.
     */
    public final void onAnimationDone() {
        int check = JniBridge.x1(-2097960536);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        if (JniBridge.jo(sendButton, -1295114819, -1316521816, -154085432) != null) {
            sendButton.setVisibility(ConstEncrypt.a(-1245693983, 1079608628));
        }
        if (JniBridge.jo(cancelButton, 994187342, -1448661814, 1736214105) != null) {
            cancelButton.setVisibility(ConstEncrypt.a(-1577521811, 1415667640));
        }
        resetViews();
        layoutViews();
        notifyPlayerShown();
    }

    /**
     * Sets the container to its open geometry (start margin startMargin, width startWidth) before
     * posting startExpand, mirroring prepareCollapse. The parameter names differ from the locals
     * in expand: inputMax receives the open input width and inputTarget receives defaultWidth.
     */
    public final void prepareExpand(int inputMax, int inputTarget, int startWidth, int endWidth, int startMargin, int endMargin, Runnable onDone) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (JniBridge.jo(lp, 226650328, 1219837302, -1330714765) != null) {
            lp.gravity = ConstEncrypt.a(2036423822, -1938231744);
            lp.setMarginEnd(0);
            lp.setMarginStart(startMargin);
            lp.width = startWidth;
            container.setLayoutParams(lp);
            container.requestLayout();
        }
        container.post(() -> startExpand(endWidth, inputMax, inputTarget, startWidth, endMargin, onDone));
    }

    /**
     * Computes the horizontal offset for endWidth from the container's position, zeroes the
     * translation and animates the input width as an int from inputMax to inputTarget on an
     * accelerating curve. Frames go to onExpandFrame, and the end goes to ExpandEndListener with
     * endMargin and onDone.
     */
    public final void startExpand(int endWidth, int inputMax, int inputTarget, int startWidth, int endMargin, Runnable onDone) {
        float offset = computeTranslation(endWidth);
        container.setTranslationX(0f);
        ValueAnimator anim = ValueAnimator.ofInt(inputMax, inputTarget);
        anim.setDuration(ConstEncrypt.b(-8614561265999102226L, -1157994722899194383L));
        anim.setInterpolator(new AccelerateInterpolator(ConstEncrypt.c(-1887253048, 1172012821)));
        anim.addUpdateListener(animation -> onExpandFrame(inputMax, inputTarget, startWidth, endWidth, offset, endMargin, animation));
        anim.addListener(new ExpandEndListener(this, endMargin, onDone));
        anim.start();
    }

    /**
     * Derives frac from the animated input width rather than the animator's own fraction, so the
     * container's width and translation follow the same curve as the input.
     */
    public final void onExpandFrame(int inputMax, int inputTarget, int startWidth, int endWidth, float offset, int endMargin, ValueAnimator animation) {
        int currentI = (Integer) animation.getAnimatedValue();
        int range = JniBridge.g(inputTarget, inputMax);
        // Example: currentI - inputMax = -50 over a range of -200 gives 0.25. When the range is 0,
        // the animator's own fraction is used instead of dividing by zero.
        float frac = range != 0 ? (float) (currentI - inputMax) / range : animation.getAnimatedFraction();

        setInputWidth(currentI);

        int currentW = (int) (startWidth + JniBridge.g(endWidth, startWidth) * frac);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (JniBridge.jo(lp, 212178740, 1971662474, -1934029981) != null) {
            lp.width = currentW;
            lp.setMarginEnd(0);
            container.setLayoutParams(lp);
        }

        // The translation grows with frac toward the full offset from computeTranslation.
        container.setTranslationX(offset * frac);

        // Past the ConstEncrypt fraction, if the gravity is not yet the final one, the container
        // switches to the final gravity and endMargin with no translation. The jeq test stops this
        // block from running again on later frames once that gravity is set.
        if (frac >= ConstEncrypt.c(-1686119546, 1368742504)) {
            lp = (FrameLayout.LayoutParams) container.getLayoutParams();
            if (JniBridge.jo(lp, -1180229783, 1047221917, 1918237481) != null
                    && !JniBridge.jeq(lp.gravity, ConstEncrypt.a(1672384715, -1766383101), 1861408142,
                    -1728623301, 60566120)) {
                lp.gravity = ConstEncrypt.a(2143313411, -1965429557);
                lp.setMarginStart(endMargin);
                lp.setMarginEnd(0);
                container.setLayoutParams(lp);
                container.setTranslationX(0f);
            }
        }

        container.requestLayout();
    }

    /**
     * Returns the distance from the container's layout left edge to a point derived through
     * JniBridge.g from the width of the tab row's parent, its end padding and endI.
     */
    public final float computeTranslation(int endI) {
        int leftAbs = container.getLeft();
        View tabs = (View) tabTags.getParent();
        int sw = JniBridge.g(tabs.getWidth(), tabs.getPaddingEnd());
        int rightEnd = JniBridge.g(sw, endI);
        return (float) rightEnd - leftAbs;
    }
}
